/*
 * Runs the whole sign-in area in one activity, swapping screens (fragments) in R.id.frameContainer
 * when those fragments call back into it. A navigation callback either replaces the current screen
 * through callFragmentHandler, or defers a network request (customer login, agent login or
 * sign-up) through a Handler, shows a ProgressDialog and enqueues a Retrofit call. A successful
 * login copies profile fields into the static UserInfo and then records a session with
 * UserSessionManager, while result code 2 opens the change-password screen instead. UserInfo is
 * state shared with the rest of the app: a fresh start clears its contact fields, and the
 * quick-payment path resets it before leaving. Back from any screen other than the login screen
 * returns to it, and back on the login screen asks before closing.
 */
package com.valvivio.shri_mh_chit.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.loginagent.LoginProcessFragmentAgent;
import com.valvivio.shri_mh_chit.logincust.ChangeNewPassword;
import com.valvivio.shri_mh_chit.logincust.CreateNewPasswdFrgment;
import com.valvivio.shri_mh_chit.logincust.ForgotPasswordFragment;
import com.valvivio.shri_mh_chit.logincust.ForgotPasswordOtp;
import com.valvivio.shri_mh_chit.logincust.LoginProcessFragmentCust;
import com.valvivio.shri_mh_chit.quickpayment.QuickPaymentActivity;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.utilities.Utils;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.Forgotresponse;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseAgent;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseCust;
import com.valvivio.shri_mh_chit.webservice.response.SignupResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements LogInFragment.OnSignUpClickListener,
        SignUpFragment.OnstateClickListener, ForgotPasswordFragment.OnForgotPasswordClickListener,
        ForgotPasswordOtp.OnOtpClickListener, CreateNewPasswdFrgment.OnConClickListener, DialogInterface.OnClickListener,
        LoginProcessFragmentCust.OnCustLoginClickListener, LoginProcessFragmentAgent.OnAgentLoginClickListener {
    /**
     * Intent extra key under which gotoLoginActivity hands the sign-up reply to the new
     * LoginActivity instance it starts.
     */
    public static final String KEY_SIGNIN_RESPONSE = "keySiginResponse";


    /**
     * Created in onCreate; gotoBaseActivityCust and gotoBaseActivityAgent write the logged-in user
     * into it and then ask it whether the login holds.
     */
    UserSessionManager session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        session = new UserSessionManager(getApplicationContext());

        // On a restore the fragment manager has already put the screen that was shown back into
        // the container, so this block runs only on a fresh start; it clears the cached contact
        // fields and pushes the first screen.
        if (savedInstanceState == null && !(getCurrentFragment() instanceof LogInFragment)) {
            UserInfo.setEmailid("");
            UserInfo.setMobileno("");
            UserInfo.setPhoneNumber("");
            UserInfo.setMobileno("");
            // This is the only transaction pushed with isstack true, so the back stack holds 1
            // entry while the user stays on these screens; onBackPressed relies on that count of 1
            // to offer the close-app dialog.
            LogInFragment fragment = new LogInFragment();
            callFragmentHandler(fragment, fragment.getClass().getName(), true, 0);

        }

    }


    /**
     * Replaces whatever is in the container with new_fragment under Tag. anim 2 and 3 pick a slide
     * pair; every other value, including the 0 and 1 the callers pass, matches no case and gives
     * the default transition. With isstack the transaction is pushed under the fragment's class
     * name; otherwise the replaced screen is dropped, and back cannot return to it.
     */
    private void callFragmentHandler(Fragment new_fragment, String Tag, boolean isstack, int anim) {
        FragmentManager fragmentmanager = getSupportFragmentManager();
        FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
        switch (anim) {
            case 2:
                fragmenttransaction.setCustomAnimations(R.anim.left_enter, R.anim.right_out);
                break;
            case 3:
                fragmenttransaction.setCustomAnimations(R.anim.left_out, R.anim.right_enter);
                break;
        }
        fragmenttransaction.replace(R.id.frameContainer, new_fragment, Tag);
        if (isstack) {
            fragmenttransaction.addToBackStack(new_fragment.getClass().getName());
        }

        // commit only schedules the transaction, so getCurrentFragment called right afterwards
        // still returns the old screen until the manager runs it.
        fragmenttransaction.commit();
    }

    @Override
    public void OnSignUpClick() {
        // The type check stops a repeated click from rebuilding the screen that is already shown;
        // the same guard appears in each navigation callback below.
        if (!(getCurrentFragment() instanceof SignUpFragment)) {
            SignUpFragment fragment = new SignUpFragment();
            callFragmentHandler(fragment, fragment.getClass().getName(), false, 1);
        }

    }

    @Override
    public void OnAgentLoginButtonClick(String loginCred, String passwords, String type) {
        // A Handler made with no Looper uses the calling thread's loop, so the request starts on a
        // later pass of that loop and this click callback returns first.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            callLoginAgent(loginCred, passwords, type);
        });
    }

    private void callLoginAgent(String loginCred, String passwords, String type) {

        // The dialog cannot be closed by touching outside it; each reply path, success or failure,
        // dismisses it before doing anything else.
        ProgressDialog progress = new ProgressDialog(LoginActivity.this);
        progress.setMessage("loading");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        // A fresh ApiInterface is built from the ConnectToService client for every request.
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<LoginResponseAgent> call = apiInterface.getAgentLoginDetails(loginCred, passwords, type);
        call.enqueue(new MyCallBackImpl<LoginResponseAgent>() {
            @Override
            public void onResponseOK(Call<LoginResponseAgent> call, Response<LoginResponseAgent> response) {
                try {
                    progress.dismiss();
                    if (response.body() != null) {
                        // Result codes: 0 is a completed login, 1 is a refusal whose ResDesc is
                        // shown to the user, 2 sends the user to set a new password. Any other
                        // code, or a null body, only leaves the dialog dismissed and the current
                        // screen in place.
                        switch (response.body().getResCode()) {
                            //if login Completed
                            case 0:
                                // For agents the mobile number is stored as the agent code; the
                                // customer path stores "" in the same field.
                                UserInfo.setAgent_Code(response.body().getMobilenumber());
                                UserInfo.setEmailid(response.body().getEmail());
                                UserInfo.setMobileno(response.body().getMobilenumber());
                                UserInfo.setRate(response.body().getRate());
                                UserInfo.setState(response.body().getState());
                                UserInfo.setName(response.body().getName());
                                gotoBaseActivityAgent(response.body());
                                break;
                            case 1:
                                CustomToast toast = new CustomToast();
                                toast.Show_Toast(LoginActivity.this, findViewById(R.id.frameContainer), response.body().getResDesc());
                                break;
                            case 2:
                                // Only email and mobile are cached here before ChangeNewPassword
                                // opens; the name, rate and state fields keep whatever they held
                                // before.
                                UserInfo.setEmailid(response.body().getEmail());
                                UserInfo.setMobileno(response.body().getMobilenumber());
                                gotoChange();
                                break;
                        }

                    }
                } catch (NullPointerException ex) {
                    Toast.makeText(LoginActivity.this, "Data is Empty, Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    Toast.makeText(LoginActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onResponseFailure(String message) {
                progress.dismiss();
                // The failure message from MyCallBackImpl is shown unchanged and the user stays on
                // the login form.
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void OnForgotPasswordClick() {
        if (!(getCurrentFragment() instanceof ForgotPasswordFragment)) {
            ForgotPasswordFragment fragment = new ForgotPasswordFragment();
            callFragmentHandler(fragment, fragment.getClass().getName(), false, 1);
        }

    }

    @Override
    public void OnQuickPaymentClick() {

        // Leaves the sign-in flow entirely; see gotoQuickActivity.
        gotoQuickActivity();
    }

    @Override
    public void OnLoginCustBtnClick() {
        if (!(getCurrentFragment() instanceof LoginProcessFragmentCust)) {
            LoginProcessFragmentCust loginfrgmentcust = new LoginProcessFragmentCust();
            // anim 1 matches no case in callFragmentHandler, so this screen opens with the default
            // transition and is not pushed on the back stack.
            callFragmentHandler(loginfrgmentcust, loginfrgmentcust.getClass().getName(), false, 1);
        }
    }

    @Override
    public void OnLoginAgentBtnClick() {
        if (!(getCurrentFragment() instanceof LoginProcessFragmentAgent)) {
            LoginProcessFragmentAgent loginFrgmentAgent = new LoginProcessFragmentAgent();
            callFragmentHandler(loginFrgmentAgent, loginFrgmentAgent.getClass().getName(), false, 1);
        }
    }

    @Override
    public void OnCustLoginButtonClick(String loginCred, String passwords, String type) {
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            callLoginCust(loginCred, passwords, type);
        });
    }

    private void callLoginCust(String loginCred, String passwords, String type) {

        ProgressDialog progress = new ProgressDialog(LoginActivity.this);
        progress.setMessage("loading");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<LoginResponseCust> call = apiInterface.getCustLoginDetails(loginCred, passwords, type);
        call.enqueue(new MyCallBackImpl<LoginResponseCust>() {
            @Override
            public void onResponseOK(Call<LoginResponseCust> call, Response<LoginResponseCust> response) {
                try {
                    progress.dismiss();
                    if (response.body() != null) {
                        switch (response.body().getResCode()) {
                            //if login Completed
                            case 0:
                                // Clears the agent code, so a value cached by an earlier agent
                                // login in the same process is not kept for a customer.
                                UserInfo.setAgent_Code("");
                                UserInfo.setEmailid(response.body().getEmail());
                                UserInfo.setMobileno(response.body().getMobilenumber());
                                UserInfo.setRate(response.body().getRate());
                                UserInfo.setState(response.body().getState());
                                UserInfo.setName(response.body().getName());
                                gotoBaseActivityCust(response.body());
                                break;
                            case 1:
                                CustomToast toast = new CustomToast();
                                toast.Show_Toast(LoginActivity.this, findViewById(R.id.frameContainer), response.body().getResDesc());
                                break;
                            case 2:
                                UserInfo.setEmailid(response.body().getEmail());
                                UserInfo.setMobileno(response.body().getMobilenumber());
                                gotoChange();
                                break;
                        }

                    }
                } catch (NullPointerException ex) {
                    Toast.makeText(LoginActivity.this, "Data is Empty, Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    Toast.makeText(LoginActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onResponseFailure(String message) {
                progress.dismiss();
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void gotoChange() {

        // The string stored here is also the tag and back-stack name used by
        // callFragmentHandlerpwd.
        UserInfo.setCheckfragment("ChangeNewPassword");
        Fragment newFragment = new ChangeNewPassword();

        callFragmentHandlerpwd(newFragment);
    }


    /**
     * popBackStackImmediate with flag 0 pops every entry above the one named "ChangeNewPassword"
     * but keeps that entry, and returns true when it exists; the existing screen is then reused
     * and new_fragment is dropped. Only when no such entry exists and no fragment carries the tag
     * is new_fragment faded in and pushed under that name. Example: a second code-2 reply while
     * the screen is already on top pops nothing, returns true, and adds nothing.
     */
    private void callFragmentHandlerpwd(Fragment new_fragment) {
        FragmentManager fm = getSupportFragmentManager();
        boolean fragmentPopped = fm.popBackStackImmediate("ChangeNewPassword", 0);
        if (!fragmentPopped && fm.findFragmentByTag("ChangeNewPassword") == null) {
            FragmentManager fragmentmanager = getSupportFragmentManager();
            FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
            fragmenttransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fragmenttransaction.replace(R.id.frameContainer, new_fragment, "ChangeNewPassword");
            fragmenttransaction.addToBackStack("ChangeNewPassword");
            fragmenttransaction.commit();
        }

    }

    /**
     * Stores name, email and mobile in the session. The activity finishes only when checkLogin
     * returns false; when it returns true this activity stays open.
     */
    private void gotoBaseActivityCust(LoginResponseCust response) {
        session.createUserLoginSession(response.getName(), response.getEmail(), response.getMobilenumber());

        if (!session.checkLogin()) {
            finish();
        }
    }

    private void gotoBaseActivityAgent(LoginResponseAgent response) {
        // The four-argument overload receives the mobile number twice, first in the slot matching
        // the agent code set in UserInfo.
        session.createUserLoginSession(response.getMobilenumber(), response.getName(), response.getEmail(), response.getMobilenumber());

        if (!session.checkLogin()) {
            finish();
        }
    }

    private void gotoQuickActivity() {
        // Clears the identity fields, fixes the state to "MH" and drops the user detail, so
        // QuickPaymentActivity starts with no logged-in user's data. finish() removes this
        // activity, so back from quick payment does not return here.
        UserInfo.setEmailid("");
        UserInfo.setName("");
        UserInfo.setMobileno("");
        UserInfo.setState("MH");
        UserInfo.setUserdetail(null);
        Intent quickPaymentActivity = new Intent(this, QuickPaymentActivity.class);
        startActivity(quickPaymentActivity);
        finish();

    }


    /**
     * The sign-up request is posted on this instance, which stays open until the reply: a success
     * moves to a fresh login screen (gotoLoginActivity), a refusal keeps the sign-up form.
     */
    @Override
    public void OnSignSubmitClick(String FirstName, String MiddleName, String LastName,
                                  String Mobileno, String email, String Address, String City, String District, String State,
                                  String pincode, String dob, String ages, String passwordss) {

        Handler mHandler = new Handler();
        mHandler.post(() -> {
            callsignUp(FirstName, MiddleName, LastName, Mobileno, email, Address, City, District, State, pincode, dob, ages, passwordss);
        });
    }

    private void callsignUp(String firstname, String middlename, String lastname, String mobileno, String email,
                            String address, String city, String district, String state, String pincode,
                            String dob, String ages, String passwordss) {


        ProgressDialog progress = new ProgressDialog(LoginActivity.this);
        progress.setMessage("loading");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        // All thirteen fields are sent in the order received; dob and ages go as the strings the
        // form produced.
        Call<SignupResponse> call = apiInterface.getSignupDetails(firstname, middlename, lastname, mobileno, email,
                address, city, district, state, pincode, dob, ages, passwordss);
        call.enqueue(new MyCallBackImpl<SignupResponse>() {
            @Override
            public void onResponseOK(Call<SignupResponse> call, Response<SignupResponse> response) {
                try {
                    progress.dismiss();
                    // The if has no braces and governs only the switch, so a null body does
                    // nothing beyond the dismissed dialog. Codes other than 0 and 1 are ignored.
                    // Unlike the login paths, a NullPointerException here shows no toast.
                    if (response.body() != null)
                        switch (response.body().getResCode()) {
                            //if signup completed
                            case 0:
                                Toast.makeText(LoginActivity.this, "SignUp Successfully..Please Login", Toast.LENGTH_SHORT).show();
                                gotoLoginActivity(response.body());
                                break;
                            case 1:
                                Toast.makeText(LoginActivity.this, response.body().getResDesc(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                } catch (NullPointerException ex) {
                } catch (Exception ex) {
                    Toast.makeText(LoginActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onResponseFailure(String message) {
                progress.dismiss();
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * SignupResponse is put in the intent as an extra, so its type has to fit one of the putExtra
     * overloads. The new instance starts with a null savedInstanceState and so shows a fresh
     * LogInFragment, while finish() removes this instance with its sign-up form.
     */
    private void gotoLoginActivity(SignupResponse signupResponse) {
        Intent loginActivity = new Intent(this, LoginActivity.class);
        loginActivity.putExtra(KEY_SIGNIN_RESPONSE, signupResponse);
        startActivity(loginActivity);
        finish();
    }


    @Override
    public void backToLoginBtn() {
        // Returns to the login screen by replacement, without pushing, so the back-stack count
        // stays as it was.
        if (!(getCurrentFragment() instanceof LogInFragment)) {
            LogInFragment fragment = new LogInFragment();
            callFragmentHandler(fragment, fragment.getClass().getName(), false, 0);
        }
    }

    @Override
    public void forgotButton(Forgotresponse response) {
        if (!(getCurrentFragment() instanceof ForgotPasswordOtp)) {
            // The forgot-password response is handed to the OTP screen through its constructor,
            // which keeps it in the fragment's arguments.
            ForgotPasswordOtp fragmentOtp = new ForgotPasswordOtp(response);
            callFragmentHandler(fragmentOtp, fragmentOtp.getClass().getName(), false, 0);
        }
    }

    @Override
    public void passwdEnter(Forgotresponse response) {
        if (!(getCurrentFragment() instanceof CreateNewPasswdFrgment)) {
            // Receives the same Forgotresponse the OTP screen passed on, through the constructor.
            CreateNewPasswdFrgment createpswdfragment = new CreateNewPasswdFrgment(response);
            callFragmentHandler(createpswdfragment, createpswdfragment.getClass().getName(), false, 0);
        }
    }

    @Override
    public void onBackPressed() {

        // From any other screen back does not pop; it replaces that screen with a new
        // LogInFragment. Screens opened with isstack false have no entry of their own to pop, so
        // this is what brings the user back.
        if (!(getCurrentFragment() instanceof LogInFragment)) {
            LogInFragment fragment = new LogInFragment();
            callFragmentHandler(fragment, fragment.getClass().getName(), false, 0);
        } else {
            // With only the initial entry from onCreate (count 1) the user is asked before
            // closing. Any other count, e.g. 2 after callFragmentHandlerpwd pushed its entry, goes
            // to the default handling, which pops the top entry or finishes when the stack is
            // empty.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 1) {
                // The activity is passed as the dialog's listener, so the answer arrives in
                // onClick below.
                Utils.callAlertDialog(this, null, getString(R.string.want_to_Close_app),
                        false, "Yes", "No", null, this, "CloseApp");
            } else
                super.onBackPressed();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button closes the activity; any other button only closes the dialog and
        // leaves the login screen as it is.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            finish();
        } else {
            dialog.dismiss();

        }
    }

    private Fragment getCurrentFragment() {
        // Returns whatever fragment the container holds after the last executed transaction, or
        // null before the first one has run.
        return getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /**
     * Returns the builder without showing it, so the caller must call show(); pressing OK finishes
     * this activity.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet connection");
        builder.setMessage("You Need to have Mobile Data or Wifi to Continue. \n Press ok to Exit");

        builder.setPositiveButton("OK", (arg0, arg1) -> finish());


        return builder;
    }


}
