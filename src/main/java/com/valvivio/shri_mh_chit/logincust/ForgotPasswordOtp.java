/*
 * Second step of a forgot-password flow: shows an OTP entry screen, compares the typed OTP with
 * the code received from the server, and hands control back to the host activity. The host must
 * implement OnOtpClickListener; it is captured in onAttach and later receives either passwdEnter,
 * with a Forgotresponse rebuilt from the stored code, email and value, or forgotButton after a
 * successful resend. The fragment's arguments hold code, email and value; onCreateView copies them
 * into fields, and a resend replaces both the field and the argument so the new code is reread if
 * the view is rebuilt.
 */
package com.valvivio.shri_mh_chit.logincust;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.Forgotresponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordOtp extends Fragment implements View.OnClickListener {

    private OnOtpClickListener mListener;
    private View view;
    private EditText otp;
    /**
     * Expected OTP, compared exactly against the trimmed input in submitbutn and replaced by the
     * code from a successful resend.
     */
    private String code;
    private String email, value;

    /** Lets the framework recreate this fragment from saved state, with its arguments. */
    public ForgotPasswordOtp() {
    }

    /**
     * Stores the server response in the argument bundle instead of fields, so an instance
     * recreated through the no-arg constructor still finds code, email and value in
     * requireArguments().
     */
    public ForgotPasswordOtp(Forgotresponse forgotresponse) {
        Bundle args = new Bundle();
        args.putString("code", forgotresponse.getCode());
        args.putString("email", forgotresponse.getEmail());
        args.putString("value", forgotresponse.getValue());
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time if the host activity does not implement
            // OnOtpClickListener, instead of at the first button click.
            mListener = (OnOtpClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnLogInClickListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View itemView = inflater.inflate(R.layout.fragment_forgot_otp, container, false);
        // requireArguments throws IllegalStateException if no arguments were set, as with a bare
        // no-arg construction.
        code = requireArguments().getString("code");
        email = requireArguments().getString("email");
        value = requireArguments().getString("value");
        otp = itemView.findViewById(R.id.registered_otp);
        itemView.findViewById(R.id.otp_submitBtn).setOnClickListener(this);
        itemView.findViewById(R.id.otp_resend).setOnClickListener(this);
        return itemView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.otp_submitBtn:
                submitbutn();
                break;
            case R.id.otp_resend:
                // Hides the resend control so it cannot be tapped again while the request runs;
                // nothing in this class shows it again.
                v.findViewById(R.id.otp_resend).setVisibility(View.INVISIBLE);
                submitButtonTask();
                break;
        }
    }

    private void submitButtonTask() {
        // Resend uses the identifier stored in UserInfo, not any field of this fragment. It is
        // classified as an email first, then as a phone number.
        String emtxt = UserInfo.getEmailid();
            if (!emtxt.equals("") && emtxt.length() != 0) {
                // An identifier that matches neither pattern falls through both branches, so no
                // request is made and no message is shown.
                if (!TextUtils.isEmpty(emtxt) && LoginProcessFragmentCust.isValidEmail(emtxt)) { //email
                    // Posting to a Handler runs the network call on a later pass of the
                    // main-thread loop instead of inside the click callback. "E" or "M" tells the
                    // server which kind of identifier was sent.
                    new Handler().post(() -> callforgot(emtxt, "E"));
                } else if (!TextUtils.isEmpty(emtxt) && LoginProcessFragmentCust.isValidPhoneNumber(emtxt)) {
                    new Handler().post(() -> callforgot(emtxt, "M"));
                }
            }else {
                new CustomToast().Show_Toast(requireActivity(),view,"Please enter your Email Id or Mobile no.");
            }
        }



    private void submitbutn() {
        // Trimmed so spaces typed or pasted around the OTP do not cause a mismatch.
        String otpstring = otp.getText().toString().trim();
        if (!otpstring.equals("") && otpstring.length() != 0) {
            // A null listener is handled like a wrong OTP and shows Invalid OTP.
            if (otpstring.equals(code) && mListener != null) {
                // A fresh Forgotresponse is built from the fields, so the next step gets the
                // possibly resent code together with the original email and value.
                Forgotresponse forgotresponse = new Forgotresponse();
                forgotresponse.setCode(code);
                forgotresponse.setEmail(email);
                forgotresponse.setValue(value);
                mListener.passwdEnter(forgotresponse);
            } else {
                Toast.makeText(getActivity(), "Invalid OTP", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(getActivity(), "Please Enter Your OTP", Toast.LENGTH_SHORT).show();
        }

    }

    private void callforgot(String emailid, String type) {
        // The modal progress dialog stays up until one of the callbacks dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<Forgotresponse> call = ConnectToService.newInstance().getClient()
                .create(ApiInterface.class).getforgetpasswd(emailid, type);
        call.enqueue(new MyCallBackImpl<Forgotresponse>() {
            @Override
            public void onResponseOK(Call<Forgotresponse> call, Response<Forgotresponse> response) {
                // Returns before touching the activity, arguments or listener when the fragment is
                // no longer added.
                if (!isAdded()) return;
                try {
                    dialog.dismiss();
                    if (response.body() != null) {
                        // ResCode 0 marks success. Any other code shows the server's ResDesc text.
                        if (response.body().getResCode() == 0) {
                            code = response.body().getCode();
                            // Writing the new code back into the arguments keeps it if the view is
                            // recreated, because onCreateView rereads code from there.
                            requireArguments().putString("code", code);
                            mListener.forgotButton(response.body());
                        } else {
                            Toast.makeText(getActivity(), response.body().getResDesc(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the response, including one from the
                    // listener callback, ends in a generic retry toast.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFailure(String msg) {
                if (!isAdded()) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Implemented by the host activity. forgotButton receives the resend response, and passwdEnter
     * receives the verified code, email and value for the password step.
     */
    public interface OnOtpClickListener {
        void forgotButton(Forgotresponse response);

        void passwdEnter(Forgotresponse response);
    }


}
