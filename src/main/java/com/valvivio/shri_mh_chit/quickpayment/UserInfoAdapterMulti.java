/*
 * Shows one expandable card per entry of a quick-payment response and lets the user set, for each
 * entry, the subscription and penal interest amounts to pay. onBindViewHolder fills the card from
 * its entry, puts the amount due in the subscription field, blanks the interest field and attaches
 * a TextWatcher to each field. On each text change a watcher recomputes the total as subscription
 * plus interest and writes the result back into the same entry through setMod_amt_due,
 * setMod_pi_due and setMod_tot_due. The public int fields are scratch space shared by all rows.
 * Each pay button leads to onClick, which hands the whole response and the card's bound position
 * to QuickPaymentAdapterListener, so the listener gets the edited amounts.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;

/**
 * The adapter itself is the click listener of every pay button and tells them apart by the
 * position stored in each button's tag.
 */
public class UserInfoAdapterMulti extends RecyclerView.Adapter<UserInfoAdapterMulti.ViewHolder> implements View.OnClickListener {
    /**
     * Receives the pay-button clicks that onClick forwards; nothing else in the adapter calls it.
     */
    private final QuickPaymentAdapterListener quickPaymentAdapterListener;
    /**
     * Both the source of every card and the place where edits are kept: the watchers write typed
     * amounts into the mod_ fields of their row's entry, so the object passed to the listener
     * carries them. getItemCount treats a null value as an empty list.
     */
    private final QuickPaymentResponse quickPaymentResponses;
    /**
     * Scratch values shared by all rows. Each bind and each text change in any row overwrites
     * them, so they hold only the row handled last. The per-row results live in the entries' mod_
     * fields.
     */
    public int total_due_amount;
    /**
     * Minimum penal interest of the row handled last; the interest watcher reloads it from its own
     * entry before it checks a value.
     */
    public int conditional_int_amount;
    public int sub_due_amount;
    public int pi_due_amount ;
    public int int_due_amount;
    /**
     * Played when a card's detail panel collapses; animationDown plays when it expands. Every card
     * uses the same two objects.
     */
    private final Animation animationUp;
    private final Animation animationDown;

    /**
     * Package-private, so only code in this package can create the adapter.
     */
    UserInfoAdapterMulti(QuickPaymentResponse quickPaymentResponses, QuickPaymentAdapterListener quickPaymentAdapterListener
            , Animation animationUp, Animation animationDown) {
        this.animationUp = animationUp;
        this.animationDown = animationDown;
        this.quickPaymentResponses = quickPaymentResponses;
        this.quickPaymentAdapterListener = quickPaymentAdapterListener;
    }

    /**
     * Called from the constructor of each new holder; it does nothing when the input method
     * service is not available.
     */
    private void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null) {
            // The window token comes from a newly created view that is not attached to any window.
            inputManager.hideSoftInputFromWindow(new View(context).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userinfoadaptermulti, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled holder still carries the watchers of the row it showed before. They are
        // removed first, so neither the text set below nor later typing reaches that row.
        holder.sub_amt_multi.removeTextChangedListener(holder.sub_watcher_multi);
        holder.int_amount_multi.removeTextChangedListener(holder.int_watcher_multi);
        // Each display field reads the entry at the bound position. Numeric values are turned into
        // text with String.valueOf.
        holder.cust_name_multi.setText(quickPaymentResponses.getUserdetail().get(position).getCus_name());
        holder.chit_id_multi.setText(quickPaymentResponses.getUserdetail().get(position).getChitid());
        holder.chit_val_multi.setText(quickPaymentResponses.getUserdetail().get(position).getChit_val());
        holder.inst_no_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getInst_no()));
        holder.inst_paid_multi.setText(quickPaymentResponses.getUserdetail().get(position).getInst_paid());
        holder.nxt_act_dt_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getPeriod_auct()));
        holder.pre_bid_amt_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getBid_amt()));
        holder.inst_amt_due_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getAmt_due()));
        holder.inerest_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getPi_due()));
        holder.total_due_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getDue()));
        holder.chit_status_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getChit_status()));

        //Get Subscription Due Amount
        if (quickPaymentResponses.getUserdetail().get(position).getAmt_due() > 0) {
            holder.sub_amt_multi.setText(String.valueOf(quickPaymentResponses.getUserdetail().get(position).getAmt_due()));
            // The value is parsed back from the text just set, so it equals the entry's amt_due.
            quickPaymentResponses.getUserdetail().get(position).setMod_amt_due(Integer.parseInt(holder.sub_amt_multi.getText().toString()));
            sub_due_amount = Integer.parseInt(String.valueOf(holder.sub_amt_multi.getText()));
        } else {
            holder.sub_amt_multi.setText("0");
            sub_due_amount = 0;
        }

        //Get Penal Interest Due Amount with Condition
        // The minimum line starts hidden on every bind, so a recycled holder does not keep it
        // for a row with no minimum.
        holder.pi_layout_multi.setVisibility(View.GONE);
        if (quickPaymentResponses.getUserdetail().get(position).getPi_due() > 0) {
            // Penal interest typed in by the user is not pre-filled, so at bind time the field is
            // blank and counts as 0 in the total even when the row has penal interest due.
            int_due_amount = 0;
            // pi_due_amount and conditional_int_amount are set only in this branch. The interest
            // watcher reads both again from its own entry, so stale values from another row do not
            // reach its checks.
            holder.int_amount_multi.setText("");
            pi_due_amount = quickPaymentResponses.getUserdetail().get(position).getPi_due();
            conditional_int_amount = quickPaymentResponses.getUserdetail().get(position).getCon_pi_due();
            if ((!Integer.toString(conditional_int_amount).equals("")) && (conditional_int_amount != 0)) {
                // The layout is made visible only here, for a row with a minimum.
                holder.pi_layout_multi.setVisibility(View.VISIBLE);
                // Example: a con_pi_due of 100 shows "Min. PI Amount : 100.00". The amount is a
                // whole number, and ".00" is added as text.
                holder.cond_pi_due_multi.setText("Min. PI Amount : " + conditional_int_amount + ".00");
            } else {
                holder.cond_pi_due_multi.setText("");
            }
        } else {
            // With no penal interest due, the interest field is cleared and counts as 0 as well.
            int_due_amount = 0;
            holder.int_amount_multi.setText("");
        }

        // Example: amt_due 1500 with pi_due 200 gives a total of 1500 + 0 = 1500, stored as
        // mod_tot_due 1500 and mod_pi_due 0. Each entry therefore starts with only its
        // subscription counted.
        total_due_amount = sub_due_amount + int_due_amount;
        quickPaymentResponses.getUserdetail().get(position).setMod_tot_due(total_due_amount);
        quickPaymentResponses.getUserdetail().get(position).setMod_pi_due(int_due_amount);
        holder.total_amount_multi.setText(String.valueOf(total_due_amount));

        // The tag records the position at bind time, and onClick parses it back to an int to find
        // the entry.
        holder.paymentsuccBtn_multi.setOnClickListener(this);
        holder.paymentsuccBtn_multi.setTag(position);

        holder.sub_amt_multi.requestFocus();
        // Each bind adds one watcher per field and keeps it in the holder, which removes it again
        // at its next bind.
        holder.sub_amt_multi.addTextChangedListener(holder.sub_watcher_multi = new TextWatcher() {
            // The row index this watcher writes to is fixed when the watcher is made during bind.
            // The holder's next bind swaps the watcher out, so each watcher serves only the row it
            // was made for.
            final int j = holder.getAdapterPosition();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Input that is not a whole number, such as text too long for an int, throws
                // NumberFormatException and leaves the row nothing to pay until it is corrected.
                try {
                    // A non-empty subscription is combined with whatever the interest field holds:
                    // blank, "0" or a positive number. Example: "800" with a blank interest field
                    // gives a total of 800; with "120" in the interest field it gives 920.
                    if (!charSequence.toString().equals("")) {
                        int sub_amount = Integer.parseInt(charSequence.toString());
                        if (holder.int_amount_multi.getText().toString().equals("")) {
                            int_due_amount = 0;
                            if (Integer.toString(sub_amount).equals("")) {
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            } else if (sub_amount == 0) {
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            } else if (sub_amount > 0) {
                                // The subscription is read again from the field rather than taken
                                // from sub_amount; both come from the same text.
                                sub_due_amount = Integer.parseInt(holder.sub_amt_multi.getText().toString());
                                total_due_amount = sub_due_amount;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            }
                            // This watcher stores only mod_amt_due and mod_tot_due; mod_pi_due is
                            // left to the interest watcher.
                            quickPaymentResponses.getUserdetail().get(j).setMod_amt_due(sub_due_amount);
                            quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                        } else if ((Integer.parseInt(holder.int_amount_multi.getText().toString()) == 0)) {
                            int_due_amount = 0;
                            if (holder.sub_amt_multi.getText().toString().equals("")) {
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            } else if (sub_amount == 0) {
                                sub_due_amount = 0;
                                total_due_amount = 0;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            } else if (sub_amount > 0) {
                                sub_due_amount = Integer.parseInt(holder.sub_amt_multi.getText().toString());
                                total_due_amount = sub_due_amount;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            }
                            quickPaymentResponses.getUserdetail().get(j).setMod_amt_due(sub_due_amount);
                            quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                        } else if ((Integer.parseInt(holder.int_amount_multi.getText().toString()) > 0)) {
                            int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                            if (Integer.toString(sub_amount).equals("")) {
                                sub_due_amount = 0;
                                total_due_amount = int_due_amount;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            } else if (sub_amount == 0) {
                                sub_due_amount = 0;
                                total_due_amount = int_due_amount;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            } else if (sub_amount > 0) {
                                sub_due_amount = Integer.parseInt(holder.sub_amt_multi.getText().toString());
                                total_due_amount = sub_due_amount + int_due_amount;
                                holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                            }
                            quickPaymentResponses.getUserdetail().get(j).setMod_amt_due(sub_due_amount);
                            quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                        }
                    } else if (charSequence.toString().equals("")) {
                        sub_due_amount = 0;
                        if (holder.int_amount_multi.getText().toString().equals("")) {
                            int_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount_multi.setText("0");
                        } else if ((Integer.parseInt(holder.int_amount_multi.getText().toString())) == 0) {
                            int_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount_multi.setText("0");
                        } else if ((Integer.parseInt(holder.int_amount_multi.getText().toString())) > 0) {
                            int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                            total_due_amount = int_due_amount;
                            holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                        }
                        quickPaymentResponses.getUserdetail().get(j).setMod_amt_due(sub_due_amount);
                        quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                    }
                } catch (NumberFormatException ignored) {
                    holder.total_amount_multi.setText("0");
                    // Only the total is reset. mod_amt_due and mod_pi_due keep the values stored
                    // before.
                    quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.int_amount_multi.addTextChangedListener(holder.int_watcher_multi = new TextWatcher() {
            // Fixed at bind to the row this watcher serves, like the subscription watcher's index.
            final int j = holder.getAdapterPosition();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The limits are those of this watcher's row, not of the row bound last.
                pi_due_amount = quickPaymentResponses.getUserdetail().get(j).getPi_due();
                conditional_int_amount = quickPaymentResponses.getUserdetail().get(j).getCon_pi_due();
                try {
                    // A non-empty interest value is checked against the row's limits and then
                    // added to the subscription. The three branches below, for a blank, "0" or
                    // positive subscription field, differ only in the subscription counted, which
                    // is 0 for the first two.
                    if (!charSequence.toString().equals("")) {
                        int int_amount = Integer.parseInt(charSequence.toString());
                        // Both tests look for an empty subscription field, so either one alone
                        // would send the same input here.
                        if ((holder.sub_amt_multi.getText().toString().equals("")) || (TextUtils.isEmpty(holder.sub_amt_multi.getText().toString())) ) {
                            sub_due_amount = 0;
                            // With a minimum in place, a value above pi_due gets the excess error
                            // and a positive value below the minimum gets the minimum error. Other
                            // positive values pass with no error. An error only marks the field;
                            // the typed amount is still counted. Example with pi_due 200, minimum
                            // 100 and a blank subscription: "50" shows the minimum error and
                            // totals 50, "150" totals 150, and "250" shows the excess error and
                            // totals 250.
                            if (conditional_int_amount > 0) {
                                if (int_amount > pi_due_amount) {
                                    holder.int_amount_multi.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount < conditional_int_amount && int_amount > 0) {
                                    holder.int_amount_multi.setError(" Min PI Amount : " + conditional_int_amount + ".00");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount >= conditional_int_amount) {
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount_multi.getText().toString().equals("")) {
                                    holder.int_amount_multi.setError(" Min PI Amount : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount == 0) {
                                    holder.int_amount_multi.setError(" Min PI Amount : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                }
                            } else {
                                // With no minimum, only the upper limit pi_due is checked and any
                                // positive amount is counted. Example: with pi_due 200, "180"
                                // totals 180.
                                if (int_amount > pi_due_amount) {
                                    holder.int_amount_multi.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount > 0) {
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount_multi.getText().toString().equals("")) {
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount == 0) {
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                }
                            }
                            // This watcher stores mod_pi_due and mod_tot_due; mod_amt_due is left
                            // to the subscription watcher.
                            quickPaymentResponses.getUserdetail().get(j).setMod_pi_due(int_due_amount);
                            quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                        } else if (Integer.parseInt(holder.sub_amt_multi.getText().toString()) == 0) {
                            sub_due_amount = 0;
                            if (conditional_int_amount > 0) {
                                if (int_amount > pi_due_amount) {
                                    holder.int_amount_multi.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount < conditional_int_amount && int_amount > 0) {
                                    // Once the subscription field holds a number, the minimum
                                    // message reads "Minimum Penal Interest Amount to Pay :
                                    // 100.00" for a minimum of 100. A blank subscription field
                                    // gets the shorter "Min PI Amount" text instead.
                                    holder.int_amount_multi.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount >= conditional_int_amount) {
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount_multi.getText().toString().equals("")) {
                                    holder.int_amount_multi.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    sub_due_amount = 0;
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount == 0) {
                                    holder.int_amount_multi.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                }
                            } else {
                                if (int_amount > pi_due_amount) {
                                    holder.int_amount_multi.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount > 0) {
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount_multi.getText().toString().equals("")) {
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount == 0) {
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                }
                            }
                            quickPaymentResponses.getUserdetail().get(j).setMod_pi_due(int_due_amount);
                            quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                        } else if (Integer.parseInt(holder.sub_amt_multi.getText().toString()) > 0) {
                            sub_due_amount = Integer.parseInt(holder.sub_amt_multi.getText().toString());
                            if (conditional_int_amount > 0) {
                                if (int_amount > pi_due_amount) {
                                    holder.int_amount_multi.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount < conditional_int_amount && int_amount > 0) {
                                    holder.int_amount_multi.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount >= conditional_int_amount) {
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount_multi.getText().toString().equals("")) {
                                    holder.int_amount_multi.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount == 0) {
                                    holder.int_amount_multi.setError(" Minimum Penal Interest Amount to Pay : " + conditional_int_amount + ".00");
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                }
                            } else {
                                if (int_amount > pi_due_amount) {
                                    holder.int_amount_multi.setError(" Excess Penal Interest Amount Not Allowed ");
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount > 0) {
                                    int_due_amount = Integer.parseInt(holder.int_amount_multi.getText().toString());
                                    total_due_amount = sub_due_amount + int_due_amount;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (holder.int_amount_multi.getText().toString().equals("")) {
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                } else if (int_amount == 0) {
                                    int_due_amount = 0;
                                    total_due_amount = 0;
                                    holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                                }
                            }
                            quickPaymentResponses.getUserdetail().get(j).setMod_pi_due(int_due_amount);
                            quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                        }
                    } else if (charSequence.toString().equals("") || holder.int_amount_multi.getText().toString().equals("")) {
                        int_due_amount = 0;
                        if (holder.sub_amt_multi.getText().toString().equals("")) {
                            sub_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                        } else if ((Integer.parseInt(holder.sub_amt_multi.getText().toString())) == 0) {
                            sub_due_amount = 0;
                            total_due_amount = 0;
                            holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                        } else if ((Integer.parseInt(holder.sub_amt_multi.getText().toString())) > 0) {
                            sub_due_amount = Integer.parseInt(holder.sub_amt_multi.getText().toString());
                            total_due_amount = sub_due_amount + int_due_amount;
                            holder.total_amount_multi.setText(Integer.toString(total_due_amount));
                        }
                    }
                    // Every path that gets this far without an exception stores its result here.
                    // That includes the cleared-field path just above, which stores nothing of its
                    // own.
                    quickPaymentResponses.getUserdetail().get(j).setMod_pi_due(int_due_amount);
                    quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(total_due_amount);
                } catch (NumberFormatException ignored) {
                    // Text that is not a valid int leaves the row nothing to pay until corrected.
                    holder.total_amount_multi.setText("0");
                    quickPaymentResponses.getUserdetail().get(j).setMod_tot_due(0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A tap on the card toggles its detail panel; isShown decides which way.
        holder.itemView.setOnClickListener(view -> {
            if (holder.chit_detail.isShown()) {
                holder.chit_detail.startAnimation(animationUp);
                // The panel stays on screen for 500 ms while the collapse animation plays, and
                // only then is set to GONE. The ticks every 16 ms do nothing.
                new CountDownTimer(500, 16) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        holder.chit_detail.setVisibility(View.GONE);
                    }
                }.start();
                // The arrow beside the chit value points down when the card is collapsed and up
                // when it is expanded.
                holder.chit_val_multi.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            } else {
                holder.sub_amt_multi.requestFocus(holder.sub_amt_multi.getText().length());
                // The panel is made visible before its animation starts, so the expanding
                // animation can be seen.
                holder.chit_detail.setVisibility(View.VISIBLE);
                holder.chit_detail.startAnimation(animationDown);
                holder.chit_val_multi.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: a response with three detail entries gives three cards; a null response gives
        // none.
        return quickPaymentResponses != null ? quickPaymentResponses.getUserdetail().size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position stored at bind. The whole response goes to the listener,
        // which can then read that entry's mod_ amounts.
        quickPaymentAdapterListener.onQuickPaymentItemClick(v, quickPaymentResponses, Integer.parseInt(v.getTag().toString()));
    }

    /**
     * Implemented by the code that creates the adapter and called once for each pay-button tap.
     */
    public interface QuickPaymentAdapterListener {
        void onQuickPaymentItemClick(View view, QuickPaymentResponse quickPaymentResponse, int position);
    }

    /**
     * Holds the views of one card plus the two watchers currently attached to its amount fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout chit_summary;
        LinearLayout chit_detail;
        Button paymentsuccBtn_multi;
        TextView cust_name_multi;
        TextView chit_id_multi;
        TextView chit_val_multi;
        TextView inst_no_multi;
        TextView inst_paid_multi;
        TextView nxt_act_dt_multi;
        TextView pre_bid_amt_multi;
        TextView inst_amt_due_multi;
        TextView inerest_multi;
        TextView total_due_multi;
        EditText sub_amt_multi;
        EditText int_amount_multi;
        /**
         * The watchers attached at the latest bind, kept so the next bind can remove them before
         * it adds new ones.
         */
        TextWatcher sub_watcher_multi, int_watcher_multi;
        TextView cond_pi_due_multi;
        TextView chit_status_multi;
        TextView total_amount_multi;
        LinearLayout pi_layout_multi;

        ViewHolder(View itemView) {
            super(itemView);
            chit_summary = itemView.findViewById(R.id.user_info_chit_summ_multi);
            chit_detail = itemView.findViewById(R.id.user_info_chit_det_multi);
            paymentsuccBtn_multi = itemView.findViewById(R.id.user_info_pay_button_multi);

            chit_id_multi = itemView.findViewById(R.id.user_info_chit_id_multi);
            cust_name_multi = itemView.findViewById(R.id.user_info_cust_name_multi);
            chit_val_multi = itemView.findViewById(R.id.user_info_chit_value_multi);
            inst_no_multi = itemView.findViewById(R.id.user_info_inst_no_multi);
            inst_paid_multi = itemView.findViewById(R.id.user_info_inst_paid_multi);
            nxt_act_dt_multi = itemView.findViewById(R.id.user_info_next_auc_date_multi);
            pre_bid_amt_multi = itemView.findViewById(R.id.user_info_pre_bid_amt_multi);
            inst_amt_due_multi = itemView.findViewById(R.id.user_info_inst_due_amt_multi);
            inerest_multi = itemView.findViewById(R.id.user_info_int_amt_multi);
            total_due_multi = itemView.findViewById(R.id.user_info_tot_inst_amt_multi);
            sub_amt_multi = itemView.findViewById(R.id.user_info_due_sub_amount_multi);
            int_amount_multi = itemView.findViewById(R.id.user_info_due_int_amount_multi);
            cond_pi_due_multi = itemView.findViewById(R.id.user_info_min_int_amount_pay_multi);
            total_amount_multi = itemView.findViewById(R.id.user_info_total_amount_multi);
            pi_layout_multi = itemView.findViewById(R.id.user_info_pi_pay_layout_multi);
            chit_status_multi = itemView.findViewById(R.id.user_info_chit_status_multi);

            // Each newly created card starts with its detail panel collapsed.
            chit_detail.setVisibility(View.GONE);
            hideKeyboard(itemView.getContext());
        }
    }
}
