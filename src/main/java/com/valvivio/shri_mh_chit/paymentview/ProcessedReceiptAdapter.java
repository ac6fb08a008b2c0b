/*
 * Shows each processed receipt as one row with its number, date, chit id and amount, taken from
 * the list it was given.
 */
package com.valvivio.shri_mh_chit.paymentview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.ProcessedReceiptResponse;

import java.util.List;

/**
 * Each row reads the list entry at its position, so the row count and the entries come from the
 * same list.
 */
public class ProcessedReceiptAdapter extends RecyclerView.Adapter<ProcessedReceiptAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private final List<ProcessedReceiptResponse> receipts;

    ProcessedReceiptAdapter(List<ProcessedReceiptResponse> list) {
        receipts = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_processed_receipt, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four text views once per row view, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rctno, rctdt, chitid, amt;

        ViewHolder(View view) {
            super(view);
            rctno = view.findViewById(R.id.proc_rec_rctno);
            rctdt = view.findViewById(R.id.proc_rec_rctdate);
            chitid = view.findViewById(R.id.proc_rec_chitid1);
            amt = view.findViewById(R.id.proc_rec_amt);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // String.valueOf turns each field into text whatever its type, and a null object shows as
        // "null".
        viewHolder.rctno.setText(String.valueOf(receipts.get(i).getRctno()));
        viewHolder.rctdt.setText(String.valueOf(receipts.get(i).getRctdt()));
        viewHolder.chitid.setText(String.valueOf(receipts.get(i).getChitid()));
        viewHolder.amt.setText(String.valueOf(receipts.get(i).getRctamt()));
    }

    @Override
    public int getItemCount() {
        return receipts != null ? receipts.size() : 0;
    }
}
