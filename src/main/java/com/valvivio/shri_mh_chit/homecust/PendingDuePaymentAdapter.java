/*
 * Shows each pending chit due as a RecyclerView row with editable subscription and penal interest
 * amounts and a running row total, and writes the edited figures back into the row objects through
 * setMod_amt_due, setMod_pi_due and setMod_tot_due. A second list holds the rows to be paid and is
 * handed to UserInfo.setMylist. A row is removed from it when its amounts fall to zero and
 * re-appended when it is edited to a nonzero amount. Each bind detaches the holder's old watchers,
 * fills the views, seeds that list while UserInfo has none, then attaches fresh watchers tied to
 * the row's position.
 */
package com.valvivio.shri_mh_chit.homecust;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;

import java.util.ArrayList;
import java.util.List;

public class PendingDuePaymentAdapter extends RecyclerView.Adapter<PendingDuePaymentAdapter.ViewHolder> {
    /**
     * Kept as the caller's list rather than a copy, so the setMod_* writes made by binds and
     * watchers land in the same row objects the caller holds.
     */
    private final List<PendingDuePaymentResponse> duePaymentResponses;
    /**
     * Rows chosen for payment. Edits call remove(Object) and then add, so an edited row leaves its
     * slot and is appended at the end. A row whose amounts drop to zero is removed and not added
     * back. The list starts empty and is seeded by a bind only when UserInfo.getMylist() is null;
     * if a list already exists there, only rows edited here ever enter this one.
     */
    private final List<PendingDuePaymentResponse> newduePaymentResponses = new ArrayList<>();
    /**
     * Played when a row's detail section collapses (animationUp) or expands (animationDown).
     */
    private final Animation animationUp, animationDown;
    /**
     * Minimum penal interest, taken from getCon_pi_due() of the row last bound or edited. Zero
     * means no minimum, in which case an interest of 0 passes the range test and raises no error.
     */
    public int conditional_int_amount;
    /**
     * Penal interest last computed, for whichever row was bound or edited most recently.
     */
    public int int_due_amount;
    /**
     * Upper bound for the penal interest entry. It is set when a bound row has getPi_due() > 0 and
     * from the row whose interest is being typed.
     */
    public int pi_due_amount;
    /**
     * Subscription plus interest last computed. Like the other amount fields it is overwritten by
     * every bind and keystroke, so it holds one row's total and never a sum across rows. Binding a
     * row with amt_due 1500 and then one with 800 leaves 800 here.
     */
    public int total_due_amount;
    /**
     * Subscription amount last computed. A bind sets it from amt_due, or to 0 when amt_due is not
     * positive.
     */
    public int sub_due_amount;


    /**
     * Package-private, so only code in this package builds the adapter. All three arguments are
     * stored as given.
     */
    PendingDuePaymentAdapter(List<PendingDuePaymentResponse> duePaymentResponses, Animation animationUp
            , Animation animationDown) {
        this.duePaymentResponses = duePaymentResponses;
        this.animationUp = animationUp;
        this.animationDown = animationDown;
    }

    /**
     * viewType is ignored: every row inflates the same layout, even though getItemViewType gives
     * each position its own type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pending_due, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row from duePaymentResponses, sets the two amount fields and their running total,
     * seeds the shared payment list if UserInfo has none, and wires the watchers and the
     * expand/collapse click. Putting the watchers back only at the end means the setText calls on
     * the amount fields cannot run a watcher that would rewrite the row's mod values and list
     * membership from a half-filled row.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A rebound holder drops the watchers of its earlier bind before its fields are set.
        holder.sub_amount.removeTextChangedListener(holder.sub_watcher);
        holder.int_amount.removeTextChangedListener(holder.int_watcher);
        // Values wrapped in String.valueOf reach setText as text, because a bare int passed to
        // setText would be taken as a string resource id.
        holder.chit_id_summ.setText(duePaymentResponses.get(position).getChitid());
        holder.total_Due_summ.setText(String.valueOf(duePaymentResponses.get(position).getDue()));
        holder.name.setText(String.valueOf(duePaymentResponses.get(position).getOldname()));
        holder.chit_val.setText(duePaymentResponses.get(position).getChit_val());
        holder.inst_no.setText(String.valueOf(duePaymentResponses.get(position).getInst_no()));
        holder.inst_paid.setText(duePaymentResponses.get(position).getInst_paid());
        holder.nxt_act_dt.setText(String.valueOf(duePaymentResponses.get(position).getPeriod_auct()));
        holder.pre_bid_amt.setText(String.valueOf(duePaymentResponses.get(position).getBid_amt()));
        // Concatenating with " " also turns the numeric amount into a String, so setText receives
        // text and not a resource id.
        holder.inst_amt_due.setText(duePaymentResponses.get(position).getAmt_due() + " ");
        holder.interest.setText(String.valueOf(duePaymentResponses.get(position).getPi_due()));
        holder.status.setText(String.valueOf(duePaymentResponses.get(position).getStatus()));
        holder.chit_status.setText(String.valueOf(duePaymentResponses.get(position).getChit_status()));
        holder.status.setVisibility(View.GONE);

        // A row whose status text reads "Contact HO" shows the status and hides the total due.
        // INVISIBLE rather than GONE keeps the hidden views' space, so the row layout does not
        // shift between the two cases.
        if (holder.status.getText().equals("Contact HO")) {
            holder.status_caption.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            holder.totl_amount_caption.setVisibility(View.INVISIBLE);
            holder.total_Due_summ.setVisibility(View.INVISIBLE);
        } else {
            holder.status_caption.setVisibility(View.INVISIBLE);
            holder.status.setVisibility(View.INVISIBLE);
            holder.totl_amount_caption.setVisibility(View.VISIBLE);
            holder.total_Due_summ.setVisibility(View.VISIBLE);
        }

        // A positive amt_due prefills the subscription field and is also recorded as mod_amt_due;
        // zero or a negative amount shows "0". sub_due_amount is read back from the field just
        // filled, so amt_due 1500 gives 1500.
        if (duePaymentResponses.get(position).getAmt_due() > 0) {
            holder.sub_amount.setText(String.valueOf(duePaymentResponses.get(position).getAmt_due()));
            duePaymentResponses.get(position).setMod_amt_due(duePaymentResponses.get(position).getAmt_due());
            sub_due_amount = Integer.parseInt(String.valueOf(holder.sub_amount.getText()));
        } else {
            holder.sub_amount.setText("0");
            sub_due_amount = 0;
        }
        // For a row with penal interest, the minimum and the cap are loaded into the shared
        // fields, and the minimum is shown when it is nonzero. The interest field itself is filled
        // with "0" only when the row has no penal interest.
        if (duePaymentResponses.get(position).getPi_due() > 0) {
            int_due_amount = 0;
            conditional_int_amount = duePaymentResponses.get(position).getCon_pi_due();
            pi_due_amount = duePaymentResponses.get(position).getPi_due();
            // Integer.toString never yields an empty string, so this branch is taken exactly when
            // the minimum is nonzero. For example, con_pi_due 100 shows "Min. PI Amount : 100.00".
            if (!Integer.toString(conditional_int_amount).equals("") && conditional_int_amount != 0) {
                holder.pi_Layout.setVisibility(View.VISIBLE);
                holder.cond_pi_due.setText("Min. PI Amount : " + conditional_int_amount + ".00");
            } else {
                holder.cond_pi_due.setText("");
            }
        } else {
            holder.int_amount.setText("0");
            int_due_amount = 0;
        }

        // Seeds the payment list only while UserInfo.getMylist() returns null. Every row except
        // those with status "Contact HO" is added, each with mod_amt_due and mod_tot_due set to
        // its amt_due; mod_pi_due is left alone. Rows A (amt_due 1500) and B ("Contact HO") give a
        // list holding only A, with both mod values 1500. A row with amt_due 0 is still added.
        if(UserInfo.getMylist() == null) {
            for (int i = 0; i < duePaymentResponses.size(); i++) {
                if (!duePaymentResponses.get(i).getStatus().equals("Contact HO")) {
                    duePaymentResponses.get(i).setMod_amt_due( duePaymentResponses.get(i).getAmt_due() );
                    duePaymentResponses.get(i).setMod_tot_due( duePaymentResponses.get(i).getAmt_due() );
                    newduePaymentResponses.add( duePaymentResponses.get(i) );
                }
            }
            // Publishes the same list object that the watchers later edit and republish.
            UserInfo.setMylist(newduePaymentResponses);
        }

        // Both amounts were just set from this row, so for amt_due 1500 the total shows 1500.
        total_due_amount = sub_due_amount + int_due_amount;
        holder.total_amount.setText(Integer.toString(total_due_amount));

        // Attached only after every field above was filled, so none of those setText calls reached
        // a watcher. The instance is kept in sub_watcher so the next bind of this holder can
        // remove it.
        holder.sub_amount.addTextChangedListener(holder.sub_watcher = new TextWatcher() {
            // The position is captured once, at bind time. Holders are pooled by view type and the
            // type equals the position, so this holder is reused only for the same position and
            // the captured value keeps naming the row it shows.
            final int adapterPosition = holder.getAdapterPosition();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is not a whole number in int range, such as "12.5" or "99999999999",
                // makes parseInt throw. The catch ignores it and leaves the total and the mod
                // values as they were.
                try {
                    // Non-empty subscription: the three cases below split on whether the interest
                    // field is empty, zero or positive.
                    if (!TextUtils.isEmpty(holder.sub_amount.getText().toString())) {
                        int new_sub_amount = Integer.parseInt(s.toString());
                        // An empty interest field counts as zero. It is tested separately because
                        // parseInt("") would throw.
                        if (TextUtils.isEmpty(holder.int_amount.getText().toString()) || holder.int_amount.getText().toString().equals("")) {
                            if (new_sub_amount > 0) {
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(0);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                            }else if (new_sub_amount == 0) {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                            }else if (TextUtils.isEmpty(holder.sub_amount.getText().toString()) || holder.sub_amount.getText().toString().equals("")) {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                            }
                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) == 0) {
                            if (new_sub_amount > 0) {
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(0);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                            }else if (new_sub_amount == 0) {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                            }else if (TextUtils.isEmpty(holder.sub_amount.getText().toString()) || holder.sub_amount.getText().toString().equals("")) {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                            }
                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) > 0) {
                            if (new_sub_amount > 0) {
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                            }else if (new_sub_amount == 0) {
                                sub_due_amount = 0;
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                            }else if (TextUtils.isEmpty(holder.sub_amount.getText().toString()) || holder.sub_amount.getText().toString().equals("")) {
                                sub_due_amount = 0;
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                            }
                        }
                    } else if(TextUtils.isEmpty(holder.sub_amount.getText().toString()) || s.toString().equals("")) {
                        if (TextUtils.isEmpty(holder.int_amount.getText().toString()) || holder.int_amount.getText().equals("")) {
                            sub_due_amount = 0;
                            int_due_amount = 0;
                            total_due_amount = sub_due_amount + int_due_amount;
                            holder.total_amount.setText("0");
                            newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                            duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) == 0) {
                            sub_due_amount = 0;
                            int_due_amount = 0;
                            total_due_amount = sub_due_amount + int_due_amount;
                            holder.total_amount.setText("0");
                            newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                            duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                        } else if (Integer.parseInt(holder.int_amount.getText().toString()) > 0) {
                            sub_due_amount = 0;
                            int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                            total_due_amount = sub_due_amount + int_due_amount;
                            holder.total_amount.setText(Integer.toString(total_due_amount));
                            newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                            duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                            newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Publishes the payment list after every subscription change. The interest watcher
                // edits the same list object but makes no setMylist call of its own.
                UserInfo.setMylist(newduePaymentResponses);
            }
        });

        // Stored in int_watcher so the next bind can detach it. Like the subscription watcher, it
        // writes only to the row at the position captured here.
        holder.int_amount.addTextChangedListener(holder.int_watcher = new TextWatcher() {
            final int adapterPosition = holder.getAdapterPosition();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Checks the typed penal interest against the row's minimum (getCon_pi_due) and cap
            // (getPi_due) and recomputes the total together with the subscription field.
            // Out-of-range amounts get an error on the field but are still recorded: with minimum
            // 100 and cap 500, typing 50 shows the minimum error and still sets total 50 and
            // mod_pi_due 50 when the subscription is 0.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The minimum and the cap are this row's, whichever row was bound last.
                    conditional_int_amount = duePaymentResponses.get(adapterPosition).getCon_pi_due();
                    pi_due_amount = duePaymentResponses.get(adapterPosition).getPi_due();
                    // s is the interest field's new text, so both tests agree. Non-empty text goes
                    // to the range checks; empty text goes to the else branch.
                    if (!s.toString().equals("") || !TextUtils.isEmpty(holder.int_amount.getText().toString())) {
                        int new_int_amount = Integer.parseInt(s.toString());
                        // For a row with no minimum, the mod values are first written from the
                        // shared fields as these tests leave them. The branches below then
                        // overwrite them whenever one of those branches matches.
                        if (conditional_int_amount == 0) {
                            if ((holder.sub_amount.getText().toString() == "") && (Integer.parseInt(holder.sub_amount.getText().toString()) != 0)) {
                                sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                            } else {
                                sub_due_amount = 0;
                            }
                            if ((holder.int_amount.getText().toString() == "") && (Integer.parseInt(holder.sub_amount.getText().toString()) != 0)) {
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                            } else {
                                int_due_amount = 0;
                            }
                            total_due_amount = sub_due_amount + int_due_amount;
                            newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                            duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                            duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                            newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                        }
                        // The rest splits on the subscription field being zero, positive or empty.
                        // Each case checks the interest against the range from minimum to cap.
                        if ((!holder.sub_amount.getText().toString().equals("")) && (!TextUtils.isEmpty(holder.sub_amount.getText().toString()))) {
                            if (Integer.parseInt(holder.sub_amount.getText().toString()) == 0) {
                                // The range is inclusive at both ends: with minimum 100 and cap
                                // 500, both 100 and 500 are accepted without an error.
                                if (new_int_amount >= conditional_int_amount && new_int_amount <= pi_due_amount) {
                                    sub_due_amount = 0;
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                    newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                                } else if ((new_int_amount > 0) && (new_int_amount < conditional_int_amount)) {
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00" );
                                    sub_due_amount = 0;
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                    newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                                } else if (new_int_amount > pi_due_amount) {
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed " );
                                    sub_due_amount = 0;
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                    newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                                } else if ((new_int_amount == 0)) {
                                    sub_due_amount = 0;
                                    int_due_amount = 0;
                                    total_due_amount = int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                } else if (TextUtils.isEmpty(holder.int_amount.getText().toString()) || (holder.int_amount.getText().toString().equals(""))) {
                                    sub_due_amount = 0;
                                    int_due_amount = 0;
                                    total_due_amount = int_due_amount;
                                    holder.total_amount.setText("0");
                                    newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                }
                            }else if (Integer.parseInt(holder.sub_amount.getText().toString()) > 0){
                                if (new_int_amount >= conditional_int_amount && new_int_amount <= pi_due_amount) {
                                    sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove( duePaymentResponses.get(adapterPosition) );
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due( sub_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due( int_due_amount );
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due( total_due_amount );
                                    newduePaymentResponses.add( duePaymentResponses.get(adapterPosition) );
                                } else if ((new_int_amount > 0) && (new_int_amount < conditional_int_amount)) {
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00" );
                                    sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                    newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                                } else if (new_int_amount > pi_due_amount) {
                                    holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed " );
                                    sub_due_amount = 0;
                                    int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                    total_due_amount = int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                    newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                                } else if ((new_int_amount == 0)) {
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00" );
                                    sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                    newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                                } else if (TextUtils.isEmpty(holder.int_amount.getText().toString()) || (holder.int_amount.getText().toString().equals(""))) {
                                    holder.int_amount.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00" );
                                    sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                    newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                                }
                            }
                        } else {
                            if (new_int_amount >= conditional_int_amount && new_int_amount <= pi_due_amount) {
                                sub_due_amount = 0;
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                            } else if ((new_int_amount > 0) && (new_int_amount < conditional_int_amount)) {
                                holder.int_amount.setError(" Min. PI Amount : " + conditional_int_amount + ".00" );
                                sub_due_amount = 0;
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                            } else if (new_int_amount > pi_due_amount) {
                                holder.int_amount.setError(" Excess Penal Interest Amount Not Allowed " );
                                sub_due_amount = 0;
                                int_due_amount = Integer.parseInt(holder.int_amount.getText().toString());
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText(Integer.toString(total_due_amount));
                                newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                            } else if (new_int_amount == 0) {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(int_due_amount);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                            } else if (TextUtils.isEmpty(holder.int_amount.getText().toString()) || (holder.int_amount.getText().toString().equals(""))) {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(0);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(0);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(0);
                            }
                        }
                    } else {
                        // Interest field cleared: recompute from the subscription amount only
                        if (TextUtils.isEmpty(holder.int_amount.getText().toString()) || holder.int_amount.getText().toString().equals("")) {
                            // With the interest cleared, the total reverts to the subscription. A
                            // subscription of 1500 keeps the row with total 1500 and mod_pi_due 0;
                            // a subscription of 0 or an empty field removes the row. A negative
                            // subscription matches neither inner case and changes nothing.
                            if (!TextUtils.isEmpty(holder.sub_amount.getText().toString()) && !holder.sub_amount.getText().toString().equals("")) {
                                if (Integer.parseInt(holder.sub_amount.getText().toString()) == 0) {
                                    sub_due_amount = 0;
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText("0");
                                    newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due(0);
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due(0);
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due(0);
                                } else if (Integer.parseInt(holder.sub_amount.getText().toString()) > 0) {
                                    sub_due_amount = Integer.parseInt(holder.sub_amount.getText().toString());
                                    int_due_amount = 0;
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount.setText(Integer.toString(total_due_amount));
                                    newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                    duePaymentResponses.get(adapterPosition).setMod_amt_due(sub_due_amount);
                                    duePaymentResponses.get(adapterPosition).setMod_pi_due(0);
                                    duePaymentResponses.get(adapterPosition).setMod_tot_due(total_due_amount);
                                    newduePaymentResponses.add(duePaymentResponses.get(adapterPosition));
                                }
                            } else {
                                sub_due_amount = 0;
                                int_due_amount = 0;
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount.setText("0");
                                newduePaymentResponses.remove(duePaymentResponses.get(adapterPosition));
                                duePaymentResponses.get(adapterPosition).setMod_amt_due(0);
                                duePaymentResponses.get(adapterPosition).setMod_pi_due(0);
                                duePaymentResponses.get(adapterPosition).setMod_tot_due(0);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }

            // Empty, so no setMylist call follows an interest edit.
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Toggles the detail section. Each bind sets a fresh listener, which replaces the previous
        // one, so it always acts on this holder's views.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing keeps the section visible while animationUp plays and hides it with
                // GONE only when a 500 ms timer ends, because hiding it at once would cut the
                // animation off. isShown() is also false when an ancestor is hidden.
                if (holder.chit_detail.isShown()) {
                    holder.chit_detail.startAnimation(animationUp);
                    // Ticks every 16 ms with nothing to do; only onFinish has an effect.
                    new CountDownTimer(500, 16) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            holder.chit_detail.setVisibility(View.GONE);
                        }
                    }.start();
                    // The arrow on the amount-due label points down when collapsed and up when
                    // expanded. Setting it replaces any other compound drawable on that label.
                    holder.inst_amt_due.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                } else {
                    // Made visible before the animation starts, since an animation on a GONE view
                    // would not be drawn.
                    holder.chit_detail.setVisibility(View.VISIBLE);
                    holder.chit_detail.startAnimation(animationDown);
                    holder.inst_amt_due.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                }
            }
        });
    }

    /**
     * One row for each entry of the caller's list, including "Contact HO" rows that the seeded
     * payment list leaves out.
     */
    @Override
    public int getItemCount() {
        return duePaymentResponses.size();
    }

    /**
     * Ids are simply the positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type. RecyclerView pools holders by type, so a holder is
     * never moved to another row, and the position its watchers captured keeps matching what it
     * shows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches one row's views and the two watchers of its latest bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Labels filled from the row, plus total_amount for the running total and cond_pi_due for
         * the minimum-interest message.
         */
        TextView chit_id_summ, total_Due_summ, name, chit_val, inst_no, inst_paid, nxt_act_dt
                , pre_bid_amt, inst_amt_due, interest, status_caption, status, chit_list_error, chit_status, totl_amount_caption,total_amount,cond_pi_due;
        /**
         * chit_detail is the section the click toggles. pi_Layout holds the minimum message and is
         * made visible by a bind when the row has a nonzero minimum.
         */
        LinearLayout pend_pay_layout, chit_summary, chit_detail,pi_Layout;
        /**
         * The subscription and penal interest inputs. Their text is parsed with Integer.parseInt
         * on every change.
         */
        EditText sub_amount, int_amount;
        /**
         * The watchers attached at the latest bind, kept so the next bind can remove them before
         * refilling the fields.
         */
        TextWatcher sub_watcher, int_watcher;

        /**
         * Looks up every view once. The detail section starts GONE, so each new row appears
         * collapsed until it is tapped.
         */
        @SuppressLint("CutPasteId")
        ViewHolder(View itemView) {
            super(itemView);
            chit_id_summ = itemView.findViewById(R.id.pend_pay_chit_id);
            total_Due_summ = itemView.findViewById(R.id.pend_pay_tot_inst_amt);
            name = itemView.findViewById(R.id.pend_pay_cust_name);
            chit_val = itemView.findViewById(R.id.pend_pay_chit_value);
            inst_no = itemView.findViewById(R.id.pend_pay_inst_no);
            inst_paid = itemView.findViewById(R.id.pend_pay_inst_paid);
            nxt_act_dt = itemView.findViewById(R.id.pend_pay_next_auct_date);
            pre_bid_amt = itemView.findViewById(R.id.pend_pay_pre_bid_amt);
            inst_amt_due = itemView.findViewById(R.id.pend_pay_inst_due_amt);
            interest = itemView.findViewById(R.id.pend_pay_int_amt);
            status_caption = itemView.findViewById(R.id.pend_pay_status_caption);
            status = itemView.findViewById(R.id.pend_pay_status_value);
            chit_list_error = itemView.findViewById(R.id.chitlisterror);
            pend_pay_layout = itemView.findViewById(R.id.pend_pay_layout);
            chit_summary = itemView.findViewById(R.id.pend_pay_chit_det_summ);
            chit_detail = itemView.findViewById(R.id.pend_pay_chit_det_detail);
            chit_status  = itemView.findViewById(R.id.pend_pay_chit_status);
            totl_amount_caption = itemView.findViewById(R.id.pend_pay_tot_due_caption);
            sub_amount = itemView.findViewById(R.id.pend_pay_due_sub_amount);
            int_amount = itemView.findViewById(R.id.pend_pay_due_int_amount);
            total_amount = itemView.findViewById(R.id.pend_pay_total_amount);
            cond_pi_due = itemView.findViewById(R.id.pend_pay_min_int_amount_pay);
            pi_Layout = itemView.findViewById(R.id.pend_pay_pi_pay_layout);

            chit_detail.setVisibility(View.GONE);
            pend_pay_layout.setVisibility(View.VISIBLE);
        }

    }
}
