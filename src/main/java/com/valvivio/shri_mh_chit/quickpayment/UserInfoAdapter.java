/*
 * Lists a customer's chit accounts in a RecyclerView, one row per entry of the response's user
 * detail list, and lets the user edit the subscription and penal interest amounts to pay for each
 * row. onBindViewHolder fills the read-only fields, prefills the editable ones, then attaches two
 * TextWatchers that recompute the row's total on each keystroke. The totals are written back into
 * the list item through its mod setters. The adapter's public int fields are scratch state shared
 * by every row, so their values belong to whichever bind or keystroke ran last. A pay button click
 * hands the whole response and the row position to the listener, which reads the stored mod
 * amounts from the same objects.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;

/**
 * The adapter is itself the click listener for every row's pay button; the row is told apart by
 * the tag set at bind.
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Read by getItemCount and every bind, and written through the items' mod setters by both
     * watchers, so edits land in the caller's own response object.
     */
    private final QuickPaymentResponse quickPaymentResponses;
    /**
     * Receives pay button clicks from onClick.
     */
    private final QuickPaymentAdapterListener quickPaymentAdapterListener;
    /**
     * Scratch amounts shared by all rows: each bind and each keystroke in any row overwrites them,
     * so they only hold the figures of the last row touched. The lasting per-row results are the
     * item's mod fields.
     */
    public int sub_due_amount;
    public int int_due_amount;
    public int total_due_amount;
    public int pi_due_amount;

    /**
     * Minimum penal interest of the row whose interest was edited last (at bind, of the last row
     * bound whose pi_due is positive). A value above zero switches the interest watcher into the
     * branch that enforces a minimum.
     */
    public int conditional_int_amount;

    /**
     * Both references are kept as given; nothing is copied, so the listener later receives the
     * same response that was passed in here.
     */
    UserInfoAdapter(QuickPaymentResponse quickPaymentResponses, QuickPaymentAdapterListener quickPaymentAdapterListener) {
        this.quickPaymentResponses = quickPaymentResponses;
        this.quickPaymentAdapterListener = quickPaymentAdapterListener;
    }

    /**
     * Called with the clicked button, the full response and the position that was bound to that
     * button's row.
     */
    public interface QuickPaymentAdapterListener {
        void onQuickPaymentItemClick(View v, QuickPaymentResponse qpymtdata, int pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfoadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every getter here indexes getUserdetail() by the bind position, so the list must not
        // change size between getItemCount and binding.
        // A recycled holder still carries the watchers of the row it showed before. They are
        // removed first, so neither the text set below nor later typing reaches that row.
        holder.sub_amount.removeTextChangedListener(holder.sub_watcher);
        holder.int_amount.removeTextChangedListener(holder.int_watcher);
        // The read-only fields show the item's values as they are. Numeric ones go through
        // String.valueOf, since TextView.setText(int) would treat the int as a string resource id.
        holder.cust_name.setText(quickPaymentResponses.getUserdetail().get(position).getCus_name());
        holder.chit_id.setText(quickPaymentResponses.getUserdetail().get(position).getChitid());
        holder.chit_val.setText(quickPaymentResponses.getUserdetail().get(position).getChit_val());
        holder.inst_no.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getInst_no()));
        holder.inst_paid.setText(quickPaymentResponses.getUserdetail().get(position).getInst_paid());
        holder.nxt_act_dt.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getPeriod_auct()));
        holder.pre_bid_amt.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getBid_amt()));
        holder.inst_amt_due.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getAmt_due()));
        holder.inerest.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getPi_due()));
        holder.total_due.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getDue()));
        holder.chit_status.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getChit_status()));

        // The editable subscription field is prefilled with the full amount due only when
        // something is due. Otherwise it is left blank and counts as 0.
        if (quickPaymentResponses.getUserdetail().get(position).getAmt_due() > 0) {
            holder.sub_amount.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getAmt_due()));
            // mod_amt_due is parsed back from the text just set, so it equals amt_due; a row paid
            // untouched carries the full subscription. With amt_due 0 or less, mod_amt_due is not
            // set here and keeps whatever the item already held.
            quickPaymentResponses.getUserdetail().get(position).setMod_amt_due(Integer.parseInt(holder.sub_amount.getText().toString()));
            sub_due_amount = Integer.parseInt(String.valueOf(holder.sub_amount.getText()));

        } else {
            holder.sub_amount.setText("");
            sub_due_amount = 0;
        }
        // The minimum penal interest line is filled only when some penal interest is due. In this
        // method pi_due_amount is updated only on this path. The interest field starts blank and
        // the line hidden on every bind, so a recycled holder shows nothing of its earlier row.
        int_due_amount = 0;
        holder.pi_layout.setVisibility(View.GONE);
        if (quickPaymentResponses.getUserdetail().get(position).getPi_due() > 0) {
            pi_due_amount = quickPaymentResponses.getUserdetail().get(position).getPi_due();
            holder.int_amount.setText("");

            // The minimum read here becomes the shared value until another bind or an interest
            // keystroke replaces it.
            conditional_int_amount = quickPaymentResponses.getUserdetail().get(position).getCon_pi_due();
              if(!Integer.toString(conditional_int_amount).equals("") && conditional_int_amount != 0) {
                  // pi_layout is only made visible here, for a row with a minimum.
                  holder.pi_layout.setVisibility(View.VISIBLE);
                      // With con_pi_due 250 the line reads "Min. PI Amount : 250.00".
                      holder.cond_pi_due.setText("Min. PI Amount : " + conditional_int_amount + ".00");
              }else{
                  // Clears the text a recycled holder may still show from an earlier row.
                  holder.cond_pi_due.setText("");
              }
        } else {
            // No interest is due, so the field stays blank and counts as 0 in both watchers.
            holder.int_amount.setText("");
        }
        // The initial total is the subscription amount alone, as the interest field starts blank.
        // With amt_due 1500, the total shown is 1500.
        total_due_amount = sub_due_amount + int_due_amount;
        // The mod total is stored before any edit, so a row paid without touching the fields still
        // carries its total, and the mod interest matches the blank field.
        quickPaymentResponses.getUserdetail().get(position).setMod_tot_due(total_due_amount);
        // Storing 0 here keeps mod_pi_due in step with the blank interest field from the first
        // bind on.
        quickPaymentResponses.getUserdetail().get(position).setMod_pi_due(int_due_amount);
        holder.total_amount.setText(String.valueOf(total_due_amount));

        // The tag is the bind position; onClick parses it back, so it must stay an Integer.
        holder.paymentsuccBtn.setOnClickListener(this);
        holder.paymentsuccBtn.setTag(position);
        // Each bind requests focus for its own subscription field.
        holder.sub_amount.requestFocus();

        // Each bind adds one watcher per field and keeps it in the holder, which removes it again
        // at its next bind.
        holder.sub_amount.addTextChangedListener(holder.sub_watcher = new TextWatcher() {
            // Read once, when this watcher is created during the bind, and used for every write
            // the watcher makes, so each watcher stays tied to the row of the bind that created
            // it.
            int adapterPosition = holder.getAdapterPosition();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the total from the new subscription text and the current interest field
            // text, then stores mod_amt_due and mod_tot_due. mod_pi_due is not written here; it
            // keeps what the bind or the interest watcher stored.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text that is not a plain int, such as a sign alone or a value beyond the int
                // range, throws and leaves the row nothing to pay until it is corrected.
                try {
                    // A non-empty subscription is split by the interest field's state: blank, zero
                    // or positive. Blank and zero interest give a total equal to the subscription
                    // alone.
                    if (!charSequence.toString().equals("")) {
                        int x = Integer.parseInt(charSequence.toString());

                        // Example: interest blank, typing 1500 gives sub_due_amount 1500, total
                        // 1500, and stores 1500 in both mod_amt_due and mod_tot_due.
                        if (holder.int_amount.getText().toString().equals("")) {
                            int_due_amount = 0;
                            if (Integer.toString(x).equals("")) {// if x is empty string
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            } else if (x == 0) {//if x is zero value
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            } else if (x > 0) {//if x is value greater than zero
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                total_due_amount = sub_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            }
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_amt_due(sub_due_amount);
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) == 0) {
                            int_due_amount = 0;
                            if (holder.sub_amount.getText().toString().equals("")) {//if holder.sub_amount is empty string
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            } else if (x == 0) {//if x is zero value
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            } else if (x > 0) {//if x is value greater than zero
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                total_due_amount = sub_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            }
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_amt_due(sub_due_amount);
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);

                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) > 0) {
                            int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());

                            if (Integer.toString(x).equals("")) {
                                sub_due_amount = 0;
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            } else if (x == 0) {
                                sub_due_amount = 0;
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            } else if (x > 0) {
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                            }
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_amt_due(sub_due_amount);
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                        }
                    } else if (charSequence.toString().equals("")) {
                        sub_due_amount = 0;
                        if (holder.int_amount.getText().toString().equals("")) {// if interest amount is empty
                            int_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount.setText("0");

                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) == 0) {//if interest amount is zero
                            int_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount.setText("0");

                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) > 0) {// if interest amount is greater than zero
                            int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                            total_due_amount = int_due_amount;
                            holder.total_amount.setText(Integer.toString(total_due_amount));
                        }
                        quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_amt_due(sub_due_amount);
                        quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                    }
                } catch (NumberFormatException nfe) {
                    // Only the total is zeroed; mod_amt_due keeps the last value this watcher
                    // stored for the row.
                    holder.total_amount.setText("0");
                    quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.int_amount.addTextChangedListener(holder.int_watcher = new TextWatcher() {
            // Captured once at creation, as in the subscription watcher, so the per-row limits
            // below are read for the row of this bind.
            int adapterPosition = holder.getAdapterPosition();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the total from the new interest text and the current subscription field,
            // checks it against the row's limits, and stores mod_pi_due and mod_tot_due.
            // mod_amt_due is left to the subscription watcher.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The limits are those of this watcher's row, not of the row bound last.
                pi_due_amount = quickPaymentResponses.getUserdetail().get(adapterPosition).getPi_due();
                conditional_int_amount = quickPaymentResponses.getUserdetail().get(adapterPosition).getCon_pi_due();
                try {
                    // A non-empty interest is split by the subscription field's state: blank, zero
                    // or positive. In each case the same limit checks follow, and only the
                    // subscription part of the total differs.
                    if (!charSequence.toString().equals("")) {
                        int y = Integer.parseInt(charSequence.toString());

                        if (holder.sub_amount.getText().toString().equals("") || TextUtils.isEmpty(holder.sub_amount.getText().toString())) {//If holder.sub_amount is empty value
                            sub_due_amount = 0;
                            // With a minimum, the checks run in order: above pi_due is flagged as
                            // excess, from the minimum up to pi_due passes, and below the minimum
                            // is flagged. Example with pi_due 500 and minimum 200, subscription
                            // blank: 600 flags excess, 300 passes, 150 flags the minimum, and each
                            // shows the typed value as the total.
                            if (conditional_int_amount > 0) { //Condition Allow
                                if (y > pi_due_amount) {// if y is greater than pi_due_amount
                                    // setError only marks the field; the excess amount still goes
                                    // into int_due_amount, the total and the stored mod fields.
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y >= conditional_int_amount) { //if y is greater than or equals to conditional_int_amount
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y > 0) { // if y is greater than zero
                                    // The shortfall is flagged, yet the typed amount is still
                                    // counted and stored.
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount.getText().toString().equals("")) {//if interest amount is empty value
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    sub_due_amount = 0;
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                } else if (y == 0) { //if y is zero value
                                    // Zero interest is below any positive minimum, so it is
                                    // flagged too, and the total falls to 0 since the subscription
                                    // is blank.
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                }
                            } else {// Condition Not Allow
                                if (y > pi_due_amount) { // if y is greater than pi_due_amount,excess amount not allow
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y > 0) {// y is greater than zero,Interest due is less than pi_due
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount.getText().toString().equals("")) {//interest amount is empty
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                } else if (y == 0) { //y is zero value
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                }
                            }
                            // The row keeps the interest typed and the recomputed total, whether
                            // or not an error was set.
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_pi_due(int_due_amount);
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                        } else if (Integer.parseInt(holder.sub_amount.getText().toString()) == 0) {//if holder.sub_amount is zero value
                            sub_due_amount = 0;
                            if (conditional_int_amount > 0) { //Condition Allow
                                if (y > pi_due_amount) {// if y is greater than pi_due_amount
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y >= conditional_int_amount) { //if y is greater than or equals to conditional_int_amount
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y > 0) { // if y is greater than zero
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount.getText().toString().equals("")) {//if interest amount is empty value
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    sub_due_amount = 0;
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                } else if (y == 0) { //if y is zero value
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                }
                            } else {// Condition Not Allow
                                if (y > pi_due_amount) { // if y is greater than pi_due_amount,excess amount not allow
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y > 0) {// y is greater than zero,Interest due is less than pi_due
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount.getText().toString().equals("")) {//interest amount is empty
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                } else if (y == 0) { //y is zero value
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount.setText(Integer.toString(0));
                                }
                            }
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_pi_due(int_due_amount);
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                        } else if (Integer.parseInt(holder.sub_amount.getText().toString()) > 0) {//if holder.sub_amount is greater than zero
                            sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                            if (conditional_int_amount > 0) { //Condition Allow
                                if (y > pi_due_amount) {// if y is greater than pi_due_amount
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y >= conditional_int_amount) { //if y is greater than or equals to conditional_int_amount
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y > 0) { // if y is greater than zero
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount.getText().toString().equals("")) {//if interest amount is empty value
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y == 0) { //if y is zero value
                                    // With a positive subscription, zero interest still shows the
                                    // minimum message, but the total stays at the subscription
                                    // alone.
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                }
                            } else {// Condition Not Allow
                                if (y > pi_due_amount) { // if y is greater than pi_due_amount,excess amount not allow
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y > 0) {// y is greater than zero,Interest due is less than pi_due
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount.getText().toString().equals("")) {//interest amount is empty
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                } else if (y == 0) { //y is zero value
                                    // Example: subscription 1500 and interest 0 give a total of
                                    // 1500 with no error, as no minimum applies.
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                }
                            }
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_pi_due(int_due_amount);
                            quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                        }
                    } else if (charSequence.toString().equals("")) {
                        int_due_amount = 0;
                        // Parsing the subscription text can throw on a lone sign; the catch below
                        // then zeroes the total.
                        if (holder.sub_amount.getText().toString().equals("")) {//if holder.sub_amount is value empty
                            sub_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount.setText(Integer.toString(total_due_amount));
                        } else if (Integer.parseInt(holder.sub_amount.getText().toString()) == 0) {//if holder.sub_amount is zero value
                            sub_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount.setText(Integer.toString(total_due_amount));
                        } else if (Integer.parseInt(holder.sub_amount.getText().toString()) > 0) {//if holder.sub_amount is greater than zero
                            // Example: subscription 1500 and interest cleared gives total 1500 and
                            // stores mod_pi_due 0.
                            sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                            total_due_amount = sub_due_amount + int_due_amount;
                            holder.total_amount.setText(Integer.toString(total_due_amount));
                        }
                    }
                    // The empty-interest branch stores nothing of its own, so these two calls
                    // store its result; for the non-empty branches they write the same values
                    // again.
                    quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_pi_due(int_due_amount);
                    quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(total_due_amount);
                } catch (NumberFormatException nfe) {
                    // Text that is not a valid int leaves the row nothing to pay until corrected.
                    holder.total_amount.setText("0");
                    // Only the total is zeroed; mod_pi_due keeps the last value stored for the
                    // row.
                    quickPaymentResponses.getUserdetail().get(adapterPosition).setMod_tot_due(0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Holds the row's views so binding does not look them up again, plus the two watchers
     * currently attached.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pi_layout;
        TextView chit_id, cust_name, chit_val, inst_no, inst_paid, nxt_act_dt, pi_caption,cond_pi_due;
        TextView pre_bid_amt, inst_amt_due, inerest, total_due, total_amount,chit_status;
        EditText sub_amount, int_amount;
        /**
         * Set at each bind and removed at the start of the next, so one holder never carries more
         * than one watcher per field.
         */
        TextWatcher sub_watcher, int_watcher;
        Button paymentsuccBtn;

        /**
         * Every view is looked up once here; a missing id in the row layout would leave its field
         * null and fail at the first bind.
         */
        ViewHolder(View view) {
            super(view);
            paymentsuccBtn = view.findViewById(R.id.user_info_pay_button);
            chit_id = view.findViewById(R.id.user_info_chit_id);
            cust_name = view.findViewById(R.id.user_info_cust_name);
            chit_val = view.findViewById(R.id.user_info_chit_value);
            inst_no = view.findViewById(R.id.user_info_inst_no);
            inst_paid = view.findViewById(R.id.user_info_inst_paid);
            nxt_act_dt = view.findViewById(R.id.user_info_next_auc_date);

            pre_bid_amt = view.findViewById(R.id.user_info_pre_bid_amt);
            inst_amt_due = view.findViewById(R.id.user_info_inst_due_amt);
            inerest = view.findViewById(R.id.user_info_int_amt);
            total_due = view.findViewById(R.id.user_info_tot_inst_amt);

            sub_amount = view.findViewById(R.id.user_info_due_sub_amount);
            int_amount = view.findViewById(R.id.user_info_due_int_amount);
            total_amount = view.findViewById(R.id.user_info_total_amount);
            chit_status = view.findViewById(R.id.user_info_chit_status);

            cond_pi_due = view.findViewById(R.id.user_info_min_int_amount_pay);
            pi_layout = view.findViewById(R.id.user_info_pi_pay_layout);
        }
    }

    @Override
    public int getItemCount() {
        // A null response shows no rows, so onBindViewHolder is never reached with one.
        return quickPaymentResponses != null ? quickPaymentResponses.getUserdetail().size() : 0;
    }

    @Override
    public void onClick(View view) {
        // The tag set at bind is parsed back to the position, and the whole response is passed on,
        // so the listener picks the row and reads its mod amounts itself.
        quickPaymentAdapterListener.onQuickPaymentItemClick(view, quickPaymentResponses, Integer.parseInt(view.getTag().toString()));
    }
}
