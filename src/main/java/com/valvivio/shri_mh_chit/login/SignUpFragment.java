/*
 * Runs a three-stage sign-up form. The first stage collects chit details: branch, group, ticket,
 * email and mobile. The second checks an OTP, and the third collects the account details. Branches
 * are fetched for the state held in UserInfo and fill the autocomplete, and tapping one sets
 * branch_code. Search validates the chit details, stores them in UserInfo and requests an OTP, and
 * the server's code is kept in otpcode to compare with the typed one. Submit reads those chit
 * values back from UserInfo and passes everything to the host activity through
 * OnstateClickListener.
 */
package com.valvivio.shri_mh_chit.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.terms.TermandcondActivity;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.BranchResponse;
import com.valvivio.shri_mh_chit.webservice.response.SignupResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private LinearLayout chitdet, signuplo, signuplayoutotp;
    private AutoCompleteTextView branch_Auto_Text_View;
    private EditText groupno, tktno, mobileno, fullname, emailid, location, password, confpassword, otp;
    private Button otpsub, search, signup;
    private TextView otpres, signup_err, tkt_cust_name_tv, br_grp_tkt;
    /**
     * otpcode holds resDesc from the last response with resCode 0. branch_code stays null until a
     * branch row is tapped in the autocomplete.
     */
    private String otpcode, branch_code, tkt_cus_name, tkt_cus_name_ui, brgrptkt;
    private View view;
    private int selected_pos;
    /**
     * BranchListViewArr and branch_data_string are parallel lists filled in the same loop. Index i
     * of the names list is the name of the branch at index i here, which lets a tapped name be
     * mapped back to its branch code.
     */
    private final ArrayList<BranchResponse> BranchListViewArr = new ArrayList<>();
    private final ArrayList<String> branch_data_string = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    private OnstateClickListener mListener;
    private CheckBox msingup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mListener is used only by validateData on the final submit. Casting here makes a
            // host without the interface fail when the fragment attaches, not later on submit.
            mListener = (OnstateClickListener) context;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the required callback.
            throw new ClassCastException(context + " must implement OnLogInClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_signup, container, false);

        chitdet = view.findViewById(R.id.chit_det);
        signuplo = view.findViewById(R.id.signup_id);
        signuplayoutotp = view.findViewById(R.id.sign_up_otp);
        branch_Auto_Text_View = view.findViewById(R.id.signup_branch_Search_Auto_Text);
        groupno = view.findViewById(R.id.chit_grp);
        tktno = view.findViewById(R.id.chit_tck);
        mobileno = view.findViewById(R.id.mobileNumber);
        search = view.findViewById(R.id.chit_search);
        fullname = view.findViewById(R.id.fullName);
        emailid = view.findViewById(R.id.EmailId);
        location = view.findViewById(R.id.location);
        password = view.findViewById(R.id.password);
        confpassword = view.findViewById(R.id.confirmPassword);
        msingup = view.findViewById(R.id.terms_conditions);
        signup_err = view.findViewById(R.id.signup_err);
        tkt_cust_name_tv = view.findViewById(R.id.tkt_customer_Name);
        br_grp_tkt = view.findViewById(R.id.br_grp_tkt);
        signup = view.findViewById(R.id.sign_submitBtn);
        // The state is fixed before visiblechitdet runs, because callBranch reads
        // UserInfo.getState() to choose which branches to fetch. validateData also sends it on
        // submit.
        UserInfo.setState("MH");

        TextView terms = view.findViewById(R.id.terms_cond_view);
        terms.setOnClickListener(this);

        // Only the chit stage is wired here. The OTP views are looked up and wired after a
        // successful OTP request, and the submit button only in otpValid.
        visiblechitdet();
        return view;
    }

    private void visiblechitdet() {
        branch_Auto_Text_View.requestFocus();
        // Both AdapterView selection callbacks below are empty. The branch choice is captured by
        // the item-click listener set in callBranch.
        branch_Auto_Text_View.setOnItemSelectedListener(this);
        search.setOnClickListener(this);
        getBranch();
        groupno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus jumps only when the length is exactly 6. For example, typing "123456"
                // moves to the ticket field, and a seventh character does not fire again.
                if (groupno.getText().toString().length() == 6) {
                    tktno.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tktno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A 2-character ticket number, such as "07", moves focus to the email field.
                if (tktno.getText().toString().length() == 2) {
                    emailid.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At exactly 10 digits focus moves to the search button.
                if (mobileno.getText().toString().length() == 10) {
                    search.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getBranch() {
        Handler handler = new Handler();
        // A Handler built with no arguments uses the current thread's looper. The branch request
        // therefore starts on a later turn of that loop, not inside visiblechitdet.
        handler.post(this::callBranch);
    }

    private void callBranch() {
        String getstate = UserInfo.getState();
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        // The dialog can't be closed by touching outside it. Both callbacks below dismiss it.
        dialog.show();
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<BranchResponse> call = apiInterface.getbranchDetails(getstate);

        call.enqueue(new MyCallBackImpl<BranchResponse>(){
            @Override
            public void onResponseOK(Call<BranchResponse> call, Response<BranchResponse> response) {
                try {
                    dialog.dismiss();
                    if (response.body() != null) {
                            // addAll appends to the field lists rather than replacing them. A null
                            // branch list in the body throws here and is caught below.
                            BranchListViewArr.addAll(response.body().getBranch());
                            for (int i = 0; i < BranchListViewArr.size(); i++) {
                                branch_data_string.add(BranchListViewArr.get(i).getBr_name());
                            }
                            arrayAdapter = new ArrayAdapter<>(getActivity(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, branch_data_string);
                            branch_Auto_Text_View.setAdapter(arrayAdapter);
                            branch_Auto_Text_View.setOnItemClickListener((parent, view, position, id) -> {
                                // The click position can belong to the filtered dropdown, not the
                                // full list, so the index is found again by looking up the tapped
                                // row's text. For example, the third full-list name shown alone
                                // after filtering has position 0 but indexOf 2. With duplicate
                                // names the first match wins.
                                selected_pos = branch_data_string.indexOf(((TextView) view).getText());
                                branch_code = BranchListViewArr.get(selected_pos).getBr_cd();
                            });
                    }
                } catch (NullPointerException ex) {
                    // Any NullPointerException in the handling above ends up here, such as a
                    // missing branch list. The user sees the same generic message in each case.
                    new CustomToast().Show_Toast(view.getContext(), signup_err, "Data is Empty, Please try again...");
                }
            }

            @Override
            public void onResponseFailure(String failureMessage) {
                // On failure only the dialog closes. The dropdown stays empty and branch_code
                // null, so validateChitData keeps stopping at "Please Select Branch".
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view ID. sign_submitBtn reaches this switch only after otpValid
        // registers the fragment as its listener.
        switch (v.getId()) {
            case R.id.chit_search:
                validateChitData();
                break;
            case R.id.sign_submitBtn:
                validateData();
                break;
            case R.id.terms_cond_view:
                opentermscond();
                break;
        }

    }

    private void validateChitData() {
        String getbranchcode = "";
        // TextUtils.isEmpty accepts null, so an unpicked branch skips the trim and leaves
        // getbranchcode as "". That empty value then trips the first check below.
        if(!TextUtils.isEmpty(branch_code)) {
            getbranchcode = branch_code.trim();
        }
        String getgrpno = groupno.getText().toString().trim();
        String gettktno = tktno.getText().toString().trim();
        String getemailid = emailid.getText().toString().trim();
        String getmobileno = mobileno.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time. The request starts only when every check passes.
        if (TextUtils.isEmpty(getbranchcode)) {
            new CustomToast().Show_Toast(view.getContext(), signup_err, "Please Select Branch");
            branch_Auto_Text_View.requestFocus();
        } else if (TextUtils.isEmpty(getgrpno)) {
            groupno.setError("Enter Group No.");
            groupno.requestFocus();
        } else if (TextUtils.isEmpty(gettktno)) {
            tktno.requestFocus();
            tktno.setError("Enter Tkt No.");
        } else if (TextUtils.isEmpty(getemailid)) {
            emailid.setError("Enter Email ID");
            emailid.requestFocus();
        } else if (!isEmailValid(getemailid)) {
            emailid.setError("Enter valid Email id");
            emailid.requestFocus();
        } else if (TextUtils.isEmpty(getmobileno)) {
            mobileno.setError("Enter Mobile No.");
            mobileno.requestFocus();
        } else if (getmobileno.length() < 10) {
            mobileno.setError("Mobile No Should be 10 Digits");
            mobileno.requestFocus();
        } else {
            OnSearchClick(getemailid, getbranchcode, getgrpno, gettktno, getmobileno);
        }
    }

    private void OnSearchClick(final String getemailid, final String getbranchcode,
                               final String getgrpno, final String gettktno, final String getmobno) {
        Handler handler = new Handler();
        // The request is deferred through a Handler, just as callBranch is. The resend link posts
        // to callChitData in the same way.
        handler.post(() -> callChitData(getemailid, getbranchcode, getgrpno, gettktno, getmobno));
    }

    private void callChitData(final String getemailid, final String getbranchcode,
                              final String getgrpno, final String gettktno, final String getmobno) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The values go into UserInfo before the request is sent, because validateData reads the
        // chit details from there, not from the fields. They are stored even if the request then
        // fails.
        UserInfo.setBranchcode(getbranchcode);
        UserInfo.setGrpno(getgrpno);
        UserInfo.setTktno(gettktno);
        UserInfo.setEmailid(getemailid);
        UserInfo.setMobileno(getmobno);

            ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
            Call<SignupResponse> call = apiInterface.getSignupOTPDetails(getemailid, getbranchcode, getgrpno, gettktno, getmobno);

            call.enqueue(new MyCallBackImpl<SignupResponse>() {
                @Override
                public void onResponseOK(Call<SignupResponse> call, Response<SignupResponse> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null) {
                            // With code 0 the OTP panel replaces the chit panel and resDesc
                            // becomes the expected OTP. With code 1 a non-empty resDesc is shown
                            // as an error. Any other code only closes the dialog.
                            switch (response.body().getResCode()) {
                                case 0:
                                    chitdet.setVisibility(View.INVISIBLE);
                                    signuplayoutotp.setVisibility(View.VISIBLE);
                                    otpcode = response.body().getResDesc();
                                    // The OTP views are looked up only here. A resend that
                                    // succeeds runs this branch again, adds another TextWatcher to
                                    // otp and replaces both click listeners.
                                    otpsub = view.findViewById(R.id.signup_otp_verifyBtn);
                                    otpres = view.findViewById(R.id.signup_otp_resend);
                                    otp = view.findViewById(R.id.signup_registered_otp);
                                    otp.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            // Six characters move focus to the submit button,
                                            // which stays inside the hidden sign-up panel until
                                            // otpValid shows it.
                                            if (otp.getText().toString().length() == 6) {
                                                signup.requestFocus();
                                            }
                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {

                                        }
                                    });
                                    otpsub.setOnClickListener(view -> {
                                        String getotp = otp.getText().toString().trim();
                                        // First an empty value is rejected, then anything under 6
                                        // characters, so "1234" gets "Please Enter Valid OTP". A
                                        // 6-character entry is then compared exactly with otpcode.
                                        if (getotp.equals("") || getotp.length() == 0) {
                                            otp.setError("Please Enter OTP");
                                        } else if (getotp.length() < 6) {
                                            otp.setError("Please Enter Valid OTP");
                                        } else if (getotp.equals(otpcode)) {
                                            // The lambda captured this response, so the customer
                                            // name comes from getMsg() of the reply that set the
                                            // current listener. After a resend that is the newer
                                            // reply.
                                            tkt_cus_name_ui = response.body().getMsg();
                                            tkt_cus_name = "Ticket Customer Name : " + tkt_cus_name_ui;
                                            // For example, branch "01", group "123456" and ticket
                                            // "12" give "Branch/Group/Ticket : 01/123456/12".
                                            brgrptkt = "Branch/Group/Ticket : " + getbranchcode + "/" + getgrpno + "/" + gettktno;
                                            UserInfo.setTktCustName(tkt_cus_name_ui);
                                            otpValid();
                                        } else {
                                            otp.setError("Invalid OTP");
                                        }
                                    });
                                    // The link hides itself so it can't be tapped again, then the
                                    // same request is repeated with identical arguments. A
                                    // successful reply replaces otpcode.
                                    otpres.setOnClickListener(view -> {
                                        otpres.setVisibility(View.INVISIBLE);
                                        Handler handler = new Handler();
                                        handler.post(() -> callChitData(getemailid, getbranchcode, getgrpno, gettktno, getmobno));
                                    });
                                    break;

                                case 1:
                                    if (!response.body().getResDesc().isEmpty()) {
                                        new CustomToast().Show_Toast(view.getContext(), signup_err,
                                                response.body().getResDesc());
                                    }
                                    break;
                            }
                        }
                    } catch (NullPointerException ex) {
                        // This catches nulls in the body handling, such as a null resDesc for code
                        // 1. The broader catch below reports any other exception with a generic
                        // retry message.
                        new CustomToast().Show_Toast(view.getContext(), signup_err, "Data is Empty, Please try again...");
                    }catch (Exception e){
                        new CustomToast().Show_Toast(view.getContext(), signup_err, "Please try again...");
                    }
                }

                @Override
                public void onResponseFailure(String failureMessage) {
                    // On failure a message shows and the dialog closes. The values stored in
                    // UserInfo above are kept.
                    new CustomToast().Show_Toast(view.getContext(), signup_err, "Data not Found");
                    dialog.dismiss();
                }
            });

    }

    private void otpValid() {
        // The submit listener is attached only here, so the account form can't be submitted before
        // the OTP matches.
        signuplayoutotp.setVisibility(View.INVISIBLE);
        signuplo.setVisibility(View.VISIBLE);
        fullname.requestFocus();
        tkt_cust_name_tv.setText(tkt_cus_name);
        br_grp_tkt.setText(brgrptkt);
        signup.setOnClickListener(this);
    }

    private void opentermscond() {
        Intent i = new Intent(getActivity(), TermandcondActivity.class);
        startActivity(i);
    }

    private boolean isEmailValid(CharSequence email) {
        // The whole input must match the platform's email pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The host receives every sign-up value as a string. The terms flag always arrives as
     * "Checked", because submit is blocked when the box is unticked.
     */
    public interface OnstateClickListener {
        void OnSignSubmitClick(String getfullname, String getemailid, String getmobileno, String getlocation, String getpassword,
                               String getconfpassword, String getstate, String getbranchcode, String getrpno, String gettktno, String gettktcustname, String getterms, String imei_number);
    }

    private void validateData() {
        // The state and chit values come from UserInfo, not from the fields. They are the values
        // the last OTP request was sent with.
        String getstate = UserInfo.getState();
        String getbranchcode = UserInfo.getBranchcode();
        String getgrpno = UserInfo.getGrpno();
        String gettktno = UserInfo.getTktno();
        String gettktcustname = UserInfo.getTktCustName();
        String getfullname = fullname.getText().toString().trim();
        String getemailid = UserInfo.getEmailid();
        String getmobileno = UserInfo.getMobileno();
        String getlocation = location.getText().toString().trim();
        String getconfpassword = confpassword.getText().toString().trim();
        String getpassword = password.getText().toString().trim();
        // This class never sets imei_number. It is read from UserInfo as it stands.
        String imei_number = UserInfo.getImei_number();

        // Each password is checked against UserInfo.isValidPassword on its own before the two are
        // compared. Both must pass and then match exactly after trimming.
        if (TextUtils.isEmpty(getfullname)) {
            fullname.setError("Enter Your Name");
            fullname.requestFocus();
        } else if (TextUtils.isEmpty(getlocation)) {
            location.setError("Enter City/Area");
            location.requestFocus();
        } else if (TextUtils.isEmpty(getpassword)) {
            password.setError("Enter Password");
            password.requestFocus();
        } else if (!UserInfo.isValidPassword(getpassword)) {
            new CustomToast().Show_Toast(view.getContext(), signup_err, "Password Should Contain 0-9 A-Z a-z @#$%^&");
            password.requestFocus();
        } else if (TextUtils.isEmpty(getconfpassword)) {
            confpassword.setError("Enter Confirm Password");
            confpassword.requestFocus();
        } else if (!UserInfo.isValidPassword(getconfpassword)) {
            new CustomToast().Show_Toast(view.getContext(), signup_err, "Conform Password Should Contain 0-9 A-Z a-z @#$%^&");
            confpassword.requestFocus();
        } else if (!getpassword.equals(getconfpassword)) {
            new CustomToast().Show_Toast(view.getContext(), signup_err, "Your Password Not Matched");
            confpassword.requestFocus();
        } else {
            // The host callback runs only when every field check passed and the terms box is
            // ticked.
            if (msingup != null && msingup.isChecked()) {
                mListener.OnSignSubmitClick(getfullname, getemailid, getmobileno, getlocation, getpassword, getconfpassword,
                        getstate, getbranchcode, getgrpno, gettktno, gettktcustname, "Checked", imei_number);
            }else{
                new CustomToast().Show_Toast(requireActivity(), view, "Please Accept the Terms and Conditions");
            }

        }
    }

}
