/*
 * Binds each paid receipt to a page showing its receipt number, date, transaction id, chit id,
 * customer name and paid amount; a null list shows no pages.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentMakeResponse;

import java.util.List;

public class QuickReceiptDetailsAdapter extends RecyclerView.Adapter<QuickReceiptDetailsAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Assigned as given with no copy.
     */
    private final List<QuickPaymentMakeResponse> paidReceiptData;
    public QuickReceiptDetailsAdapter(List<QuickPaymentMakeResponse> paidReceiptData)
    {
        this.paidReceiptData=paidReceiptData;
    }
    @Override
    public QuickReceiptDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payment_success, parent, false);
        return new QuickReceiptDetailsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(QuickReceiptDetailsAdapter.ViewHolder holder, int position) {

        holder.receipt_no.setText(paidReceiptData.get(position).getRct_no());

        // Date, transaction id and name go through String.valueOf, so any value type is shown as
        // text. The receipt number, chit id and amount are passed to setText as they are.
        holder.receipt_date.setText(String.valueOf(paidReceiptData.get(position).getRctdt()));
        holder.transaction_id.setText(String.valueOf(paidReceiptData.get(position).getTranId()));
        holder.chit_id.setText(paidReceiptData.get(position).getChitid());
        holder.customer_Name.setText(String.valueOf(paidReceiptData.get(position).getName()));
        holder.paid_amount.setText(paidReceiptData.get(position).getTotalamount());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so binding never touches it.
        return paidReceiptData != null ? paidReceiptData.size() : 0;
    }


    @Override
    public long getItemId(int id) {
        return id;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up the six text views once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView paid_amount,receipt_no,receipt_date,transaction_id,chit_id,customer_Name;
        ViewHolder(View cellView) {
            super(cellView);
            receipt_no = cellView.findViewById(R.id.pay_succ_receipt_no);
            receipt_date = cellView.findViewById(R.id.pay_succ_receipt_date);
            transaction_id = cellView.findViewById(R.id.pay_succ_transaction_id);
            chit_id = cellView.findViewById(R.id.pay_succ_chit_id);
            customer_Name = cellView.findViewById(R.id.pay_succ_customer_name);
            paid_amount = cellView.findViewById(R.id.pay_succ_paid_amount);

        }
    }
}
