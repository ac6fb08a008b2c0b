/*
 * Binds a list of pending-due records to payment rows, showing the chit id, customer name and
 * total due for each entry in the order the list holds them.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;

import java.util.List;

public class QuickPaymentMakeAdapter extends RecyclerView.Adapter<QuickPaymentMakeAdapter.ViewHolder>
        {
    /**
     * Assigned as given with no copy; a null list is treated as empty by getItemCount.
     */
    private final List<PendingDuePaymentResponse> pay_List_Data;
    public QuickPaymentMakeAdapter(List<PendingDuePaymentResponse> pay_List_Data) {
        this.pay_List_Data = pay_List_Data;
    }
    @Override
    public QuickPaymentMakeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payment_list, parent, false);
        return new QuickPaymentMakeAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.chit_id.setText(pay_List_Data.get(position).getChitid());
        holder.customer_Name.setText(pay_List_Data.get(position).getOldname());
        // The total due gets a fixed ".00" suffix, so a value of 1500 shows as "1500.00".
        holder.pay_amount.setText(pay_List_Data.get(position).getMod_tot_due()+".00");
    }
    @Override
    public int getItemCount() {
        return pay_List_Data != null ? pay_List_Data.size() : 0;
    }
    @Override
    public long getItemId(int id) {
        return id;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a row's holder is only reused for that same
        // position.
        return position;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView chit_id, customer_Name, pay_amount;
        ViewHolder(View cellView) {
            super(cellView);
            chit_id = cellView.findViewById(R.id.pay_List_Chit_ID);
            customer_Name = cellView.findViewById(R.id.pay_List_Cust_Name);
            pay_amount = cellView.findViewById(R.id.pay_List_Amount);
        }
    }
}
