/*
 * Drives the customer side of the app in Robolectric against TestServer: each test logs in through
 * the splash screen with home, opens a home card, waits for its list rows and checks the values
 * and validation messages that the server's seeded data produce. Lists are read by forcing a
 * measure and layout, rows are found by the exact text of one of their views, and toasts are read
 * from the app's custom toast layout. Payment steps pick up each started screen by building it
 * from the intent TestServer.started gives for its class, so each click must really start that
 * screen. The server is started once for the whole class, and UserInfo's static lists are read to
 * check what the screens stored.
 */
package com.valvivio.shri_mh_chit.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.paymentview.ProcessedReceipts;
import com.valvivio.shri_mh_chit.quickpayment.QuickPaymentMake;
import com.valvivio.shri_mh_chit.quickpayment.QuickReceiptDetails;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.weipl.checkout.WLCheckoutActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Pending dues, my tickets and receipts, add ticket, payment history, from the customer home. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Splash, customer login with the email, then the customer home the login opens. */
    private static Activity home(String email) {
        // The login fragment must be shown before its fields exist, so the wait on its submit
        // button comes before the setText calls; home uses one password for every email.
        Activity login = TestServer.openLogin();
        login.findViewById(R.id.login_Btn_Cust).performClick();
        TestServer.idleUntil(() -> login.findViewById(R.id.login_frag_Btn_Cust) != null);
        ((EditText) login.findViewById(R.id.login_emailid_Cust)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_Cust)).setText("Chit@2024");
        login.findViewById(R.id.login_frag_Btn_Cust).performClick();
        // The login click only asks for the home screen; building it from the started intent
        // creates it, and setup runs it through create, start and resume.
        return Robolectric.buildActivity(MainActivityCust.class, TestServer.started(MainActivityCust.class)).setup().get();
    }

    /** Opens a home card and waits for the rows of the list it shows. */
    private static RecyclerView open(Activity a, int card, int list, int rows) {
        a.findViewById(card).performClick();
        RecyclerView rv = list(a, list);
        // Waits for exactly rows children, not at least, so the later row lookups see the complete
        // list.
        TestServer.idleUntil(() -> layout(rv).getChildCount() == rows);
        return rv;
    }

    private static RecyclerView list(Activity a, int id) {
        // The list view exists only once the card's screen is shown, so it is polled for rather
        // than looked up once.
        TestServer.idleUntil(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    private static RecyclerView layout(RecyclerView rv) {
        // Rows are bound only during layout; a fixed 1080-pixel width and an unspecified height
        // let the list lay out every row, so getChildCount counts all of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The row of the list whose view textId shows text. */
    private static View row(RecyclerView rv, int textId, String text) {
        // The whole text must match; the first matching row wins, and no match fails the test
        // naming the missing text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), textId).equals(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** The text of the app's latest custom toast, once it shows text. */
    private static String toast(String text) {
        // The latest toast may still be an earlier one, so the wait lasts until it shows this
        // exact text, leading and trailing spaces included.
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null && toastText().equals(text));
        return toastText();
    }

    private static String toastText() {
        View v = ShadowToast.getLatestToast().getView();
        // Error and success toasts use different text ids in their custom view; whichever one is
        // present is read.
        TextView t = v.findViewById(R.id.toast_error) != null ? v.findViewById(R.id.toast_error) : v.findViewById(R.id.toast_success);
        return t.getText().toString();
    }

    @Test
    public void pendingDues() {
        Activity a = home("ravi.kulkarni@example.com");
        // This customer has three pending rows: one with penal interest, one without, and one
        // whose status label is shown.
        RecyclerView rv = open(a, R.id.card_Due_Pay, R.id.pending_due_recycler_view, 3);
        View penal = row(rv, R.id.pend_pay_chit_id, "5100124010105");
        View plain = row(rv, R.id.pend_pay_chit_id, "5100224020103");
        View ho = row(rv, R.id.pend_pay_chit_id, "5100124010211");
        assertEquals("8200", text(penal, R.id.pend_pay_due_sub_amount));
        assertEquals("8650", text(penal, R.id.pend_pay_tot_inst_amt));
        assertEquals("Min. PI Amount : 150.00", text(penal, R.id.pend_pay_min_int_amount_pay));
        assertEquals("2500", text(plain, R.id.pend_pay_total_amount));
        // The row with its status label shown stays on screen but is left out of UserInfo's
        // payable list, which holds only the other two.
        assertEquals(View.VISIBLE, ho.findViewById(R.id.pend_pay_status_value).getVisibility());
        assertEquals(2, UserInfo.getMylist().size());
        assertTrue(UserInfo.getMylist().stream().noneMatch(r -> r.getStatus().equals("Contact HO")));

        // Clicking a row expands its details, where its amount fields are shown.
        penal.performClick();
        assertEquals(View.VISIBLE, penal.findViewById(R.id.pend_pay_chit_det_detail).getVisibility());
        View pay = a.findViewById(R.id.multipaymentBtn);
        // Each pay click stops at the first failing check with a toast, so values are fixed one
        // check at a time, starting with a penal amount below the row's 150.00 minimum.
        type(penal, R.id.pend_pay_due_int_amount, "100");
        pay.performClick();
        toast(" Minimum Penal Amount 150.00");
        type(penal, R.id.pend_pay_due_int_amount, "150");
        // With penal interest now at its minimum, 70000 on the other row exceeds that chit's
        // value.
        type(plain, R.id.pend_pay_due_sub_amount, "70000");
        pay.performClick();
        toast(" Sub Amount should not be Greater than Chit Value ");
        // Zero on the penal row and 5 on the other row are then refused as not a valid amount.
        type(penal, R.id.pend_pay_due_sub_amount, "0");
        type(penal, R.id.pend_pay_due_int_amount, "0");
        type(plain, R.id.pend_pay_due_sub_amount, "5");
        pay.performClick();
        toast(" Please Enter Valid Amount");

        type(penal, R.id.pend_pay_due_sub_amount, "4100");
        type(penal, R.id.pend_pay_due_int_amount, "200");
        type(plain, R.id.pend_pay_due_sub_amount, "1000");
        // A row's total is subscription plus penal interest: 4100 + 200 = 4300.
        assertEquals("4300", text(penal, R.id.pend_pay_total_amount));
        pay.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation sums both rows: 4300 + 1000 = 5300.
        assertEquals("Total Amount Rs.: 5300", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming starts the payment screen, which shows the same 5300 and one payment line per
        // row.
        Activity make = Robolectric.buildActivity(QuickPaymentMake.class, TestServer.started(QuickPaymentMake.class)).setup().get();
        assertEquals("5300.00", ((TextView) make.findViewById(R.id.amountdue_succ)).getText().toString());
        assertEquals(2, ((RecyclerView) make.findViewById(R.id.pay_list_detail)).getAdapter().getItemCount());
    }

    /** Meera's rows: PI minimum 200 of 400 with 4100 due, then PI minimum 30 of 90 with nothing due. */
    @Test
    public void pendingDuesCheckEachRowAgainstItsOwnPenalInterest() {
        Activity a = home("meera.kale@example.com");
        RecyclerView rv = open(a, R.id.card_Due_Pay, R.id.pending_due_recycler_view, 2);
        View first = row(rv, R.id.pend_pay_chit_id, "5100124010109");
        View paid = row(rv, R.id.pend_pay_chit_id, "5100224020114");
        assertEquals("0", text(paid, R.id.pend_pay_total_amount));

        // Each row's error comes from its own limits: 100 is above the second row's penal
        // allowance but below the first row's minimum, so a check using the wrong row's limits
        // would give the other message.
        type(paid, R.id.pend_pay_due_int_amount, "100");
        assertEquals(" Excess Penal Interest Amount Not Allowed ",
                String.valueOf(((EditText) paid.findViewById(R.id.pend_pay_due_int_amount)).getError()));
        type(first, R.id.pend_pay_due_int_amount, "100");
        assertEquals(" Minimum Penal Interest Amount to Pay : 200.00",
                String.valueOf(((EditText) first.findViewById(R.id.pend_pay_due_int_amount)).getError()));
        type(first, R.id.pend_pay_due_int_amount, "200");
        // With 200 accepted on the first row, the pay click still refuses the 100 left on the
        // second row, and no confirmation dialog opens.
        a.findViewById(R.id.multipaymentBtn).performClick();
        toast(" Excess Penal Interest Amount not Allowed ");
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void myTicketsAndReceipts() {
        Activity a = home("ravi.kulkarni@example.com");
        // All three tickets are listed, including the one whose status label is shown, unlike the
        // payable pending dues.
        RecyclerView rv = open(a, R.id.card_My_Ticket, R.id.ticket_view, 3);
        View ticket = row(rv, R.id.vt_summ_chit_id, "5100124010105");
        assertEquals(View.VISIBLE, row(rv, R.id.vt_summ_chit_id, "5100124010211").findViewById(R.id.vt_status).getVisibility());
        ticket.performClick();
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.vt_chi_det_det).getVisibility());
        // The name is compared with its trailing space.
        assertEquals("RAVI KULKARNI ", text(ticket, R.id.vt_cust_name));
        ticket.findViewById(R.id.vt_view_receipts).performClick();
        // Receipts open in their own screen; its two rows are matched by receipt number, so their
        // order is not checked.
        Activity receipts = Robolectric.buildActivity(ProcessedReceipts.class, TestServer.started(ProcessedReceipts.class)).setup().get();
        RecyclerView list = list(receipts, R.id.processed_rec_recycler_view);
        TestServer.idleUntil(() -> layout(list).getChildCount() == 2);
        View first = row(list, R.id.proc_rec_rctno, "100100002");
        assertEquals("5100124010105", text(first, R.id.proc_rec_chitid1));
        assertEquals("4100", text(first, R.id.proc_rec_amt));
        row(list, R.id.proc_rec_rctno, "100100001");
    }

    @Test
    public void addTicket() {
        Activity a = home("sachin.naik@example.com");
        a.findViewById(R.id.card_Add_Ticket).performClick();
        TestServer.idleUntil(() -> a.findViewById(R.id.signup_branch_Search_Auto_Text) != null);
        AutoCompleteTextView branch = a.findViewById(R.id.signup_branch_Search_Auto_Text);
        TestServer.idleUntil(() -> branch.getAdapter() != null);
        // Calls the item listener directly with the first suggestion's view, as a tap on it would,
        // since the dropdown is never shown.
        branch.getOnItemClickListener().onItemClick(null, branch.getAdapter().getView(0, null, (ViewGroup) branch.getParent()), 0, 0);
        type(a, R.id.group_number, "999999");
        type(a, R.id.ticket_number, "99");
        type(a, R.id.ticket_customer_name, "SACHIN NAIK");
        a.findViewById(R.id.new_ticket_submit).performClick();
        // A group and ticket the server does not know are refused with a toast.
        toast("Invalid Branch/Group/Ticket");

        type(a, R.id.group_number, "240101");
        type(a, R.id.ticket_number, "16");
        a.findViewById(R.id.new_ticket_submit).performClick();
        TestServer.idleUntil(() -> a.findViewById(R.id.add_new_otp).getVisibility() == View.VISIBLE);
        assertEquals("Ticket Customer Name : SACHIN NAIK", text(a, R.id.add_new_resdes));
        Fragment form = ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The code the screen expects is read from its fragment's otpcode field by reflection.
        String sms = ReflectionHelpers.getField(form, "otpcode");
        EditText otp = a.findViewById(R.id.add_new_registered_otp);
        // Picks a wrong code that cannot equal the expected one: 111111 when the expected code is
        // 000000, otherwise 000000.
        otp.setText(sms.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.add_new_otp_submitBtn).performClick();
        assertEquals("Invalid OTP", otp.getError().toString());
        otp.setText(sms);
        a.findViewById(R.id.add_new_otp_submitBtn).performClick();
        toast("Ticket added successfully");
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_new_id).getVisibility());

        // Back returns the home screen to its cards; My Tickets then lists two tickets, both found
        // by id.
        a.onBackPressed();
        RecyclerView rv = open(a, R.id.card_My_Ticket, R.id.ticket_view, 2);
        row(rv, R.id.vt_summ_chit_id, "5100124010115");
        row(rv, R.id.vt_summ_chit_id, "5100124010116");
    }

    @Test
    public void paymentHistory() {
        Activity ravi = home("ravi.kulkarni@example.com");
        ravi.findViewById(R.id.card_Pay_History).performClick();
        // A customer with no payments gets the empty-list message, so the wait is on no_record
        // being visible rather than on rows.
        TestServer.idleUntil(() -> ravi.findViewById(R.id.no_record) != null
                && ravi.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);

        // A second customer pays the single due as listed, with no amounts edited, and the history
        // then shows that receipt.
        Activity a = home("anil.more@example.com");
        open(a, R.id.card_Due_Pay, R.id.pending_due_recycler_view, 1);
        a.findViewById(R.id.multipaymentBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity make = Robolectric.buildActivity(QuickPaymentMake.class, TestServer.started(QuickPaymentMake.class)).setup().get();
        ((RadioButton) make.findViewById(R.id.rad_WorldLine)).setChecked(true);
        ((CheckBox) make.findViewById(R.id.terms_conditions)).setChecked(true);
        // Marks the next checkout as paid, so the pay click leads to the receipt screen, whose
        // start is awaited but not built.
        WLCheckoutActivity.setNextPaymentPaid(true);
        make.findViewById(R.id.paymentsuccBtn).performClick();
        TestServer.started(QuickReceiptDetails.class);

        a.onBackPressed();
        // After back, the history card is opened and exactly one receipt row is expected.
        RecyclerView rv = open(a, R.id.card_Pay_History, R.id.paymenthist_recycler_view, 1);
        View receipt = row(rv, R.id.pay_hist_chit_id, "5100224020108");
        assertEquals("2500", text(receipt, R.id.pay_hist_rcpt_amount));
        assertEquals("Success", text(receipt, R.id.pay_hist_status));
    }
}
