/*
 * Exercises direct payment without login against TestServer: a due is looked up by branch, group
 * and ticket or by mobile number, unlocked with the OTP the screen holds, paid from the payment
 * form through a checkout set to succeed or not, and ends on a receipt or a failure screen. The
 * helpers chain in that order: openQuickPay waits for the branch list, lookUpTicket submits and
 * returns the result screen or null, enterOtp unlocks it and returns the first due row, and next
 * builds each screen from the intent its predecessor started. UserInfo's static lists hold the
 * rows and receipts the screens share, and api asks the server directly to confirm that payments
 * lowered the dues.
 */
package com.valvivio.shri_mh_chit.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.razorpay.Checkout;
import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.login.LoginActivity;
import com.valvivio.shri_mh_chit.quickpayment.QuickPayFailedDetails;
import com.valvivio.shri_mh_chit.quickpayment.QuickPaymentActivity;
import com.valvivio.shri_mh_chit.quickpayment.QuickPaymentMake;
import com.valvivio.shri_mh_chit.quickpayment.QuickPaymentSucc;
import com.valvivio.shri_mh_chit.quickpayment.QuickReceiptDetails;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;
import com.weipl.checkout.WLCheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Quick payment, from the splash screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class QuickPaymentTest {

    @Test
    public void lookupByGroupAndTicketNeedsTheOtpAndShowsOneDue() throws Exception {
        QuickPaymentActivity quick = openQuickPay();
        TabLayout tabs = quick.findViewById(R.id.tabs);
        // The screen has two tabs: lookup by ticket, used here, and lookup by mobile.
        assertEquals(2, tabs.getTabCount());
        lookUpTicket(quick, "999999", "99");
        // An unknown group and ticket start no screen, so lookUpTicket returns null and the
        // refusal shows only as a toast.
        assertEquals("No Record.", toast());

        QuickPaymentSucc succ = lookUpTicket(quick, "240301", "14");
        // The first OTP is kept so the test can show that a resend replaces it.
        String otp = UserInfo.getUserdetail().getUserdetail().get(0).getOtp();
        assertEquals(View.VISIBLE, succ.findViewById(R.id.quick_pay_otp).getVisibility());
        EditText otpField = succ.findViewById(R.id.quick_registered_otp);
        otpField.setText("12345");
        succ.findViewById(R.id.quick_pay_otp_submitBtn).performClick();
        assertEquals("Invalid OTP", otpField.getError().toString());

        succ.findViewById(R.id.quick_otp_resend).performClick();
        // Resending changes the screen's quickotp field; after that the first code is refused, and
        // enterOtp types the new one.
        TestServer.idleUntil(() -> !otp.equals(ReflectionHelpers.getField(succ, "quickotp")));
        otpField.setText(otp);
        succ.findViewById(R.id.quick_pay_otp_submitBtn).performClick();
        assertEquals("Invalid OTP", otpField.getError().toString());
        View row = enterOtp(succ);
        assertEquals("5100324030114", text(row, R.id.user_info_chit_id));
        // The row shows 6000 due and a 6200 instalment total, but its payable total stays 6000
        // while no penal interest is typed.
        assertEquals("6000", text(row, R.id.user_info_inst_due_amt));
        assertEquals("6200", text(row, R.id.user_info_tot_inst_amt));
        assertEquals("6000", text(row, R.id.user_info_total_amount));
    }

    @Test
    public void lookupByMobileRefusesShortAndUnknownNumbersAndShowsSeveralDues() throws Exception {
        QuickPaymentActivity quick = openQuickPay();
        ((ViewPager) quick.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the pager create the mobile tab's page before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText mobile = quick.findViewById(R.id.quick_mobile_number);
        mobile.setText("98333");
        quick.findViewById(R.id.quick_new_mobile_submit).performClick();
        // The length check runs before any request, so its error is set on the field at once.
        assertEquals("Mobile No Should be 10 Digits", mobile.getError().toString());
        mobile.setText("9999999999");
        quick.findViewById(R.id.quick_new_mobile_submit).performClick();
        // An unknown number needs a server round trip, so the toast is awaited; its text differs
        // from the ticket tab's refusal.
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Record ", toast());

        mobile.setText("9833333304");
        quick.findViewById(R.id.quick_new_mobile_submit).performClick();
        QuickPaymentSucc succ = next(QuickPaymentSucc.class);
        RecyclerView list = succ.findViewById(R.id.quick_payment_list);
        enterOtp(succ);
        // Two dues for one number use the several-dues layout, whose view ids end in _multi.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("5100124010221", text(first, R.id.user_info_chit_id_multi));
        assertEquals("2250", text(first, R.id.user_info_inst_due_amt_multi));
        assertEquals("2370", text(first, R.id.user_info_tot_inst_amt_multi));
        assertEquals("Min. PI Amount : 40.00", text(first, R.id.user_info_min_int_amount_pay_multi));
        assertEquals("5100324030122", text(second, R.id.user_info_chit_id_multi));
        assertEquals("3000", text(second, R.id.user_info_tot_inst_amt_multi));
    }

    @Test
    public void unpaidPaymentIsRecordedAsFailed() throws Exception {
        QuickPaymentSucc succ = lookUpTicket(openQuickPay(), "240301", "14");
        View row = enterOtp(succ);
        // Paying with the penal field empty is refused, naming the chit and its 50.00 minimum.
        row.findViewById(R.id.user_info_pay_button).performClick();
        assertEquals("5100324030114 Minimum Penal Interest Amount to Pay : 50.00", toast());
        ((EditText) row.findViewById(R.id.user_info_due_int_amount)).setText("50");
        row.findViewById(R.id.user_info_pay_button).performClick();
        QuickPaymentMake make = next(QuickPaymentMake.class);
        // The payment form shows due plus penal interest typed: 6000 + 50 = 6050.00.
        assertEquals("6050.00", text(make.getWindow().getDecorView(), R.id.amountdue_succ));

        EditText email = make.findViewById(R.id.quick_emailid_succ);
        EditText mobile = make.findViewById(R.id.quick_mobileno_succ);
        View pay = make.findViewById(R.id.paymentsuccBtn);
        // Each click stops at the first failing check, so fields are fixed in order: email empty,
        // email malformed, mobile missing, mobile short, no gateway, terms not accepted.
        pay.performClick();
        assertEquals("Enter Email id ", email.getError().toString());
        email.setText("mahesh.rane@");
        pay.performClick();
        assertEquals("Enter valid Email id", email.getError().toString());
        email.setText("mahesh.rane@example.com");
        pay.performClick();
        assertEquals("Enter Mobile No", mobile.getError().toString());
        mobile.setText("98333");
        pay.performClick();
        assertEquals("Mobile No Should be 10 Digits", mobile.getError().toString());
        mobile.setText("9833333301");
        pay.performClick();
        assertEquals("Payment Gateway Not Selected. Please Select Any Payment Gateway", toast());
        make.findViewById(R.id.rad_RazorPay).performClick();
        pay.performClick();
        assertEquals("Please Select Terms and Condition.", toast());

        make.findViewById(R.id.terms_conditions).performClick();
        pay.performClick();
        // No paid result is set for the checkout before this click, and the failed-details screen
        // follows with the failure status.
        QuickPayFailedDetails failed = next(QuickPayFailedDetails.class);
        assertEquals("Transaction Failed: failed", text(failed.getWindow().getDecorView(), R.id.rct_quck_status));
    }

    @Test
    public void paidQuickPaymentShowsReceiptsAndLowersTheDues() throws Exception {
        View row = enterOtp(lookUpTicket(openQuickPay(), "240301", "15"));
        // This ticket has no penal minimum to meet, so pay goes through with the penal field
        // empty.
        row.findViewById(R.id.user_info_pay_button).performClick();
        QuickPaymentMake make = next(QuickPaymentMake.class);
        ((EditText) make.findViewById(R.id.quick_emailid_succ)).setText("lata.kadam@example.com");
        ((EditText) make.findViewById(R.id.quick_mobileno_succ)).setText("9833333302");
        make.findViewById(R.id.rad_WorldLine).performClick();
        make.findViewById(R.id.terms_conditions).performClick();
        // Marks the next checkout as paid, so the click leads to the receipt screen.
        WLCheckoutActivity.setNextPaymentPaid(true);
        make.findViewById(R.id.paymentsuccBtn).performClick();

        View receipt = receipt(next(QuickReceiptDetails.class));
        assertEquals("5100324030115", text(receipt, R.id.pay_succ_chit_id));
        assertEquals("3000", text(receipt, R.id.pay_succ_paid_amount));
        // The receipt's transaction id must equal the one the app stored in UserInfo.
        assertEquals(UserInfo.getTransaction_Id(), text(receipt, R.id.pay_succ_transaction_id));
        // Asking the server again for the same ticket shows nothing left due, so the payment
        // reached the server and not only the screen.
        QuickPaymentResponse.Userdetail due = api().getQuickPayamttktDetails("MH", "1003", "240301", "15")
                .execute().body().getUserdetail().get(0);
        assertEquals(0, due.getAmt_due());
    }

    @Test
    public void paymentFromTheCustomersPendingDues() throws Exception {
        LoginActivity login = TestServer.openLogin();
        login.findViewById(R.id.login_Btn_Cust).performClick();
        // Idling runs the switch to the customer login fragment before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.login_emailid_Cust)).setText("sunita.patil@example.com");
        ((EditText) login.findViewById(R.id.login_password_Cust)).setText("Chit@2024");
        login.findViewById(R.id.login_frag_Btn_Cust).performClick();
        MainActivityCust home = next(MainActivityCust.class);
        home.findViewById(R.id.card_Due_Pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.pending_due_recycler_view);
        // Waits for both pending rows to be laid out; the first one carries penal interest.
        TestServer.idleUntil(() -> layout(list).getChildCount() == 2);
        View penal = list.getChildAt(0);
        assertEquals("5100124010107", text(penal, R.id.pend_pay_chit_id));
        ((EditText) penal.findViewById(R.id.pend_pay_due_int_amount)).setText("100");
        home.findViewById(R.id.multipaymentBtn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first row gets penal interest, 100, and the confirmed 7200 includes it.
        assertEquals("Total Amount Rs.: 7200", text(confirm.getWindow().getDecorView(), android.R.id.message));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        QuickPaymentMake make = next(QuickPaymentMake.class);
        // The form is prefilled with the logged-in customer's email, so only gateway and terms are
        // set.
        assertEquals("sunita.patil@example.com", text(make.getWindow().getDecorView(), R.id.quick_emailid_succ));
        make.findViewById(R.id.rad_RazorPay).performClick();
        make.findViewById(R.id.terms_conditions).performClick();
        Checkout.setNextPaymentPaid(true);
        make.findViewById(R.id.paymentsuccBtn).performClick();
        receipt(next(QuickReceiptDetails.class));
        // One receipt per paid row: two rows give two receipts.
        assertEquals(2, UserInfo.getRctdetails().size());
        for (PendingDuePaymentResponse t : api().getTktPayamtDetails("sunita.patil@example.com").execute().body().getTicket()) {
            // The chit id is the failure message, so a failing check names the ticket still owing.
            assertEquals(t.getChitid(), 0, t.getAmt_due());
        }
    }

    /** A reused row holder shows and stores only its new row's amounts, limits and views. */
    @Test
    public void oneDueKeepsItsOwnAmountsWhenItsHolderIsReused() throws Exception {
        QuickPaymentSucc succ = lookUpTicket(openQuickPay(), "240301", "14");
        View first = enterOtp(succ);
        RecyclerView list = succ.findViewById(R.id.quick_payment_list);
        // This is the list the adapter shows, so adding to it and notifying the insert shows a
        // second row.
        List<QuickPaymentResponse.Userdetail> rows = UserInfo.getUserdetail().getUserdetail();
        QuickPaymentResponse.Userdetail paidUp = api().getQuickPayamttktDetails("MH", "1002", "240201", "25")
                .execute().body().getUserdetail().get(0);
        // With its due set to 0, the added row's total shows 0 and penal interest typed on it is
        // checked against its own limit.
        paidUp.setAmt_due(0);
        rows.add(paidUp);
        // Without an animator the inserted row is laid out at once and no view is held back for an
        // animation.
        list.setItemAnimator(null);
        list.getAdapter().notifyItemInserted(1);
        View second = layout(list).getChildAt(1);
        assertEquals("0", text(second, R.id.user_info_total_amount));
        ((EditText) first.findViewById(R.id.user_info_due_int_amount)).setText("80");
        EditText interest = second.findViewById(R.id.user_info_due_int_amount);
        interest.setText("30");
        assertEquals(" Excess Penal Interest Amount Not Allowed ", interest.getError().toString());

        // After the swap, the view that showed the second row shows the first: its penal field is
        // empty again and its total is the first row's 6000, not the 30 or 0 it held.
        recycleRows(list);
        assertSame(second, list.getChildAt(0));
        assertEquals("", text(second, R.id.user_info_due_int_amount));
        assertEquals("6000", text(second, R.id.user_info_total_amount));
        // The view that held the first row now shows the added row and hides its penal interest
        // panel.
        assertEquals(View.GONE, first.findViewById(R.id.user_info_pi_pay_layout).getVisibility());
        ((EditText) first.findViewById(R.id.user_info_due_int_amount)).setText("40");
        // The 40 typed in that reused view updates only the added row, 0 due + 40 = 40, while the
        // first row stores no penal interest and its 6000 total.
        assertEquals(0, rows.get(0).getMod_pi_due());
        assertEquals(6000, rows.get(0).getMod_tot_due());
        assertEquals(40, rows.get(1).getMod_tot_due());
    }

    /** With several dues, each row keeps its own amounts, limits and views when holders are reused. */
    @Test
    public void severalDuesKeepTheirOwnAmountsWhenHoldersAreReused() throws Exception {
        QuickPaymentActivity quick = openQuickPay();
        ((ViewPager) quick.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) quick.findViewById(R.id.quick_mobile_number)).setText("9833333304");
        quick.findViewById(R.id.quick_new_mobile_submit).performClick();
        QuickPaymentSucc succ = next(QuickPaymentSucc.class);
        // One mobile number with two dues gives two rows in the several-dues layout.
        View first = enterOtp(succ);
        RecyclerView list = succ.findViewById(R.id.quick_payment_list);
        View second = list.getChildAt(1);
        List<QuickPaymentResponse.Userdetail> rows = UserInfo.getUserdetail().getUserdetail();
        ((EditText) first.findViewById(R.id.user_info_due_int_amount_multi)).setText("50");
        list.setItemAnimator(null);
        // Rebinding the second row after 50 is typed on the first must leave the second's total at
        // its own 3000.
        list.getAdapter().notifyItemChanged(1);
        layout(list);
        assertEquals(3000, rows.get(1).getMod_tot_due());
        EditText interest = second.findViewById(R.id.user_info_due_int_amount_multi);
        interest.setText("10");
        // 10 exceeds the second row's own penal limit, whatever the first row allows.
        assertEquals(" Excess Penal Interest Amount Not Allowed ", interest.getError().toString());

        // After the swap the second row's view shows the first row with an empty penal field, and
        // the first row's view hides its penal panel.
        recycleRows(list);
        assertSame(second, list.getChildAt(0));
        assertEquals("", text(second, R.id.user_info_due_int_amount_multi));
        assertEquals(View.GONE, first.findViewById(R.id.user_info_pi_pay_layout_multi).getVisibility());
        ((EditText) first.findViewById(R.id.user_info_due_int_amount_multi)).setText("20");
        // 20 typed in the reused view lands on the second row, 3000 + 20 = 3020, while the first
        // row is back to 2250 with no penal interest.
        assertEquals(0, rows.get(0).getMod_pi_due());
        assertEquals(2250, rows.get(0).getMod_tot_due());
        assertEquals(3020, rows.get(1).getMod_tot_due());
    }

    /** Leaving direct pay while a lookup (by ticket, then by mobile) is pending doesn't crash the app. */
    @Test
    public void leavingWhileALookupIsPendingDoesNotCrash() throws Exception {
        for (int tab = 0; tab < 2; tab++) {
            // Each pass opens the screen afresh: pass 0 looks up by ticket, pass 1 by mobile, both
            // with values the server does not know.
            TestServer.openLogin().findViewById(R.id.direct_pay_Btn).performClick();
            ActivityController<QuickPaymentActivity> controller = Robolectric.buildActivity(
                    QuickPaymentActivity.class, TestServer.started(QuickPaymentActivity.class)).setup();
            QuickPaymentActivity quick = controller.get();
            if (tab == 0) {
                AutoCompleteTextView branch = quick.findViewById(R.id.signup_branch_Search_Auto_Text);
                TestServer.idleUntil(() -> branch.getAdapter() != null);
                TextView item = new TextView(quick);
                item.setText("DADAR");
                branch.setText("DADAR");
                branch.getOnItemClickListener().onItemClick(null, item, 0, 0);
                ((EditText) quick.findViewById(R.id.quick_group_number)).setText("999999");
                ((EditText) quick.findViewById(R.id.quick_ticket_number)).setText("99");
                quick.findViewById(R.id.quick_new_ticket_submit).performClick();
            } else {
                ((ViewPager) quick.findViewById(R.id.viewpager)).setCurrentItem(1);
                shadowOf(Looper.getMainLooper()).idle();
                ((EditText) quick.findViewById(R.id.quick_mobile_number)).setText("9999999999");
                quick.findViewById(R.id.quick_new_mobile_submit).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The screen is left and destroyed while the lookup's reply is still on its way; the
            // test passes if that reply's arrival throws nothing.
            quick.onBackPressed();
            controller.pause().stop().destroy();
            for (int i = 0; i < 60; i++) { // about 3 s, for the lookup's reply to arrive
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
    }

    private static ApiInterface api() {
        // Talks to the server directly, outside any screen, to read dues after a payment.
        return ConnectToService.newInstance().getClient().create(ApiInterface.class);
    }

    private static QuickPaymentActivity openQuickPay() {
        TestServer.openLogin().findViewById(R.id.direct_pay_Btn).performClick();
        QuickPaymentActivity quick = next(QuickPaymentActivity.class);
        AutoCompleteTextView branch = quick.findViewById(R.id.signup_branch_Search_Auto_Text);
        // Branch suggestions come from the server, and a lookup needs them loaded before a branch
        // can be picked.
        TestServer.idleUntil(() -> branch.getAdapter() != null);
        return quick;
    }

    /** Picks DADAR from the branch list, types group and ticket and submits. */
    private static QuickPaymentSucc lookUpTicket(QuickPaymentActivity quick, String group, String ticket) {
        // Clears earlier toasts so the wait below cannot end on a stale one.
        ShadowToast.reset();
        AutoCompleteTextView branch = quick.findViewById(R.id.signup_branch_Search_Auto_Text);
        // The listener is handed a view showing DADAR, as a tap on that suggestion would give, and
        // the field text is set to match.
        TextView item = new TextView(quick);
        item.setText("DADAR");
        branch.setText("DADAR");
        branch.getOnItemClickListener().onItemClick(null, item, 0, 0);
        ((EditText) quick.findViewById(R.id.quick_group_number)).setText(group);
        ((EditText) quick.findViewById(R.id.quick_ticket_number)).setText(ticket);
        quick.findViewById(R.id.quick_new_ticket_submit).performClick();
        // A refused lookup shows a toast and starts nothing; a found one starts the result screen,
        // so either ends the wait, and null is returned on refusal.
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null || peek() != null);
        return peek() == null ? null : next(QuickPaymentSucc.class);
    }

    /** Types the OTP that the lookup sent and returns the first due shown. */
    private static View enterOtp(QuickPaymentSucc succ) {
        ((EditText) succ.findViewById(R.id.quick_registered_otp)).setText(
                (String) ReflectionHelpers.getField(succ, "quickotp"));
        succ.findViewById(R.id.quick_pay_otp_submitBtn).performClick();
        // quick_pay_id is the panel holding the dues, shown only once the OTP is accepted.
        assertEquals(View.VISIBLE, succ.findViewById(R.id.quick_pay_id).getVisibility());
        return layout(succ.findViewById(R.id.quick_payment_list)).getChildAt(0);
    }

    private static View receipt(QuickReceiptDetails details) {
        RecyclerView list = details.findViewById(R.id.pay_suc_recycle_view);
        // Receipts load from the server, so the wait is for at least one laid-out row.
        TestServer.idleUntil(() -> layout(list).getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static RecyclerView layout(RecyclerView list) {
        // Width is fixed and height capped at 4000 pixels, room for the rows these tests show, so
        // each is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** A new layout manager takes the list's two holders back from the recycled pool, each for the other row. */
    private static void recycleRows(RecyclerView list) {
        // Replacing the layout manager detaches the current views into the recycled pool; the
        // layout below binds them again.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        layout(list);
    }

    private static Intent peek() {
        // Peeking leaves the intent queued, so next can still take it afterwards.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits for the next started activity, checks its class and creates it. */
    private static <T extends Activity> T next(Class<T> type) {
        T activity = Robolectric.buildActivity(type, TestServer.started(type)).setup().get();
        // Idling after setup runs the work the new screen posted while starting, before the test
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String toast() {
        assertTrue(ShadowToast.getLatestToast() != null);
        // Only the error toast's text view is read, so each toast checked through this helper is
        // an error toast.
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_error);
    }
}
