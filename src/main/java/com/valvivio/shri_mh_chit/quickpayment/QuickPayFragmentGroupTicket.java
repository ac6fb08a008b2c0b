/*
 * Takes a payment lookup by branch, group number and ticket number. It fetches the branch list for
 * the state kept in UserInfo and puts the branch names into an autocomplete field. Picking a name
 * from its dropdown records that branch's code. On submit, validateData checks the branch, group
 * and ticket fields in order, then posts the lookup request. A response with at least one user
 * detail is stored in UserInfo and QuickPaymentSucc is opened; an empty one shows a toast.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.BranchResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class QuickPayFragmentGroupTicket extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    View view;
    Button quickpayment;
    private EditText etGroupNumber, etTicketNumber;
    private String branch_code, state_code;
    /**
     * Branch records and branch_data_string are filled in the same loop, so an index into one
     * names the same branch in the other.
     */
    private final ArrayList<BranchResponse> BranchListViewArr = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    private final ArrayList<String> branch_data_string = new ArrayList<>();
    /**
     * Index of the last branch tapped in the dropdown; it stays at 0 until a tap happens.
     */
    private int selected_pos;
    private AutoCompleteTextView branch_Auto_Text_View;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_quick_pay, container, false);
        state_code = UserInfo.getState();
        branch_Auto_Text_View = view.findViewById(R.id.signup_branch_Search_Auto_Text);
        branch_Auto_Text_View.setOnItemSelectedListener(this);
        branch_Auto_Text_View.requestFocus();

        etGroupNumber = view.findViewById(R.id.quick_group_number);
        etTicketNumber = view.findViewById(R.id.quick_ticket_number);
        quickpayment = view.findViewById(R.id.quick_new_ticket_submit);
        quickpayment.setOnClickListener(this);
        // Posting to a Handler created on this thread runs callBranch on a later pass of its
        // message loop, after onCreateView has returned the view.
        getBranch();
        etGroupNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Reaching six characters in the group number moves focus to the ticket field, and
                // two ticket characters move it to the submit button; neither field is cut off at
                // that length.
                if (etGroupNumber.getText().toString().length() == 6) {
                    etTicketNumber.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etTicketNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (etTicketNumber.getText().toString().length() == 2) {
                    quickpayment.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void getBranch() {
        Handler handler = new Handler();
        handler.post(this::callBranch);
    }

    private void callBranch() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("loading");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<BranchResponse> call = ConnectToService.newInstance().getClient().
                create(ApiInterface.class).getbranchDetails(state_code);
        call.enqueue(new MyCallBackImpl<BranchResponse>() {
            @Override
            public void onResponseOK(Call<BranchResponse> call, Response<BranchResponse> response) {
                // The dialog is dismissed only while the fragment is attached; a reply after
                // detaching is dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // Names are added in response order, so list position i in the adapter
                        // matches record i.
                        BranchListViewArr.addAll(response.body().getBranch());
                        for (int i = 0; i < BranchListViewArr.size(); i++) {
                            branch_data_string.add(BranchListViewArr.get(i).getBr_name());
                        }
                        FragmentActivity activity = getActivity();
                        assert activity != null;
                        arrayAdapter = new ArrayAdapter<>(activity, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, branch_data_string);
                        branch_Auto_Text_View.setAdapter(arrayAdapter);
                        branch_Auto_Text_View.setOnItemClickListener((adapterView, view1, position, l) -> {
                            TextView tv = (TextView) view1;
                            CharSequence getBranch_name = tv.getText();
                            // indexOf returns the first match, so with duplicate branch names the
                            // code of the earliest such branch is used.
                            selected_pos = branch_data_string.indexOf(getBranch_name);
                            // Branch code is set only by a dropdown tap; typing a name leaves it
                            // unset or at the earlier tap's branch, which validateData reports.
                            branch_code = BranchListViewArr.get(selected_pos).getBr_cd();
                        });
                    }
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onResponseFailure(String message) {
                if (isAdded()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quick_new_ticket_submit) {
            validateData();
        }
    }

    private void validateData() {
        String stateCode = state_code;
        // branch_code is null until a dropdown tap, and this maps that to an empty string for the
        // check below.
        String branchCode = TextUtils.isEmpty(branch_code) ? "" : branch_code.trim();
        String grpno = etGroupNumber.getText().toString().trim();
        String tktno = etTicketNumber.getText().toString().trim();

        String Branchdata = String.valueOf(branch_Auto_Text_View.getText());
        // The typed text must equal a listed branch name exactly; partial text fails here and puts
        // an error on the field.
        if (!branch_data_string.contains(Branchdata)) {
            branch_Auto_Text_View.setError("Please Select the Branch");
        } else if (TextUtils.isEmpty(branchCode) || !Branchdata.equals(branch_data_string.get(selected_pos))) {
            new CustomToast().Show_Toast(requireActivity(), view,
                    "Please Select Branch");
            branch_Auto_Text_View.requestFocus();
            branch_Auto_Text_View.setSelection(branch_Auto_Text_View.getText().length(),
                    branch_Auto_Text_View.getText().length());
        } else if (TextUtils.isEmpty(grpno)) {
            etGroupNumber.setError("Enter Group No.");
            etGroupNumber.requestFocus();
        } else if (TextUtils.isEmpty(tktno)) {
            etTicketNumber.setError("Enter Tkt No.");
            etTicketNumber.requestFocus();
        } else {
            // The lookup is reached only after branch, group and ticket all pass, in that order.
            OnQuickTktClick(stateCode, branchCode, grpno, tktno);
        }
    }

    private void OnQuickTktClick(String stateCode, String branchCode, String grpno, String tktno) {
        Handler handler = new Handler();
        handler.post(() -> callQuickPaymenttkt(stateCode, branchCode, grpno, tktno));
    }

    private void callQuickPaymenttkt(String getstate,
                                     String getbranch, String getgrp, String getticket) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("loading");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Branch, group and ticket are written to UserInfo and the mobile number is set to empty
        // before the request, whatever it returns.
        UserInfo.setBranchcode(getbranch);
        UserInfo.setGrpno(getgrp);
        UserInfo.setTktno(getticket);
        UserInfo.setMobileno("");
        Call<QuickPaymentResponse> quickPaymentResponseCall = ConnectToService.newInstance().getClient().
                create(ApiInterface.class).getQuickPayamttktDetails(getstate,
                getbranch, getgrp, getticket);
        quickPaymentResponseCall.enqueue(new MyCallBackImpl<QuickPaymentResponse>() {
            @Override
            public void onResponseOK(Call<QuickPaymentResponse> call, Response<QuickPaymentResponse> response) {
                if (!isAdded()) {
                    return;
                }
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // An empty or null userdetail list means no match and shows a toast.
                        if (response.body().getUserdetail() != null && response.body().getUserdetail().size() > 0) {
                            // The whole response is kept in UserInfo before QuickPaymentSucc is
                            // opened.
                            UserInfo.setUserdetail(response.body());
                            showData();
                        } else {
                            new CustomToast().Show_Toast(requireActivity(), view,
                                    "No Record.");
                        }
                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String msg) {
                if (isAdded()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void showData() {
        Intent mIntent = new Intent(getActivity(), QuickPaymentSucc.class);
        startActivity(mIntent);
    }
}
