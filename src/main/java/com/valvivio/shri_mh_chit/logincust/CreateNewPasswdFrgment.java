/*
 * Final step of the forgot-password flow: collects the new password twice and sends it with the
 * login id and flag from the earlier forgot-password reply. The Forgotresponse constructor stores
 * those two values in the fragment's arguments, and onCreateView reads them back. passwordsubmit
 * validates the two fields and, if they pass, posts callupdate. On a success code the host
 * activity, which must implement OnConClickListener, is told through backToLoginBtn.
 */
package com.valvivio.shri_mh_chit.logincust;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.Forgotresponse;
import com.valvivio.shri_mh_chit.webservice.response.PaytmResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class CreateNewPasswdFrgment extends Fragment implements View.OnClickListener {
    /**
     * The flag ("E" or "M") and the login id come from the forgot-password response, kept in the
     * fragment's arguments, and are sent back with the new password.
     */
    private String value;
    private String Email;
    /* Data member*/
    private View view;
    private EditText password;
    private EditText confpassword;
    /**
     * Set in onAttach; callupdate calls it without a null check and relies on the cast there
     * having succeeded.
     */
    private OnConClickListener mListener;
    private TextView error_pass;

    /**
     * The no-arg constructor lets the framework recreate this fragment from saved state, with its
     * arguments.
     */
    public CreateNewPasswdFrgment() {
    }

    /**
     * The bundle keys "value" and "email" must match the keys that onCreateView reads back.
     */
    public CreateNewPasswdFrgment(Forgotresponse body) {
        Bundle args = new Bundle();
        args.putString("value", body.getValue());
        args.putString("email", body.getEmail());
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host without OnConClickListener fails here, before any reply could reach
            // backToLoginBtn.
            mListener = (OnConClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnLogInClickListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_confirm_passwd, container, false);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // yields null, which is then sent as the flag or the id.
        value = requireArguments().getString("value");
        Email = requireArguments().getString("email");
        password = view.findViewById(R.id.password);
        confpassword = view.findViewById(R.id.confirmPassword);
        error_pass = view.findViewById(R.id.error_pass);
        view.findViewById(R.id.forgot_confirm_submitBtn).setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgot_confirm_submitBtn:
                passwordsubmit();
                break;
            default:
                break;
        }
    }

    /**
     * The validation order is the same as in ChangeNewPassword, but the identity and flag come
     * from the arguments and not from UserInfo.
     */
    private void passwordsubmit() {
        String Password = password.getText().toString().trim();
        String Confpassword = confpassword.getText().toString().trim();
        // BANKNAME carries the login id from the arguments and STATUS the "E" or "M" flag; MID and
        // ORDER_ID carry the password and the confirmation.
        PaytmResponse response = new PaytmResponse();
        response.setBANKNAME(Email);
        response.setSTATUS(value);
        response.setMID(Password);
        response.setORDER_ID(Confpassword);
        if (Password.equals("") || Password.length() == 0) {
            new CustomToast().Show_Toast(view.getContext(), password, "Please Enter Your Password");
        } else {
            if (!UserInfo.isValidPassword(Password)) {
                new CustomToast().Show_Toast(view.getContext(), password, "Password Should Contain 0-9 A-Z a-z @#$%^&");
            } else {
                if (Confpassword.equals("") || Confpassword.length() == 0) {
                    new CustomToast().Show_Toast(view.getContext(), confpassword, "Please Enter Your Conform Password ");
                } else {
                    if (!UserInfo.isValidPassword(Confpassword)) {
                        new CustomToast().Show_Toast(view.getContext(), confpassword, "Conform Password Should Contain 0-9 A-Z a-z @#$%^&");
                    } else {
                        // A mismatch such as "Pass@123" against "Pass@124" reveals the error label
                        // and sends nothing.
                        if (!Password.equals(Confpassword)) {
                            error_pass.setVisibility(View.VISIBLE);
                            new CustomToast().Show_Toast(view.getContext(), error_pass, "Your Password Not Matched");
                        } else {
                            Handler handler = new Handler();
                            // The post defers the network call to a later turn of the message loop
                            // instead of running it inside the click callback.
                            handler.post(() -> callupdate(response));

                        }
                    }
                }
            }
        }


    }

    /**
     * The request is enqueued asynchronously; each callback below first checks isAdded so that it
     * never touches a detached fragment.
     */
    private void callupdate(PaytmResponse response) {
        ConnectToService.newInstance().getClient().create(ApiInterface.class).getUpdatePasswd(response).enqueue(new MyCallBackImpl<PaytmResponse>() {
            @Override
            public void onResponseOK(Call<PaytmResponse> call, Response<PaytmResponse> response) {
                if (!isAdded()) return;
                try {
                    if (response.body() != null) {
                        // A rescode of "0" shows resstatus as a success toast and then leaves
                        // navigation to the host through backToLoginBtn. Other codes show
                        // resstatus as an error, and a null body shows nothing.
                        if (response.body().getRescode().equals("0")) {
                            new CustomToast().Show_success_Toast(requireActivity(), view, response.body().getResstatus());
                            mListener.backToLoginBtn();
                        } else {
                            new CustomToast().Show_Toast(requireActivity(), view, response.body().getResstatus());
                        }
                    }
                } catch (NullPointerException n) {
                    // Errors here, including a null rescode, reveal the error label and anchor the
                    // toast to it instead of showing a plain Toast.
                    error_pass.setVisibility(View.VISIBLE);
                    new CustomToast().Show_Toast(view.getContext(), error_pass, "Data is Empty, Please try again.");
                } catch (Exception c) {
                    error_pass.setVisibility(View.VISIBLE);
                    new CustomToast().Show_Toast(view.getContext(), error_pass, "Please try again.");
                }
            }

            @Override
            public void onResponseFailure(String localizedMessage) {
                // A transport failure gives only a generic retry message; the fields keep their
                // text, so the user can submit again.
                if (!isAdded()) return;
                new CustomToast().Show_Toast(requireActivity(), view, "Please try again.");
            }
        });
    }

    /**
     * The host implements this to leave the reset flow once the server accepts the new password.
     */
    public interface OnConClickListener {
        void backToLoginBtn();
    }
}
