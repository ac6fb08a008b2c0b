/*
 * RecyclerView adapter that shows one row per payment receipt, binding receipt number, date, chit
 * id, name, amount, status and transaction id from the list it was given. The list is held by
 * reference, so changes made to it elsewhere appear only after the adapter is notified.
 */
package com.valvivio.shri_mh_chit.paymenthist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.PaymentHistResponse;

import java.util.List;

public class PaymentHistAdapter extends RecyclerView.Adapter<PaymentHistAdapter.ViewHolder> {


    private final List<PaymentHistResponse> paymentHistResponses;


    /**
     * Package-private; PaymentHistFragment creates it with the server's receipt list.
     */
    PaymentHistAdapter(List<PaymentHistResponse> list) {
        paymentHistResponses = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paymenthist, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Caches the seven TextViews so binding does not repeat findViewById for every row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rctno, rctdt,chitid,name,amt,status,tranid;

        ViewHolder(View view) {
            super(view);
            rctno = view.findViewById(R.id.pay_hist_rcpt_no);
            rctdt = view.findViewById(R.id.pay_hist_rcpt_date);
            chitid = view.findViewById(R.id.pay_hist_chit_id);
            name = view.findViewById(R.id.pay_hist_cust_name);
            amt = view.findViewById(R.id.pay_hist_rcpt_amount);
            status = view.findViewById(R.id.pay_hist_status);
            tranid = view.findViewById(R.id.pay_hist_trans_id);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull  ViewHolder viewHolder, int i) {

        // Receipt number is set directly. The other values go through String.valueOf, which turns
        // a null into the text "null".
        viewHolder.rctno.setText(paymentHistResponses.get(i).getRctno());
        viewHolder.rctdt.setText(String.valueOf(paymentHistResponses.get(i).getRctdt()));
        viewHolder.chitid.setText(String.valueOf(paymentHistResponses.get(i).getChitid()));
        viewHolder.name.setText(String.valueOf(paymentHistResponses.get(i).getName()));
        viewHolder.amt.setText(String.valueOf(paymentHistResponses.get(i).getAmount()));
        viewHolder.status.setText(String.valueOf(paymentHistResponses.get(i).getStatus()));
        viewHolder.tranid.setText(String.valueOf(paymentHistResponses.get(i).getTranid()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return paymentHistResponses != null ? paymentHistResponses.size() : 0;
    }
}
