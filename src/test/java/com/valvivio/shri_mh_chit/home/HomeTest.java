/*
 * Each test logs in through LoginActivity against the server that TestServer.start runs, opens the
 * home activity that LoginActivity starts, then drives it by clicks and drawer items and reads
 * views, toasts and dialogs. A customer login opens MainActivityCust and an agent login opens
 * MainActivityAgent; both are handled as MainActivityAgent, and current() reads whichever fragment
 * sits in R.id.frame_layout. Clicks and drawer items go through settle(), which idles the main
 * looper and then waits until no dialog is showing, because server replies reach the main looper
 * later. Some tests call the login API directly to see what the server now holds.
 */
package com.valvivio.shri_mh_chit.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.aboutus.AboutUsFragment;
import com.valvivio.shri_mh_chit.contact.ContactsFragment;
import com.valvivio.shri_mh_chit.feedback.FeedbackFragment;
import com.valvivio.shri_mh_chit.homeagent.CustEnrollFragment;
import com.valvivio.shri_mh_chit.homeagent.HomeFragmentAgent;
import com.valvivio.shri_mh_chit.homeagent.MainActivityAgent;
import com.valvivio.shri_mh_chit.homeagent.ViewCustListFragment;
import com.valvivio.shri_mh_chit.homecust.AddNewTicketsFragment;
import com.valvivio.shri_mh_chit.homecust.HomeFragmentCust;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.homecust.PendingDuePaymentFragment;
import com.valvivio.shri_mh_chit.homecust.ViewTicketFragment;
import com.valvivio.shri_mh_chit.login.LoginActivity;
import com.valvivio.shri_mh_chit.logincust.ChangeNewPassword;
import com.valvivio.shri_mh_chit.notification.NotificationService;
import com.valvivio.shri_mh_chit.paymenthist.PaymentHistFragment;
import com.valvivio.shri_mh_chit.profile.ProfileFragment;
import com.valvivio.shri_mh_chit.terms.TermandcondActivity;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseCust;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Customer and agent home screens and the drawer screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before every test, because each test logs in afresh and needs the server up.
     */
    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void customerHomeGreetsAndEachCardOpensItsScreen() {
        // After a customer logs in, the first fragment shown must be the customer home, greeting
        // the account's name in two places.
        MainActivityAgent home = login(false, "ravi.kulkarni@example.com", "Chit@2024");
        assertTrue(current(home) instanceof HomeFragmentCust);
        assertEquals("Welcome Ravi Kulkarni", text(home, R.id.welcome_user_name));
        assertEquals("Ravi Kulkarni", text(home, R.id.name));
        // Opening the customer home also starts NotificationService. getNextStartedService removes
        // the entry it returns, so this check must come before anything else reads the started
        // services.
        assertEquals(NotificationService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());

        // cards and screens are parallel arrays, and index i pairs a card with the fragment it
        // must open; for example, index 0 pairs card_Due_Pay with PendingDuePaymentFragment. A new
        // card needs its screen added at the same index.
        int[] cards = {R.id.card_Due_Pay, R.id.card_My_Ticket, R.id.card_Add_Ticket, R.id.card_Pay_History};
        Class<?>[] screens = {PendingDuePaymentFragment.class, ViewTicketFragment.class,
                AddNewTicketsFragment.class, PaymentHistFragment.class};
        for (int i = 0; i < cards.length; i++) {
            click(home, cards[i]);
            assertTrue(screens[i].isInstance(current(home)));
            // Back must pop exactly the one fragment the card pushed, so every card is tried from
            // the same home screen.
            home.onBackPressed();
            idle();
            assertTrue(current(home) instanceof HomeFragmentCust);
        }
    }

    @Test
    public void agentHomeGreetsAndListsTheAgentsCustomers() {
        MainActivityAgent home = login(true, "arun.deshmukh@example.com", "Agent@2024");
        assertTrue(current(home) instanceof HomeFragmentAgent);
        assertEquals("Welcome Arun Deshmukh", text(home, R.id.welcome_Agent_Name));

        // The customer list loads from the server; click waits until the loading dialog closes
        // before the adapter count is read.
        click(home, R.id.agent_Card_Cust_List);
        assertTrue(current(home) instanceof ViewCustListFragment);
        RecyclerView list = home.findViewById(R.id.cust_List_View);
        // This agent account is expected to have three customers on the server.
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so layout()
        // gives it a fixed 1080 by 1920 size before getChildAt(0) is read.
        layout(list);
        assertEquals("5100124010105", text(list.getChildAt(0), R.id.cust_List_Chit_Id));
        // The no-record message stays INVISIBLE when the list has rows.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cust_List_No_Record).getVisibility());
    }

    @Test
    public void enrolmentSearchesAChitThenTakesTheSubscribersContacts() {
        MainActivityAgent home = login(true, "arun.deshmukh@example.com", "Agent@2024");
        click(home, R.id.agent_Card_Cust_Enroll);
        assertTrue(current(home) instanceof CustEnrollFragment);
        AutoCompleteTextView branch = home.findViewById(R.id.cust_Enroll_Branch);
        // Before any typing, the branch adapter holds the full list the server returned, which
        // here is three branches.
        assertEquals(3, branch.getAdapter().getCount());

        // Searching before a branch is picked is refused with an error toast, before group or
        // ticket is checked.
        click(home, R.id.cust_Enroll_Chit_Detail_Search);
        assertEquals("Please Select Branch", toast(R.id.toast_error));
        branch.setText("NAS");
        // AutoCompleteTextView filters its adapter off the main thread, so the test polls until
        // typing has narrowed the list to one match.
        TestServer.idleUntil(() -> branch.getAdapter().getCount() == 1);
        View row = branch.getAdapter().getView(0, null, null);
        assertEquals("NASHIK", ((TextView) row).getText().toString());
        // Calls the item listener directly, as a pick from the dropdown would, passing the row
        // view as argument.
        branch.getOnItemClickListener().onItemClick(null, row, 0, 0);

        EditText group = home.findViewById(R.id.cust_Enroll_Group);
        EditText ticket = home.findViewById(R.id.cust_Enroll_Ticket);
        // Checks run in the order branch, group, then ticket, and each missing field sets its own
        // error and stops the search, so the errors appear one click at a time.
        click(home, R.id.cust_Enroll_Chit_Detail_Search);
        assertEquals("Enter Group No.", group.getError().toString());
        group.setText("240201");
        click(home, R.id.cust_Enroll_Chit_Detail_Search);
        assertEquals("Enter Tkt No.", ticket.getError().toString());
        ticket.setText("30");
        click(home, R.id.cust_Enroll_Chit_Detail_Search);
        // A found chit swaps the layouts: the detail layout becomes VISIBLE and the chit id layout
        // INVISIBLE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.cust_Enroll_Detail_LO).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cust_Enroll_ChitID_Layout).getVisibility());
        assertEquals("1002/240201/30", text(home, R.id.cust_Enroll_Chit_ID_MH));

        EditText email = home.findViewById(R.id.cust_Enroll_EmailID);
        EditText mobile = home.findViewById(R.id.cust_Enroll_Mobile);
        email.setText("meena.joshi@example.com");
        mobile.setText("9844444401");
        // Reset must clear both contact fields, because the joined text is empty only when both
        // are.
        click(home, R.id.cust_Enroll_Reset);
        assertEquals("", email.getText().toString() + mobile.getText());

        // Submit checks that an email is present, then that it is well formed, then that the
        // mobile has 10 digits, with one error per click; for example, "98444" has 5 digits and is
        // refused.
        click(home, R.id.cust_Enroll_Submit);
        assertEquals("Enter Email ID", email.getError().toString());
        email.setText("meena.joshi");
        click(home, R.id.cust_Enroll_Submit);
        assertEquals("Enter valid Email id", email.getError().toString());
        email.setText("meena.joshi@example.com");
        mobile.setText("98444");
        click(home, R.id.cust_Enroll_Submit);
        assertEquals("Mobile No Should be 10 Digits", mobile.getError().toString());
        mobile.setText("9844444401");
        click(home, R.id.cust_Enroll_Submit);
        // A successful enrolment swaps the layouts back and clears group and ticket. The branch
        // choice is cleared as well, which the next search shows by asking for a branch again.
        assertEquals("Subscriber Detail Enrolled Successfully", toast(R.id.toast_success));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cust_Enroll_ChitID_Layout).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cust_Enroll_Detail_LO).getVisibility());
        assertEquals("", group.getText().toString() + ticket.getText());
        click(home, R.id.cust_Enroll_Chit_Detail_Search);
        assertEquals("Please Select Branch", toast(R.id.toast_error));

        // Opening another screen and coming back rebuilds the enrolment view. The branch adapter
        // must then hold exactly three entries, so a reload does not add to the earlier list.
        nav(home, R.id.nav_change_password);
        home.onBackPressed();
        settle();
        assertEquals(3, ((AutoCompleteTextView) home.findViewById(R.id.cust_Enroll_Branch)).getAdapter().getCount());
    }

    @Test
    public void enrolmentShowsABranchListThatFailedToLoad() {
        MainActivityAgent home = login(true, "arun.deshmukh@example.com", "Agent@2024");
        // Sets chitserver.fail to the branch list path only around the click that loads it. The
        // finally block clears the property even if the click throws, so other tests see the
        // server's normal replies.
        System.setProperty("chitserver.fail", "branch/getBranches");
        try {
            click(home, R.id.agent_Card_Cust_Enroll);
        } finally {
            System.clearProperty("chitserver.fail");
        }
        // The error toast carries the message of the failed load rather than a fixed text.
        assertTrue(toast(R.id.toast_error).startsWith("End of input"));
    }

    @Test
    public void drawerShowsProfileAboutUsContactsAndLogsOut() {
        MainActivityAgent home = login(false, "ravi.kulkarni@example.com", "Chit@2024");
        // Profile rows are bound inside a RecyclerView, so layout() is needed before the row's
        // text views exist.
        nav(home, R.id.nav_profile);
        assertTrue(current(home) instanceof ProfileFragment);
        RecyclerView profile = home.findViewById(R.id.profile_recycler_view);
        layout(profile);
        assertEquals("Ravi Kulkarni", text(profile, R.id.prof_cust_name));
        assertEquals("ravi.kulkarni@example.com", text(profile, R.id.prof_email_id));
        assertEquals("9800000001", text(profile, R.id.prof_mobile_number));
        assertEquals("Pune", text(profile, R.id.prof_location));

        nav(home, R.id.nav_aboutus);
        assertTrue(current(home) instanceof AboutUsFragment);
        assertTrue(text(home, R.id.aboutus).startsWith("We run chit funds across Maharashtra"));

        nav(home, R.id.nav_contact);
        assertTrue(current(home) instanceof ContactsFragment);
        assertEquals("Chit Fund Head Office", text(home, R.id.contactname));
        assertEquals("12, Karve Road Erandwane Pune Maharashtra", text(home, R.id.contactaddress));
        assertEquals("care@chitservice.example", text(home, R.id.contactemailid));
        // The complaint button on the contacts screen opens the feedback form directly.
        click(home, R.id.complaint_button);
        assertTrue(current(home) instanceof FeedbackFragment);

        // Logout uses performIdentifierAction instead of nav(), because it opens a dialog that
        // stays open and settle() would wait about 15 seconds for it and then fail.
        menu(home).performIdentifierAction(R.id.nav_logout, 0);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(dialog).getMessage().toString());
        // "No" sits on the neutral button, not the negative one.
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Pressing Yes finishes the home activity and starts LoginActivity, which started()
        // checks.
        assertTrue(home.isFinishing());
        TestServer.started(LoginActivity.class);
    }

    @Test
    public void changePasswordFromTheDrawerReachesTheServer() throws IOException {
        // Uses an account that no other test here logs into, since this test changes its password
        // on the server.
        MainActivityAgent home = login(false, "rahul.jadhav@example.com", "Chit@2024");
        nav(home, R.id.nav_change_password);
        assertTrue(current(home) instanceof ChangeNewPassword);
        ((EditText) home.findViewById(R.id.password)).setText("Chit@2025");
        ((EditText) home.findViewById(R.id.confirmPassword)).setText("Chit@2025");
        home.findViewById(R.id.forgot_confirm_submitBtn).performClick();
        // Saving the new password starts the customer home.
        TestServer.started(MainActivityCust.class);
        // Logs in through the API with the new password; res_code 0 shows that the server stored
        // the change.
        assertEquals(0, (int) serverLogin("rahul.jadhav@example.com", "Chit@2025").getResCode());
    }

    @Test
    public void aboutAppShowsVersionOpensTermsAndStoreAndRecordsTheRating() {
        MainActivityAgent home = login(false, "pooja.bhosale@example.com", "Chit@2024");
        nav(home, R.id.nav_aboutus_app);
        // The version shown on the about-app screen is checked as exact text.
        assertEquals("Version : 1.8", text(home, R.id.version_no));
        click(home, R.id.terms_conditions_about_app);
        TestServer.started(TermandcondActivity.class);

        click(home, R.id.rate_App);
        // The store intent is read with nextStarted, because started() reads a component class
        // name and an ACTION_VIEW intent names no component.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.valvivio.shri_mh_chit"));
        // The rating is recorded on the server after the click, so the test polls the login reply
        // until its rate field reads "Y".
        TestServer.idleUntil(() -> "Y".equals(serverLogin("pooja.bhosale@example.com", "Chit@2024").getRate()));
    }

    @Test
    public void feedbackRefusesBadInputAndStoresAGoodOneThenGoesHome() {
        MainActivityAgent home = login(false, "ravi.kulkarni@example.com", "Chit@2024");
        nav(home, R.id.nav_feedback);
        Spinner reasons = home.findViewById(R.id.feedback_spinner);
        // The reasons spinner gets its adapter only when the server's reply arrives.
        TestServer.idleUntil(() -> reasons.getAdapter() != null);
        // There are five reasons; the one at index 2 is checked by its text and chosen below.
        assertEquals(5, reasons.getAdapter().getCount());
        assertEquals("Receipt not received", text(reasons.getAdapter().getView(2, null, reasons), R.id.complaint));

        EditText remark = home.findViewById(R.id.remark);
        EditText chit = home.findViewById(R.id.complaint_chit_id);
        // Submit checks in order that a reason is chosen, that a remark is given, then the chit
        // id's length and then its value, and it stops at the first failure.
        click(home, R.id.feedback_submt_button);
        assertEquals("Please Select Feedback..", toast(R.id.toast_error));
        reasons.setSelection(2);
        idle();
        click(home, R.id.feedback_submt_button);
        assertEquals("Enter Remark.", remark.getError().toString());
        remark.setText("January receipt not received");
        chit.setText("510012401010");
        click(home, R.id.feedback_submt_button);
        // "510012401010" has 12 digits, so the length check refuses it.
        assertEquals("Please Enter 13 Digit Chit ID", chit.getError().toString());
        chit.setText("6100124010105");
        click(home, R.id.feedback_submt_button);
        // "6100124010105" has the 13 digits but is still refused, and the form stays on screen.
        assertEquals("Please Enter Correct Chit ID", chit.getError().toString());
        assertTrue(current(home) instanceof FeedbackFragment);

        chit.setText("5100124010105");
        click(home, R.id.feedback_submt_button);
        // A stored complaint shows a success toast and returns to the customer home.
        assertTrue(toast(R.id.toast_success).startsWith("Thank you. Your complaint is registered"));
        assertTrue(current(home) instanceof HomeFragmentCust);
    }

    @Test
    public void recreatedHomeKeepsTheScreenItShowed() {
        // Keeps the controller, because recreate() must go through it.
        ActivityController<? extends MainActivityAgent> controller = loginController(false, "ravi.kulkarni@example.com", "Chit@2024");
        MainActivityAgent home = controller.get();
        nav(home, R.id.nav_profile);
        // Records the back stack depth before recreation; after recreate, the same fragment and
        // the same depth must return instead of a fresh home.
        int entries = home.getSupportFragmentManager().getBackStackEntryCount();
        MainActivityAgent again = controller.recreate().get();
        settle();
        assertTrue(current(again) instanceof ProfileFragment);
        assertEquals(entries, again.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void screensShownAgainListTheirChoicesOnce() {
        MainActivityAgent home = login(false, "ravi.kulkarni@example.com", "Chit@2024");
        nav(home, R.id.nav_feedback);
        // Waits for the reasons spinner's first adapter before it leaves the screen.
        TestServer.idleUntil(() -> ((Spinner) home.findViewById(R.id.feedback_spinner)).getAdapter() != null);
        nav(home, R.id.nav_change_password);
        home.onBackPressed();
        // Coming back gives the spinner a new adapter, and it must again hold five reasons, not
        // the old ones plus new ones.
        TestServer.idleUntil(() -> ((Spinner) home.findViewById(R.id.feedback_spinner)).getAdapter() != null);
        assertEquals(5, ((Spinner) home.findViewById(R.id.feedback_spinner)).getAdapter().getCount());

        home.onBackPressed();
        idle();
        // Repeats the same check for the branch list on the add-ticket screen, which must hold
        // three entries after the return.
        click(home, R.id.card_Add_Ticket);
        nav(home, R.id.nav_change_password);
        home.onBackPressed();
        settle();
        assertEquals(3, ((AutoCompleteTextView) home.findViewById(R.id.signup_branch_Search_Auto_Text)).getAdapter().getCount());
    }

    @Test
    public void feedbackReasonsArrivingAfterTheScreenIsGoneAreDropped() throws InterruptedException {
        ActivityController<? extends MainActivityAgent> controller = loginController(false, "ravi.kulkarni@example.com", "Chit@2024");
        // The drawer item is performed without settle, so the reasons request is still pending
        // when the activity is destroyed.
        menu(controller.get()).performIdentifierAction(R.id.nav_feedback, 0);
        idle();
        // Runs the lifecycle to destroy in order while the request is still pending.
        controller.pause().stop().destroy();
        // Idles for about three seconds (60 × 50 ms) so that the late reply is delivered to the
        // destroyed screen; the test passes if nothing throws meanwhile.
        for (int i = 0; i < 60; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /** Logs in through LoginActivity as a user does, then opens the home activity it starts. */
    private static MainActivityAgent login(boolean agent, String id, String password) {
        // Returns only the activity; tests that recreate or destroy it use loginController.
        return loginController(agent, id, password).get();
    }

    /** As login, keeping the home activity's controller, for tests that recreate or destroy it. */
    private static ActivityController<? extends MainActivityAgent> loginController(boolean agent, String id, String password) {
        // setupActivity runs LoginActivity through create, start and resume directly, without
        // SplashScreen, unlike TestServer.openLogin.
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        // The first click picks the form: login_frag_Btn_Agent for agents and login_Btn_Cust for
        // customers. The agent button is clicked again below to submit, while customers submit
        // with login_frag_Btn_Cust.
        login.findViewById(agent ? R.id.login_frag_Btn_Agent : R.id.login_Btn_Cust).performClick();
        idle();
        ((EditText) login.findViewById(agent ? R.id.login_Cred_Agent : R.id.login_emailid_Cust)).setText(id);
        ((EditText) login.findViewById(agent ? R.id.login_password_Agent : R.id.login_password_Cust)).setText(password);
        login.findViewById(agent ? R.id.login_frag_Btn_Agent : R.id.login_frag_Btn_Cust).performClick();
        // Builds the home activity from the intent LoginActivity started, so it gets whatever
        // extras the login put there; started() first checks that the class matches the role.
        Class<? extends MainActivityAgent> main = agent ? MainActivityAgent.class : MainActivityCust.class;
        return Robolectric.buildActivity(main, TestServer.started(main)).setup();
    }

    /**
     * Calls the customer login API synchronously, bypassing the UI, so a test can read what the
     * server holds now. An IOException becomes an AssertionError so that the calling test fails.
     */
    private static LoginResponseCust serverLogin(String email, String password) {
        try {
            return ConnectToService.newInstance().getClient().create(ApiInterface.class)
                    .getCustLoginDetails(email, password, "E").execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Removes and returns the next started activity without checking its component, for implicit
     * intents.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then waits until the loading dialog that the new screen may show is gone. */
    private static void click(Activity activity, int id) {
        // Clicks and then settles, which also waits out any loading dialog the click shows.
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Idles first so that any dialog the click opens exists, then polls for up to about 15 seconds
     * until the latest dialog is absent or closed; a dialog that stays open fails the test.
     */
    private static void settle() {
        idle();
        TestServer.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }

    private static android.view.Menu menu(Activity activity) {
        // The drawer menu comes from the NavigationView, so drawer items can be fired without
        // opening the drawer.
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static void nav(Activity activity, int item) {
        // Fires the drawer item as a tap would, then settles.
        menu(activity).performIdentifierAction(item, 0);
        settle();
    }

    private static Fragment current(MainActivityAgent activity) {
        // Returns the fragment now in the home container, whichever screen it is.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs give the view a fixed size, so its children are created and
        // placed.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toast(int textId) {
        // The app's toasts use a custom view, so the text is read from the view with the given id;
        // the caller must pass the id that the toast's kind uses, toast_error or toast_success.
        return text(ShadowToast.getLatestToast().getView(), textId);
    }
}
