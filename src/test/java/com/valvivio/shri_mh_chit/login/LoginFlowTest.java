/*
 * Each test reaches the login screens the way the app starts. SplashScreen checks the version and
 * starts LoginActivity, that intent is used to build it, and the test then types into fields and
 * clicks buttons. screen() reads the fragment in R.id.frameContainer, so most checks concern which
 * fragment LoginActivity shows after each step. Codes that reach the user outside the app are read
 * from private fragment fields by reflection. Later tests cover replies that arrive after the
 * screen has been left or recreated.
 */
package com.valvivio.shri_mh_chit.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.homeagent.MainActivityAgent;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.logincust.ChangeNewPassword;
import com.valvivio.shri_mh_chit.logincust.CreateNewPasswdFrgment;
import com.valvivio.shri_mh_chit.logincust.ForgotPasswordOtp;
import com.valvivio.shri_mh_chit.splash.SplashScreen;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.response.SignupResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Start, login, sign-up and password screens, each reached from SplashScreen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        // Starts the server before every test, because each test begins at SplashScreen or
        // LoginActivity.
        TestServer.start();
    }

    // ---- start

    @Test
    public void start_versionCheckOpensLoginScreen() {
        // openLogin goes through SplashScreen, so reaching LogInFragment means the version check
        // passed.
        LoginActivity a = TestServer.openLogin();
        assertTrue(screen(a) instanceof LogInFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_Btn_Cust).getVisibility());
        // The version reply also stores the payment gateway code in UserInfo.
        assertEquals("WR", UserInfo.getPay_gateway());
    }

    @Test
    public void start_noNetworkShowsExitDialog() {
        // With no active network, SplashScreen shows a dialog before any request is made.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen s = splash();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(d).startsWith("You Need to have Mobile Data or Wifi"));
        // The positive button finishes SplashScreen without starting any activity.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void start_otherVersionShowsUpdateDialog() {
        // Sets chitserver.versionno only for this test and clears it in finally, so other tests
        // see the normal version reply.
        System.setProperty("chitserver.versionno", "8");
        try {
            SplashScreen s = splash();
            // The update dialog appears only after the version reply, so the test polls for it.
            TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Please Update Our Application", message(d));
            click(d.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent store = shadowOf(s).getNextStartedActivity();
            // The positive button opens the store page for the app's package and finishes
            // SplashScreen.
            assertEquals("market://details?id=com.valvivio.shri_mh_chit", store.getDataString());
            assertTrue(s.isFinishing());
        } finally {
            System.clearProperty("chitserver.versionno");
        }
    }

    // ---- login

    @Test
    public void customerLogin_byEmailAndByMobile_opensCustomerHome() {
        // The same account logs in by email and by mobile. Either way, UserInfo must end up with
        // the email and an empty agent code.
        for (String id : new String[]{"ravi.kulkarni@example.com", "9800000001"}) {
            LoginActivity a = custLogin(id, "Chit@2024");
            TestServer.started(MainActivityCust.class);
            assertTrue(a.isFinishing());
            assertEquals("ravi.kulkarni@example.com", UserInfo.getEmailid());
            assertEquals("", UserInfo.getAgent_Code());
        }
    }

    @Test
    public void agentLogin_opensAgentHomeAndKeepsTheEmail() {
        LoginActivity a = TestServer.openLogin();
        // Opens the agent form and its forgot-password screen, whose hint must ask for agent code
        // or mobile, then goes back to the form.
        click(a.findViewById(R.id.login_frag_Btn_Agent));
        click(a.findViewById(R.id.forgot_password_Agent));
        assertEquals(a.getString(R.string.agent_or_mobile), ((EditText) a.findViewById(R.id.registered_emailid)).getHint());
        a.onBackPressed();
        idle();
        click(a.findViewById(R.id.login_frag_Btn_Agent));
        type(a, R.id.login_Cred_Agent, "9700000001");
        type(a, R.id.login_password_Agent, "Agent@2024");
        // The same button both opened the agent form and now submits it.
        click(a.findViewById(R.id.login_frag_Btn_Agent));
        TestServer.started(MainActivityAgent.class);
        assertTrue(a.isFinishing());
        // The stored agent code is the identifier typed at login.
        assertEquals("9700000001", UserInfo.getAgent_Code());
        assertEquals("arun.deshmukh@example.com", UserInfo.getEmailid());
    }

    @Test
    public void customerLogin_wrongPasswordShowsServerMessage_emptyFieldIsRefused() {
        LoginActivity a = custLogin("ravi.kulkarni@example.com", "Wrong@2024");
        // The server's message is shown in a toast, and the customer login form stays on screen.
        TestServer.idleUntil(() -> "Invalid password".equals(toast()));
        assertTrue(screen(a) instanceof com.valvivio.shri_mh_chit.logincust.LoginProcessFragmentCust);

        // Each empty field sets an error on itself and starts no activity.
        type(a, R.id.login_emailid_Cust, "");
        click(a.findViewById(R.id.login_frag_Btn_Cust));
        assertNotNull(((EditText) a.findViewById(R.id.login_emailid_Cust)).getError());
        type(a, R.id.login_emailid_Cust, "ravi.kulkarni@example.com");
        type(a, R.id.login_password_Cust, "");
        click(a.findViewById(R.id.login_frag_Btn_Cust));
        assertNotNull(((EditText) a.findViewById(R.id.login_password_Cust)).getError());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void forcedPasswordChange_refusesWeakAndMismatched_thenLogsIn() {
        // This account is sent to ChangeNewPassword instead of the home, with a toast saying the
        // password is weak.
        LoginActivity a = custLogin("kiran.pawar@example.com", "Temp@1234");
        TestServer.idleUntil(() -> screen(a) instanceof ChangeNewPassword);
        assertEquals("Your Password is Weak ", toast());
        // The first password matches its confirmation but lacks an upper-case letter and a symbol,
        // so the character rule refuses it.
        newPassword(a, "kiran123", "kiran123");
        assertEquals("Password Should Contain 0-9 A-Z a-z @#$%^&", toast());
        // Two strong but different passwords are refused for not matching.
        newPassword(a, "Kiran@2025", "Kiran@2026");
        assertEquals("Your Password Not Matched", toast());
        // Saving opens the customer home, and afterwards the account logs in by mobile with the
        // new password.
        newPassword(a, "Kiran@2025", "Kiran@2025");
        TestServer.started(MainActivityCust.class);
        assertEquals("Password changed successfully", toast());

        custLogin("9800000004", "Kiran@2025");
        TestServer.started(MainActivityCust.class);
    }

    @Test
    public void sessionScreens_openWithClearTop() {
        // Takes the login intent from SplashScreen, logs in, and logs out through
        // UserSessionManager, collecting three intents.
        splash();
        Intent login = TestServer.started(LoginActivity.class);
        custLogin(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "ravi.kulkarni@example.com", "Chit@2024");
        Intent home = TestServer.started(MainActivityCust.class);
        new UserSessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        Intent logout = TestServer.started(LoginActivity.class);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        for (Intent i : new Intent[]{login, home, logout}) {
            // The mask keeps only CLEAR_TOP and NEW_TASK, so each intent must carry both, and any
            // other flags do not matter.
            assertEquals(flags, i.getFlags() & flags);
        }
    }

    // ---- sign-up

    @Test
    public void signUp_wrongOtpRefused_thenAccountCreatedAndLogsIn() throws Exception {
        LoginActivity a = TestServer.openLogin();
        click(a.findViewById(R.id.register_Btn));
        AutoCompleteTextView branch = a.findViewById(R.id.signup_branch_Search_Auto_Text);
        // The branch adapter is set only when the server's list arrives.
        TestServer.idleUntil(() -> branch.getAdapter() != null);
        // Finds the position of NASHIK in the list instead of assuming it.
        int nashik = 0;
        while (!"NASHIK".equals(branch.getAdapter().getItem(nashik))) {
            nashik++;
        }
        // Picking a suggestion: the dropdown hands its row view to the listener.
        View row = branch.getAdapter().getView(nashik, null, (android.view.ViewGroup) branch.getParent());
        branch.getOnItemClickListener().onItemClick(null, row, nashik, nashik);
        type(a, R.id.chit_grp, "240201");
        type(a, R.id.chit_tck, "20");
        type(a, R.id.EmailId, "deepa.sawant@example.com");
        type(a, R.id.mobileNumber, "9822222201");
        // A found chit sends an OTP and shows the OTP section, which the test polls for.
        click(a.findViewById(R.id.chit_search));
        TestServer.idleUntil(() -> a.findViewById(R.id.sign_up_otp).getVisibility() == View.VISIBLE);

        // The OTP reaches the user by SMS; the test reads the one the app received.
        String otp = field(screen(a), "otpcode");
        // Types a code certain to differ from the real one: "654321" if the real code is "123456",
        // otherwise "123456".
        type(a, R.id.signup_registered_otp, otp.equals("123456") ? "654321" : "123456");
        click(a.findViewById(R.id.signup_otp_verifyBtn));
        assertEquals("Invalid OTP", ((EditText) a.findViewById(R.id.signup_registered_otp)).getError().toString());
        type(a, R.id.signup_registered_otp, otp);
        click(a.findViewById(R.id.signup_otp_verifyBtn));
        // The correct code opens the sign-up form, headed by the ticket's customer name in upper
        // case.
        assertEquals(View.VISIBLE, a.findViewById(R.id.signup_id).getVisibility());
        assertEquals("Ticket Customer Name : DEEPA SAWANT", ((TextView) a.findViewById(R.id.tkt_customer_Name)).getText().toString());

        type(a, R.id.fullName, "Deepa Sawant");
        type(a, R.id.location, "Nashik");
        type(a, R.id.password, "Deepa@2025");
        type(a, R.id.confirmPassword, "Deepa@2025");
        ((CheckBox) a.findViewById(R.id.terms_conditions)).setChecked(true);
        // Submit starts one new LoginActivity carrying the sign-up reply as a parcelable extra,
        // and shows a plain toast.
        click(a.findViewById(R.id.sign_submitBtn));
        Intent next = TestServer.started(LoginActivity.class); // one fresh login screen, with the reply
        assertTrue(next.hasExtra(LoginActivity.KEY_SIGNIN_RESPONSE));
        assertEquals("9822222201", ((SignupResponse) next.getParcelableExtra(LoginActivity.KEY_SIGNIN_RESPONSE)).getMobileno());
        assertEquals("SignUp Successfully..Please Login", ShadowToast.getTextOfLatestToast());

        // The new login screen is built from that intent, and the new account logs in there.
        LoginActivity b = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        custLogin(b, "deepa.sawant@example.com", "Deepa@2025");
        TestServer.started(MainActivityCust.class);
    }

    // ---- forgot password

    @Test
    public void forgotPassword_byEmailOrMobile_thenLogsIn_unknownAccountShowsServerMessage() throws Exception {
        // The same account is reset once by email and once by mobile, each time with its own new
        // password.
        String[][] cases = {{"neha.gokhale@example.com", "Neha@2025"}, {"9800000005", "Neha#2026"}};
        for (String[] c : cases) {
            LoginActivity a = forgot(c[0]);
            TestServer.idleUntil(() -> screen(a) instanceof ForgotPasswordOtp);
            // The OTP is read from the private field code of ForgotPasswordOtp.
            type(a, R.id.registered_otp, field(screen(a), "code"));
            click(a.findViewById(R.id.otp_submitBtn));
            assertTrue(screen(a) instanceof CreateNewPasswdFrgment);
            newPassword(a, c[1], c[1]);
            // A changed password brings back LogInFragment, with a toast saying so.
            TestServer.idleUntil(() -> screen(a) instanceof LogInFragment);
            assertEquals("Password changed successfully", toast());

            custLogin(a, c[0], c[1]);
            TestServer.started(MainActivityCust.class);
        }

        // An unknown account gets the server's message in a toast.
        forgot("nobody@example.com");
        TestServer.idleUntil(() -> "Account not found".equals(toast()));
    }

    @Test
    public void forgotPassword_screensSurviveRotation() throws Exception {
        ActivityController<LoginActivity> c = login();
        forgot(c.get(), "neha.gokhale@example.com");
        TestServer.idleUntil(() -> screen(c.get()) instanceof ForgotPasswordOtp);
        // The code is read before recreate, because the recreated activity holds a new fragment
        // object.
        String code = field(screen(c.get()), "code");
        // The OTP screen must come back after recreate, since its field is typed into afterwards.
        c.recreate();
        type(c.get(), R.id.registered_otp, code);
        click(c.get().findViewById(R.id.otp_submitBtn));
        assertTrue(screen(c.get()) instanceof CreateNewPasswdFrgment);
        // The new-password screen must survive recreate as well.
        c.recreate();
        newPassword(c.get(), "Neha@2027", "Neha@2027");
        TestServer.idleUntil(() -> "Password changed successfully".equals(toast()));
        custLogin(c.get(), "neha.gokhale@example.com", "Neha@2027");
        TestServer.started(MainActivityCust.class);
    }

    @Test
    public void passwordReplies_afterTheScreenIsGone_areDropped() throws Exception {
        LoginActivity a = forgot("nobody@example.com");
        // Waits until the reply is queued but not yet run, so that the back press comes before its
        // delivery.
        replyQueued();
        a.onBackPressed(); // the user leaves while the request runs
        // Pops the fragment now, so the queued reply delivered by idle() reaches a screen that is
        // gone, and the login form must remain.
        a.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertTrue(screen(a) instanceof LogInFragment);

        ActivityController<LoginActivity> c = login();
        // This account, like the weak-password one, is sent to ChangeNewPassword at login.
        custLogin(c.get(), "vijay.shinde@example.com", "Temp@5678");
        TestServer.idleUntil(() -> screen(c.get()) instanceof ChangeNewPassword);
        newPassword(c.get(), "Vijay@2025", "Vijay@2025");
        replyQueued();
        // The reply is queued when recreate runs; afterwards the screen must still be
        // ChangeNewPassword.
        c.recreate(); // rotated while the request runs: the screen stays
        assertTrue(screen(c.get()) instanceof ChangeNewPassword);
        c.get().onBackPressed();
        idle();
        // The new password works, so the server applied the change even though its reply reached a
        // recreated screen.
        custLogin(c.get(), "vijay.shinde@example.com", "Vijay@2025");
        TestServer.started(MainActivityCust.class);
    }

    // ---- helpers: drive the app as a user would

    private static SplashScreen splash() {
        ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class).setup();
        // Advances the main looper's clock by two seconds so that SplashScreen's delayed work,
        // including the version check, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return c.get();
    }

    private static LoginActivity custLogin(String id, String password) {
        // Starts from a fresh login screen through SplashScreen.
        return custLogin(TestServer.openLogin(), id, password);
    }

    private static LoginActivity custLogin(LoginActivity a, String id, String password) {
        // Opens the customer form before typing, because the fields exist only there.
        click(a.findViewById(R.id.login_Btn_Cust));
        type(a, R.id.login_emailid_Cust, id);
        type(a, R.id.login_password_Cust, password);
        click(a.findViewById(R.id.login_frag_Btn_Cust));
        return a;
    }

    /** The login screen that SplashScreen opens, with its controller. */
    private static ActivityController<LoginActivity> login() {
        splash();
        // Builds LoginActivity from the intent SplashScreen started and keeps the controller for
        // recreate.
        return Robolectric.buildActivity(LoginActivity.class, TestServer.started(LoginActivity.class)).setup();
    }

    private static LoginActivity forgot(String id) {
        return forgot(TestServer.openLogin(), id);
    }

    private static LoginActivity forgot(LoginActivity a, String id) {
        click(a.findViewById(R.id.login_Btn_Cust));
        // Opens the customer form, then its forgot-password screen, and sends the identifier.
        click(a.findViewById(R.id.forgot_password_Cust));
        type(a, R.id.registered_emailid, id);
        click(a.findViewById(R.id.forgot_button));
        return a;
    }

    private static void newPassword(LoginActivity a, String password, String confirm) {
        type(a, R.id.password, password);
        type(a, R.id.confirmPassword, confirm);
        // Types both fields and submits; the caller waits for the result.
        click(a.findViewById(R.id.forgot_confirm_submitBtn));
    }

    private static Fragment screen(LoginActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        // Runs only what is queued now and does not wait for a server reply; callers that need one
        // poll with TestServer.idleUntil.
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a server reply is queued on the main looper, without running it. */
    private static void replyQueued() throws InterruptedException {
        // isIdle stays true while nothing is queued. The loop sleeps for up to about 15 seconds
        // (300 × 50 ms) until a reply lands and then returns without running it, and it also just
        // returns if none lands.
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Text of the latest toast, custom (CustomToast) or plain. */
    private static String toast() {
        // A plain toast has no custom view, so its own text is returned. Otherwise the error text
        // view is tried first and the success one is used when the error one is absent.
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = t.getView().findViewById(R.id.toast_error);
        return (text != null ? text : (TextView) t.getView().findViewById(R.id.toast_success)).getText().toString();
    }

    private static String field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones, and the value must be a String or the cast throws.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }
}
