/*
 * Lets a user set a new password for the login id stored in UserInfo by checking two fields and
 * posting them to the update-password endpoint. onCreateView inflates the confirm-password layout.
 * When UserInfo's check-fragment value is "ChangeNewPassword", it also shows the error label with
 * a weak-password toast. passwordsubmit checks the fields in a fixed order and, when they match,
 * posts callupdate to the message queue. callupdate sends the request asynchronously and opens
 * MainActivityCust when the reply's rescode is "0".
 */
package com.valvivio.shri_mh_chit.logincust;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PaytmResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeNewPassword extends Fragment implements View.OnClickListener {
    /* Data member*/
    private View view;
    private EditText password;
    private EditText confpassword;
    private TextView error_pass;

    public ChangeNewPassword() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_confirm_passwd, container, false);
        password = view.findViewById(R.id.password);
        confpassword = view.findViewById(R.id.confirmPassword);
        error_pass = view.findViewById(R.id.error_pass);
        view.findViewById(R.id.forgot_confirm_submitBtn).setOnClickListener(this);

        // The null check comes first, so equals is never called on a missing value.
        if (UserInfo.getCheckfragment() != null) {
            if (UserInfo.getCheckfragment().equals("ChangeNewPassword")) {
                error_pass.setVisibility(View.VISIBLE);
                new CustomToast().Show_Toast(requireContext(), error_pass, "Your Password is Weak ");
            }
        }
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

    private void passwordsubmit() {
        String Password = password.getText().toString().trim();
        String Confpassword = confpassword.getText().toString().trim();
        // The request reuses PaytmResponse fields: BANKNAME carries the login id from UserInfo,
        // STATUS the fixed flag "E", MID the password and ORDER_ID the confirmation. It is built
        // before validation but sent only if every check passes.
        PaytmResponse response = new PaytmResponse();
        response.setBANKNAME(UserInfo.getEmailid());
        response.setSTATUS("E");
        response.setMID(Password);
        response.setORDER_ID(Confpassword);


        // Checks run in this order: password empty, password rejected by isValidPassword,
        // confirmation empty, confirmation rejected, then mismatch. Only the first failing check
        // shows its toast.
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
                        // The match is exact and case-sensitive after trimming, so "Abc@1234" and
                        // "abc@1234" reveal the error label instead of calling the server.
                        if (Password.equals(Confpassword)) {
                            Handler handler = new Handler();
                            // Posting runs callupdate on a later turn of the current thread's
                            // message loop rather than inside the click callback.
                            handler.post(() -> callupdate(response));
                        } else {
                            error_pass.setVisibility(View.VISIBLE);
                            new CustomToast().Show_Toast(view.getContext(), error_pass, "Your Password Not Matched");
                        }
                    }
                }
            }
        }


    }

    /**
     * The call is enqueued and returns at once; one of the two overrides below handles the outcome
     * on a later callback.
     */
    private void callupdate(PaytmResponse response) {
        ConnectToService.newInstance().getClient().create(ApiInterface.class).getUpdatePasswd(response).enqueue(new MyCallBackImpl<PaytmResponse>() {
            @Override
            public void onResponseOK(Call<PaytmResponse> call, Response<PaytmResponse> response) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (!isAdded()) return;
                // A null rescode throws inside this block, and the catches below turn that into a
                // toast.
                try {
                    Intent intent;
                    if (response.body() != null) {
                        // A rescode of "0" shows the server's resstatus as a success toast and
                        // starts MainActivityCust; any other code shows resstatus as an error
                        // toast. A null body shows nothing.
                        if (response.body().getRescode().equals("0")) {
                            new CustomToast().Show_success_Toast(requireActivity(), view, response.body().getResstatus());
                            intent = new Intent(getActivity(), MainActivityCust.class);
                            // Only a new activity is started here; this fragment's own activity is
                            // left running.
                            startActivity(intent);
                        } else {
                            new CustomToast().Show_Toast(requireActivity(), view, response.body().getResstatus());
                        }
                    }
                } catch (NullPointerException n) {
                    Toast.makeText(getActivity(), "Data is Empty, Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception c) {
                    Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFailure(String localizedMessage) {
                // The isAdded check keeps requireActivity from throwing once the fragment has left
                // its activity.
                if (!isAdded()) return;
                new CustomToast().Show_Toast(requireActivity(), view, "Please try again.");
            }
        });
    }
}
