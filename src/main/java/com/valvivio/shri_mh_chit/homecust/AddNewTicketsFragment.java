/*
 * Collects a branch, group number, ticket number and customer name and sends them to the server
 * twice: first to get an OTP, then to add the ticket. onCreateView wires the views and posts
 * callBranch, which fills the branch dropdown, and picking a branch stores its code in
 * branch_code. validateTicket checks the form and starts the "OTP" call, whose success stores the
 * code in otpcode and swaps the entry layout for the OTP layout. The OTP button compares the typed
 * code with otpcode and starts the "ADD" call only on a match, and that call resets the form. Both
 * calls read the form fields at the moment they run, and the entry layout is hidden between them.
 */
package com.valvivio.shri_mh_chit.homecust;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.AddNewTktResponse;
import com.valvivio.shri_mh_chit.webservice.response.BranchResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adds a ticket to the logged-in user's account with the same handshake as sign-up: the ticket
 * goes to doAddTicket with type "OTP", the OTP it returns must be typed back, and a second call
 * with type "ADD" links the ticket.
 */
public class AddNewTicketsFragment extends Fragment implements View.OnClickListener {
    /**
     * callAddTicket shows one of these and hides the other: the OTP layout after an OTP success,
     * and the entry form again after an ADD success.
     */
    private LinearLayout addnewlo, addnewotplo;
    private AutoCompleteTextView branch_Auto_Text_View;
    private EditText groupno, tktno, tktcustname, otp;
    private TextView otpres, resdes;
    /**
     * otpcode stays null until the first OTP reply and is replaced on each resend. branch_code
     * stays null until a dropdown pick, and validateTicket will not go on without it.
     */
    private String otpcode, branch_code;
    private View view;
    /**
     * These are parallel lists: the name at index i belongs to the branch at index i. The dropdown
     * click listener relies on this to map a picked name back to its branch code.
     */
    private final ArrayList<BranchResponse> BranchListViewArr = new ArrayList<>();
    private final ArrayList<String> branch_data_string = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_add_new_tickets, container, false);

        addnewlo = view.findViewById(R.id.add_new_id);
        addnewotplo = view.findViewById(R.id.add_new_otp);
        branch_Auto_Text_View = view.findViewById(R.id.signup_branch_Search_Auto_Text);
        groupno = view.findViewById(R.id.group_number);
        tktno = view.findViewById(R.id.ticket_number);
        tktcustname = view.findViewById(R.id.ticket_customer_name);
        otp = view.findViewById(R.id.add_new_registered_otp);
        otpres = view.findViewById(R.id.add_new_otp_resend);
        resdes = view.findViewById(R.id.add_new_resdes);
        Button submit = view.findViewById(R.id.new_ticket_submit);
        Button otpsub = view.findViewById(R.id.add_new_otp_submitBtn);
        submit.setOnClickListener(this);
        otpsub.setOnClickListener(this);
        otpres.setOnClickListener(this);

        // The branch request starts on a later pass of the main thread's message loop, after this
        // method has returned the view.
        new Handler().post(this::callBranch);
        return view;
    }

    private void callBranch() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        apiInterface.getUserbranch(UserInfo.getEmailid()).enqueue(new MyCallBackImpl<BranchResponse>() {
            @Override
            public void onResponseOK(Call<BranchResponse> call, Response<BranchResponse> response) {
                try {
                    dialog.dismiss();
                    // A fragment that has left its activity has no list to fill; a view made again
                    // loads the branches again, so the earlier ones are dropped first.
                    if (response.body() != null && isAdded()) {
                        BranchListViewArr.clear();
                        branch_data_string.clear();
                        // If the reply has no branch list, addAll throws a NullPointerException.
                        // The catch below swallows it, and both lists stay empty.
                        BranchListViewArr.addAll(response.body().getBranch());
                        for (int i = 0; i < BranchListViewArr.size(); i++) {
                            branch_data_string.add(BranchListViewArr.get(i).getBr_name());
                        }
                        branch_Auto_Text_View.setAdapter(new ArrayAdapter<>(requireActivity(),
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, branch_data_string));
                        // The picked row's text is looked up in branch_data_string, and that index
                        // selects the branch. With names ["A", "B"], tapping "B" gives index 1 and
                        // the code of the second branch. If two branches share a name, indexOf
                        // finds the first, so the first one's code is taken. Typing a name without
                        // picking it from the list leaves branch_code as it was.
                        branch_Auto_Text_View.setOnItemClickListener((parent, view, position, id) ->
                                branch_code = BranchListViewArr.get(branch_data_string.indexOf(((TextView) view).getText())).getBr_cd());
                    }
                } catch (NullPointerException ex) {
                    // Incomplete branch data is ignored.
                }
            }

            @Override
            public void onResponseFailure(String failureMessage) {
                // On failure the dropdown stays empty, so branch_code is never set and
                // validateTicket keeps asking for a branch.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_ticket_submit:
                validateTicket();
                break;
            case R.id.add_new_otp_submitBtn:
                // The checks run in order: empty, fewer than six characters, then an exact match
                // with otpcode. Before any OTP reply otpcode is null, so equals is false and the
                // user sees "Invalid OTP".
                String getotp = otp.getText().toString().trim();
                if (getotp.isEmpty()) {
                    otp.setError("Please Enter OTP");
                } else if (getotp.length() < 6) {
                    otp.setError("Please Enter Valid OTP");
                } else if (getotp.equals(otpcode)) {
                    callAddTicket("ADD");
                } else {
                    otp.setError("Invalid OTP");
                }
                break;
            case R.id.add_new_otp_resend:
                // The resend link stays hidden until an ADD success makes it visible again, even
                // if this request fails.
                otpres.setVisibility(View.INVISIBLE);
                // A resend sends the current form values again. A success replaces otpcode, so
                // only the newest code is accepted.
                callAddTicket("OTP");
                break;
        }
    }

    private void validateTicket() {
        // Stops at the first missing value and focuses that field, so the OTP request goes out
        // only when all four are present. Fields are trimmed, so a value made only of spaces
        // counts as missing.
        if (TextUtils.isEmpty(branch_code)) {
            new CustomToast().Show_Toast(view.getContext(), view, "Please Select Branch");
            branch_Auto_Text_View.requestFocus();
        } else if (TextUtils.isEmpty(groupno.getText().toString().trim())) {
            groupno.setError("Enter Group No.");
            groupno.requestFocus();
        } else if (TextUtils.isEmpty(tktno.getText().toString().trim())) {
            tktno.setError("Enter Tkt No.");
            tktno.requestFocus();
        } else if (TextUtils.isEmpty(tktcustname.getText().toString().trim())) {
            tktcustname.setError("Enter Ticket Customer Name");
            tktcustname.requestFocus();
        } else {
            callAddTicket("OTP");
        }
    }

    /**
     * type "OTP" asks for the one-time password (res_desc) and the ticket's customer name (msg);
     * type "ADD" adds the ticket once the typed OTP matched.
     */
    private void callAddTicket(final String type) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        // The arguments follow the order the ApiInterface method takes: branch code, group,
        // ticket, the user's email, customer name, the user's mobile number and the step type.
        Call<AddNewTktResponse> call = apiInterface.getAddtktDetails(branch_code, groupno.getText().toString().trim(),
                tktno.getText().toString().trim(), UserInfo.getEmailid(), tktcustname.getText().toString().trim(),
                UserInfo.getMobileno(), type);
        call.enqueue(new MyCallBackImpl<AddNewTktResponse>() {
            @Override
            public void onResponseOK(Call<AddNewTktResponse> call, Response<AddNewTktResponse> response) {
                try {
                    dialog.dismiss();
                    if (response.body() != null) {
                        // 0 means success and 1 shows the server's message. Any other code, such
                        // as the -1 kept when res_code is absent, only dismisses the dialog.
                        switch (response.body().getResCode()) {
                            case 0:
                                if (type.equals("OTP")) {
                                    otpcode = response.body().getResDesc();
                                    // msg holds the customer name the server has for this ticket,
                                    // and it is shown above the OTP field.
                                    resdes.setText("Ticket Customer Name : " + response.body().getMsg());
                                    addnewlo.setVisibility(View.GONE);
                                    addnewotplo.setVisibility(View.VISIBLE);
                                    otp.requestFocus();
                                } else {
                                    // Clears the text fields but keeps branch_code and the branch
                                    // text, so another ticket from the same branch can be added
                                    // without picking again.
                                    new CustomToast().Show_success_Toast(view.getContext(), view, response.body().getResDesc());
                                    otp.setText("");
                                    groupno.setText("");
                                    tktno.setText("");
                                    tktcustname.setText("");
                                    otpres.setVisibility(View.VISIBLE);
                                    addnewotplo.setVisibility(View.GONE);
                                    addnewlo.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                new CustomToast().Show_Toast(view.getContext(), view, response.body().getResDesc());
                                break;
                        }
                    }
                } catch (NullPointerException ex) {
                    // Any NullPointerException raised while handling the reply ends here with a
                    // generic retry message.
                    new CustomToast().Show_Toast(view.getContext(), view, "Data is Empty, Please try again...");
                }
            }

            @Override
            public void onResponseFailure(String failureMessage) {
                // Connection and parsing failures show one fixed message; failureMessage itself is
                // not shown.
                new CustomToast().Show_Toast(view.getContext(), view, "Data not Found");
                dialog.dismiss();
            }
        });
    }
}
