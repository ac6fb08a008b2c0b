/*
 * Takes a payment lookup by a 10-digit mobile number for the state kept in UserInfo. onClick runs
 * validateData, which rejects numbers shorter than ten characters. Valid input is sent to the
 * mobile lookup service through a Handler post. A response with user details is stored in UserInfo
 * along with the state and number, and QuickPaymentSucc is opened; otherwise a "No Record" toast
 * is shown.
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
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class QuickPayFragmentMobile extends Fragment implements View.OnClickListener {
    View view;
    private EditText qukmobileno;
    private String state_code;
    private Button quickpaymentmob;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_quick_pay1, container, false);
        state_code = UserInfo.getState();
        qukmobileno = view.findViewById(R.id.quick_mobile_number);
        quickpaymentmob = view.findViewById(R.id.quick_new_mobile_submit);
        // The submit button is the only view given this listener, so onClick does not check the
        // view id.
        quickpaymentmob.setOnClickListener(this);
        qukmobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Focus moves to the submit button exactly when the text reaches ten characters;
                // longer input is not cut off here.
                if (qukmobileno.getText().toString().length() == 10) {
                    quickpaymentmob.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        validateData();
    }

    private void validateData() {
        String stateCode = state_code;
        String mob_no = qukmobileno.getText().toString().trim();

        // The length is taken after trimming, so surrounding spaces do not count toward the ten
        // digits.
        if (mob_no.length() < 10) {
            qukmobileno.setError("Mobile No Should be 10 Digits");
        } else {
            if (!TextUtils.isEmpty(qukmobileno.getText().toString().trim())) {
                OnQuickMobileClick(stateCode, mob_no);
            }
        }
    }

    private void OnQuickMobileClick(String stateCode, String mob_no) {
        Handler handler = new Handler();
        // Posting defers the request to a later pass of the current thread's message loop.
        handler.post(() -> callQuickPaymentmobile(stateCode, mob_no));
    }

    private void callQuickPaymentmobile(String getstate, String getmobileno) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("loading");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The branch, group and ticket fields are set to "0" so that UserInfo describes a mobile
        // lookup rather than a ticket lookup.
        UserInfo.setBranchcode("0");
        UserInfo.setGrpno("0");
        UserInfo.setTktno("0");
        UserInfo.setMobileno(getmobileno);
        Call<QuickPaymentResponse> quickPaymentResponseCall = ConnectToService.newInstance().getClient().
                create(ApiInterface.class).getQuickMobilePayDetails(getstate, getmobileno);
        quickPaymentResponseCall.enqueue(new MyCallBackImpl<QuickPaymentResponse>() {
            @Override
            public void onResponseOK(Call<QuickPaymentResponse> call, Response<QuickPaymentResponse> response) {
                // Replies that arrive after the fragment is detached are ignored, and the dialog
                // is left as it is.
                if (!isAdded()) {
                    return;
                }
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getUserdetail() != null && response.body().getUserdetail().size() > 0) {
                            UserInfo.setUserdetail(response.body());
                            // The state and number are written again only on a match, after the
                            // response itself is stored.
                            UserInfo.setState(getstate);
                            UserInfo.setMobileno(getmobileno);
                            showData();
                        } else {
                            new CustomToast().Show_Toast(requireActivity(), view,
                                    "No Record ");
                        }
                    } else {
                        // A reply with no body gets the same "No Record" toast as an empty user
                        // detail list.
                        new CustomToast().Show_Toast(requireActivity(), view,
                                "No Record ");
                    }
                } catch (NullPointerException npe) {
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

    private void showData() {
        Intent mIntent = new Intent(getActivity(), QuickPaymentSucc.class);
        startActivity(mIntent);
    }

}
