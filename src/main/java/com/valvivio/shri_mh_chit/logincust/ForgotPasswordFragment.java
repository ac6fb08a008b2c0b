/*
 * Collects an email address or mobile number, asks the server to start a password reset, and hands
 * the reply to the host activity. onCreateView chooses the field hint from UserInfo.getForgot_Pass
 * ("A" or "C"). onClick stores the trimmed input in UserInfo, and submitButtonTask reads it back
 * and classifies it as "E" or "M" using LoginProcessFragmentCust's validators before posting
 * callforgot. On resCode 0 the reply is stamped with the id and flag and passed to forgotButton,
 * whose Forgotresponse type is what CreateNewPasswdFrgment's constructor takes.
 */
package com.valvivio.shri_mh_chit.logincust;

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

public class ForgotPasswordFragment extends Fragment implements View.OnClickListener {
    /* Data member*/
    private View view;
    /**
     * Set in onAttach from the host; callforgot calls it without a null check.
     */
    private OnForgotPasswordClickListener mListener;
    private EditText emailId;
    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement OnForgotPasswordClickListener fails here with a
            // ClassCastException.
            mListener = (OnForgotPasswordClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnLogInClickListener");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
         view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        emailId = view.findViewById(R.id.registered_emailid);
        view.findViewById(R.id.forgot_button).setOnClickListener(this);
        // getForgot_Pass is compared without a null check, so it must be set before this view is
        // created.
        if(UserInfo.getForgot_Pass().equals("A")){
            emailId.setHint(R.string.agent_or_mobile);
        }
        // Any value other than "A" or "C" leaves the layout's own hint in place.
        if(UserInfo.getForgot_Pass().equals("C")){
            emailId.setHint(R.string.email_or_mobile);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgot_button:
               // The text is stored trimmed, so spaces a keyboard adds do not fail both patterns.
               UserInfo.setEmailid(emailId.getText().toString().trim())  ;
                submitButtonTask();
                break;
            default:
                break;
        }
    }

    private void submitButtonTask() {
        // The id is read back from UserInfo, where onClick has just stored it; ChangeNewPassword
        // reads the same stored value later.
        String emailid = UserInfo.getEmailid();
        if (emailid.equals("") || emailid.length() == 0) {
            new CustomToast().Show_Toast(requireActivity(), view, "Please enter your Email Id or Mobile no.");
        } else {
            // The email test runs before the phone test, so input matching both is sent as "E".
            if (!TextUtils.isEmpty(emailid) && LoginProcessFragmentCust.isValidEmail(emailid)) {
                Handler handler = new Handler();
                handler.post(()->callforgot(emailid,"E"));
            } else if (!TextUtils.isEmpty(emailid) && LoginProcessFragmentCust.isValidPhoneNumber(emailid)){
                // The length counts every character, so a 9-character number gets an error on the
                // field, while 10 or more characters go to the server as "M".
                if (emailid.length() < 10){
                    emailId.setError("Mobile No Should be 10 Digits");
                }else {
                    Handler handler = new Handler();
                    handler.post(()->callforgot(emailid,"M"));
                }

            }else {
                // Input that is neither an email nor a phone number gets a toast, and no request
                // is made.
                new CustomToast().Show_Toast(requireActivity(), view, "Please Valid your Email Id or Mobile no.");
            }
        }
    }

    private void callforgot(String emailid, String value) {
        ConnectToService.newInstance().getClient().create(ApiInterface.class).getforgetpasswd(emailid,value).enqueue(new MyCallBackImpl<Forgotresponse>() {
            @Override
            public void onResponseOK(Call<Forgotresponse> call, Response<Forgotresponse> response) {
                if (!isAdded()) return;
                try {

                    if (response.body() != null) {
                        // A resCode of 0 means the reset has started. The id and flag are written
                        // into the reply body so that the next screen receives them together with
                        // the server's data.
                        if(response.body().getResCode() == 0){
                            response.body().setEmail(emailid);
                            response.body().setValue(value);
                            mListener.forgotButton(response.body());
                        }else {
                            // On a nonzero code, the server's description is shown as the message.
                            new CustomToast().Show_Toast(requireActivity(), view, response.body().getResDesc());
                        }
                    }
                } catch (NullPointerException n) {
                    // Any exception inside the block ends in a short generic Toast, and the
                    // listener is not called.
                    Toast.makeText(getActivity(), "Data is Empty, Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception c) {
                    Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFailure(String localizedMessage) {
                // Without the isAdded check, getActivity could be null after detach.
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The host receives the reply with the email and value filled in and can pass it to the
     * CreateNewPasswdFrgment constructor.
     */
    public interface OnForgotPasswordClickListener {
        void forgotButton(Forgotresponse body);
    }
}
