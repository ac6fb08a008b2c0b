/*
 * Runs a two-step chit enrollment screen. The agent picks a branch from a list fetched for the
 * user's state, types a group and ticket number, and searches. The search hides the search panel
 * and shows a subscriber panel that holds the composed chit ID. There the agent enters an email
 * and mobile number; submit checks them, shows a success toast and returns to a cleared search
 * panel. The branch code chosen by tapping a dropdown row is the state shared between the two
 * steps. Submit and reset get their click listener only during a search, so they respond only
 * after the search button has been pressed once.
 */
package com.valvivio.shri_mh_chit.homeagent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.BranchResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for the search, submit and reset buttons, and onClick tells them
 * apart by view ID; the item-selected callbacks are registered on the branch field but do nothing.
 */
public class CustEnrollFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private  View view;
    private  AutoCompleteTextView branch_Auto_Text_View;
    private  ArrayAdapter<String> arrayAdapter;
    /**
     * Index into branch_data_string of the tapped branch name, used to reach the matching
     * BranchResponse in BranchListViewArr.
     */
    private int selected_pos;
    private  EditText group_No;
    private  EditText ticket_No;
    private  TextView subs_Name;
    private  TextView dob;
    private  TextView agent_Code;
    private  LinearLayout chit_ID_Layout;
    private  EditText email_ID;
    private  EditText mobile_No;
    private  TextView error_View;
    private  Button  enroll_Detail_Reset,subs_Detail_Submit;
    private Button chit_ID_Search;
    /**
     * branch_code is set only when a dropdown row is tapped, so typing a branch name without
     * tapping a row leaves it unset; bcode, groupno and tktno hold trimmed copies taken when
     * search is pressed.
     */
    private  String branch_code,bcode,tktno,groupno;
    private  LinearLayout subs_Detail_Layout;
    private  TextView chit_Value;
    private  TextView chit_ID;

    /**
     * Parallel lists: entry i of branch_data_string is the getBr_name() of entry i here, which is
     * what lets a name's index pick its branch.
     */
    private final ArrayList<BranchResponse> BranchListViewArr =  new ArrayList<>();
    private final ArrayList<String> branch_data_string =  new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_cust_enroll, container, false);

        // findIds must run first, because validateChitID uses the views it looks up.
        findIds(view);
        validateChitID();

        return view;
    }

    private void findIds(View views) {

        branch_Auto_Text_View = views.findViewById(R.id.cust_Enroll_Branch);
        group_No = views.findViewById(R.id.cust_Enroll_Group);
        ticket_No = views.findViewById(R.id.cust_Enroll_Ticket);
        subs_Name = views.findViewById(R.id.cust_Enroll_Name);
        dob = views.findViewById(R.id.cust_Enroll_DOB);
        agent_Code = views.findViewById(R.id.cust_Enroll_Agent_Code);
        chit_Value = views.findViewById(R.id.cust_Enroll_Chit_Value);
        chit_ID = views.findViewById(R.id.cust_Enroll_Chit_ID_MH);
        email_ID = views.findViewById(R.id.cust_Enroll_EmailID);
        mobile_No = views.findViewById(R.id.cust_Enroll_Mobile);
        error_View = views.findViewById(R.id.cust_Enroll_Error);
        chit_ID_Search = views.findViewById(R.id.cust_Enroll_Chit_Detail_Search);
        subs_Detail_Submit = views.findViewById(R.id.cust_Enroll_Submit);
        enroll_Detail_Reset = views.findViewById(R.id.cust_Enroll_Reset);
        chit_ID_Layout = views.findViewById(R.id.cust_Enroll_ChitID_Layout);
        subs_Detail_Layout = views.findViewById(R.id.cust_Enroll_Detail_LO);
    }

    /**
     * Focuses the branch field, wires the search button, starts the branch fetch, then adds
     * watchers that move focus forward as the fields fill.
     */
    private void validateChitID() {
        branch_Auto_Text_View.requestFocus();
        branch_Auto_Text_View.setOnItemSelectedListener(this);
        chit_ID_Search.setOnClickListener(this);

        getBranch();

        group_No.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Jumps only when the length is exactly 6, so typing the sixth digit moves focus
                // to the ticket field but a longer pasted value does not.
                if (group_No.getText().toString().length()==6){

                    ticket_No.requestFocus();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ticket_No.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule for the ticket: focus moves to search when exactly 2 characters are
                // present.
                if (ticket_No.getText().toString().length()==2){

                    chit_ID_Search.requestFocus();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //Get Branches
    private void getBranch() {

        // A Handler made with no arguments posts to the current thread's looper, so callBranch
        // runs after onCreateView has returned rather than during view creation.
        Handler handler = new Handler();
        handler.post(this::callBranch);

    }
    private void callBranch() {

        // The user's state picks which branches the service returns.
        String state = UserInfo.getState();

        ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("loading");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        // The request runs asynchronously and the progress dialog stays up until onResponseOK or
        // onResponseFailure runs.
        Call<BranchResponse> call = ConnectToService.newInstance().getClient().create(ApiInterface.class).getbranchDetails(state);
        call.enqueue(new MyCallBackImpl<BranchResponse>() {
            @Override
            public void onResponseOK(Call<BranchResponse> call, Response<BranchResponse> response) {
                try {
                    // The dialog is dismissed here and in onResponseFailure.
                    progress.dismiss();
                    if (response.body() != null) {
                        // A view made again loads the branches again, so the earlier ones are
                        // dropped first.
                        BranchListViewArr.clear();
                        branch_data_string.clear();
                        BranchListViewArr.addAll(response.body().getBranch());

                        for (int i = 0; i < BranchListViewArr.size(); i++) {
                            BranchResponse branch = BranchListViewArr.get(i);
                            branch_data_string.add(branch.getBr_name());

                        }

                        assert getActivity() != null;
                        // The dropdown row layout is appcompat's.
                        arrayAdapter = new ArrayAdapter<>(getActivity(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, branch_data_string);
                        branch_Auto_Text_View.setAdapter(arrayAdapter);

                        branch_Auto_Text_View.setOnItemClickListener((parent, view1, position, id) -> {
                            // The row's text is matched instead of using position, because the
                            // dropdown filters as the user types and position counts only the
                            // filtered rows. For example, if filtering leaves one row at position
                            // 0 whose name sits at index 5 in the full list, indexOf returns 5. If
                            // two branches share a name, the first one wins.
                            selected_pos = branch_data_string.indexOf(((TextView) view1).getText());
                            branch_code = BranchListViewArr.get(selected_pos).getBr_cd();
                        });


                    }

                } catch (NullPointerException e) {

                }
            }


            @Override
            public void onResponseFailure(String errorMessage) {
                progress.dismiss();
                // The error text from the callback is shown through error_View.
                new CustomToast().Show_Toast(view.getContext(), error_View, errorMessage);
            }
        });

    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cust_Enroll_Chit_Detail_Search:
                validateChitData();
                break;
            case R.id.cust_Enroll_Submit:
                validateSubsData();
                break;
            case R.id.cust_Enroll_Reset:
                resetEnroll();
                break;
            default:
                break;
        }
    }

    /**
     * Clears only the subscriber contact fields; the chit ID panel and stored branch, group and
     * ticket stay as they are.
     */
    private void resetEnroll() {
        email_ID.setText("");
        mobile_No.setText("");
        email_ID.requestFocus();
    }

    /**
     * Checks run in order, and only the first failing field gets an error and focus; the later
     * checks are skipped.
     */
    private void validateSubsData() {
        String emailid = email_ID.getText().toString().trim();
        String mobileno = mobile_No.getText().toString().trim();

        if (TextUtils.isEmpty(emailid)) {
            email_ID.setError("Enter Email ID");
            email_ID.requestFocus();
        }else if(!isEmailValid(emailid)){
            email_ID.setError("Enter valid Email id");
            email_ID.requestFocus();
        } else if (TextUtils.isEmpty(mobileno)){
            mobile_No.setError("Enter Mobile No.");
            mobile_No.requestFocus();
        }
        else if (mobileno.length()<10){
            mobile_No.setError("Mobile No Should be 10 Digits");
            mobile_No.requestFocus();
        } else {

            CustomToast toast = new CustomToast();
            toast.Show_success_Toast(requireActivity(),view,"Subscriber Detail Enrolled Successfully");

            // After the toast, dataProcess returns the screen to the search panel.
            dataProcess();

        }
    }

    private void dataProcess() {

        // Swaps the panels back so a new chit search can be made; the branch is cleared with its
        // text, so the next search asks for one again.
        chit_ID_Layout.setVisibility(View.VISIBLE);
        subs_Detail_Layout.setVisibility(View.INVISIBLE);
        branch_Auto_Text_View.setText("");
        branch_code = null;
        group_No.setText("");
        ticket_No.setText("");

    }

    private void validateChitData() {

        // A null or empty branch_code becomes "", so the single empty check below catches both
        // cases.
        bcode = TextUtils.isEmpty(branch_code) ? "" : branch_code.trim();
        groupno = group_No.getText().toString().trim();
        tktno = ticket_No.getText().toString().trim();
        // These listeners are attached on every search press, whether or not the checks below
        // pass.
        subs_Detail_Submit.setOnClickListener(this);
        enroll_Detail_Reset.setOnClickListener(this);

        // The branch, then the group, then the ticket are checked; the search runs only when all
        // three are non-empty.
        if(TextUtils.isEmpty(bcode)){
            CustomToast toast = new CustomToast();
            toast.Show_Toast(view.getContext(), error_View, "Please Select Branch");
            branch_Auto_Text_View.requestFocus();
        }
        else if(TextUtils.isEmpty(groupno)){
            group_No.setError("Enter Group No.");
            group_No.requestFocus();
        }
        else if(TextUtils.isEmpty(tktno)){
            ticket_No.requestFocus();
            ticket_No.setError("Enter Tkt No.");
        }
        else {
            OnSearchClick(bcode,groupno,tktno);
        }
    }

    private void OnSearchClick(String bcode, String groupno, String tktno) {

        Handler handler = new Handler();
        // The chit lookup is posted to the looper the same way as the branch fetch, so it runs
        // after this click handler returns.
        handler.post(() -> callChitData(bcode,groupno,tktno));

    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void callChitData(String bcode, String groupno, String tktno) {

        // The search key is saved in UserInfo before the panels are swapped.
        UserInfo.setBranchcode(bcode);
        UserInfo.setGrpno(groupno);
        UserInfo.setTktno(tktno);

        chit_ID_Layout.setVisibility(View.INVISIBLE);
        subs_Detail_Layout.setVisibility(View.VISIBLE);

        // For example, branch code "12", group "000123" and ticket "05" give "12/000123/05".
        String chit_id = bcode+"/"+groupno+"/"+tktno;
        chit_ID.setText(chit_id);
        // The subscriber fields get fixed label text here, not values from a lookup.
        subs_Name.setText("Subscriber Name");
        dob.setText("Date of Birth");
        chit_Value.setText("Chit Value");
        agent_Code.setText("Agent Code");
    }

    private boolean isEmailValid(CharSequence emailid) {
        // The whole string must match Android's email pattern, so text with leading or trailing
        // junk fails; the caller trims first.
        return Patterns.EMAIL_ADDRESS.matcher(emailid).matches();
    }
}
