/*
 * Binds each PendingDuePaymentResponse to a collapsible ticket row whose summary shows chit id,
 * total due, name and chit value. Tapping the row slides its detail panel open or shut. The
 * receipts button carries its row position as a tag, and onClick forwards that position and item
 * to the ViewTicketFragment given through setCustomButtonListner, which must be set before any
 * button is pressed. Each position reports its own view type, so a row's views are reused only for
 * that same position.
 */
package com.valvivio.shri_mh_chit.homecust;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;

import java.util.List;

/**
 * The adapter itself is the shared click listener for every row's receipts button.
 */
public class ViewTicketAdapter extends RecyclerView.Adapter<ViewTicketAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Positions in this list are the tags read back in onClick.
     */
    private final List<PendingDuePaymentResponse> duePaymentResponses;
    private final Animation animationUp, animationDown;
    /**
     * Null until setCustomButtonListner runs; onClick calls it without a check.
     */
    private ViewTicketFragment customListner;

    ViewTicketAdapter(List<PendingDuePaymentResponse> duePaymentResponses, Animation animationUp, Animation animationDown) {
        this.duePaymentResponses = duePaymentResponses;
        this.animationUp = animationUp;
        this.animationDown = animationDown;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position stored in onBindViewHolder, used both as the reported
        // position and to look up the item.
        customListner.onButtonViewClickListner((Integer) view.getTag(), duePaymentResponses.get(((Integer) view.getTag())));
    }

    /**
     * Called from every ViewHolder constructor, so it runs once for each created row.
     */
    private void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(new View(context).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_ticket,
                parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.chit_id_summ.setText(duePaymentResponses.get(position).getChitid());
        holder.total_Due_summ.setText(String.valueOf(duePaymentResponses.get(position).getDue()));
        // A trailing space is appended to the name.
        holder.name.setText(duePaymentResponses.get(position).getOldname() + " ");
        holder.chit_val.setText(duePaymentResponses.get(position).getChit_val());
        holder.inst_no.setText(String.valueOf(duePaymentResponses.get(position).getInst_no()));
        holder.inst_paid.setText(duePaymentResponses.get(position).getInst_paid());
        holder.nxt_act_dt.setText(String.valueOf(duePaymentResponses.get(position).getPeriod_auct()));
        holder.pre_bid_amt.setText(String.valueOf(duePaymentResponses.get(position).getBid_amt()));
        holder.inst_amt_due.setText(String.valueOf(duePaymentResponses.get(position).getAmt_due()));
        holder.inerest.setText(String.valueOf(duePaymentResponses.get(position).getPi_due()));
        holder.status.setText(String.valueOf(duePaymentResponses.get(position).getStatus()));
        holder.chit_status.setText(String.valueOf(duePaymentResponses.get(position).getChit_status()));
        // The status text is hidden by default and revealed below only for the Contact HO case.
        holder.status.setVisibility(View.GONE);
        holder.recp_View.setOnClickListener(this);
        holder.recp_View.setTag(position);

        // Only the exact text Contact HO shows the status layout; otherwise INVISIBLE keeps its
        // space in the row.
        if(holder.status.getText().equals("Contact HO")){
            holder.statuslay.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
        }
        else {
            holder.statuslay.setVisibility(View.INVISIBLE);
        }

        // Toggles on the whole row: visible details collapse with the slide-up animation, hidden
        // ones expand with slide-down, and the arrow on the chit value flips to match.
        holder.itemView.setOnClickListener(v -> {
            if (holder.chit_detail.isShown()) {
                holder.chit_detail.startAnimation(animationUp);
                final int hideAnimationDuration = 500;
                // Waits hideAnimationDuration, 500 ms, before setting GONE so the slide-up plays
                // on a still-visible view; the 16 ms ticks do nothing.
                new CountDownTimer(hideAnimationDuration, 16 /* emulating 60 fps */) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Do nothing.
                    }

                    @Override
                    public void onFinish() {
                        // Hide the details once the slide-up animation has run.
                        holder.chit_detail.setVisibility(View.GONE);
                    }
                }.start();
                holder.chit_val.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            } else {
                holder.chit_detail.setVisibility(View.VISIBLE);
                holder.chit_detail.startAnimation(animationDown);
                holder.chit_val.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
            }
        });

    }

    public int getItemCount() {
        // A null list yields no rows.
        return duePaymentResponses != null ? duePaymentResponses.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView chit_id_summ, total_Due_summ, name, chit_val, inst_no, inst_paid, nxt_act_dt, pre_bid_amt, inst_amt_due,
                inerest,chit_status,status;
        LinearLayout chit_summary, chit_detail,statuslay;
        Button recp_View;


        ViewHolder(@NonNull View v) {
            super(v);
            chit_id_summ = v.findViewById(R.id.vt_summ_chit_id);
            total_Due_summ = v.findViewById(R.id.vt_summ_total_due);
            name = v.findViewById(R.id.vt_cust_name);
            chit_val = v.findViewById(R.id.vt_chit_val);
            inst_no = v.findViewById(R.id.vt_inst_no);
            inst_paid = v.findViewById(R.id.vt_inst_paid);
            nxt_act_dt = v.findViewById(R.id.vt_nxt_act_dt);
            pre_bid_amt = v.findViewById(R.id.vt_pre_bid_amt);
            inst_amt_due = v.findViewById(R.id.vt_inst_amt_due);
            inerest = v.findViewById(R.id.vt_inerest);
            status= v.findViewById(R.id.vt_status);
            statuslay = v.findViewById(R.id.vt_status_layout);
            chit_summary = v.findViewById(R.id.vt_chi_det_summ);
            chit_detail = v.findViewById(R.id.vt_chi_det_det);
            recp_View = v.findViewById(R.id.vt_view_receipts);
            chit_status = v.findViewById(R.id.vt_chit_status);
            // Rows start collapsed, and the row click listener expands them.
            chit_detail.setVisibility(View.GONE);
            hideKeyboard(v.getContext());
        }
    }

    /**
     * Must be called before any receipts button is tapped; ViewTicketFragment.showData calls it
     * right after constructing the adapter.
     */
    void setCustomButtonListner(ViewTicketFragment listener) {
        this.customListner = listener;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type. The recycled-view pool therefore
     * never hands one row's holder, with its expanded or collapsed detail panel, to another
     * position.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
