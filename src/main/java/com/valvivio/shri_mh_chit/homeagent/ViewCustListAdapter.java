/*
 * Binds a list of PendingDuePaymentResponse records to rows of adapter_cust_list_view, one row per
 * record, showing chitid, chit_val, oldname, inst_paid and due. The list passed in is held by
 * reference and read on every bind, and a null list gives zero rows. Each ViewHolder looks up its
 * five text views once and asks the input manager to hide the soft keyboard.
 */
package com.valvivio.shri_mh_chit.homeagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;

import java.util.List;

public class ViewCustListAdapter extends RecyclerView.Adapter<ViewCustListAdapter.ViewHolder> {
    /**
     * Stored as given, not copied, so later changes to the caller's list appear at the next bind.
     */
    private final List<PendingDuePaymentResponse> duePaymentResponses;

    ViewCustListAdapter(List<PendingDuePaymentResponse> duePaymentResponses) {
        this.duePaymentResponses = duePaymentResponses;
    }

    private void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // The token comes from a View never attached to a window.
            inputManager.hideSoftInputFromWindow((new View(context)).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cust_list_view, parent, false);
        return new ViewHolder(newView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cust_List_TV_Chit_ID.setText(duePaymentResponses.get(position).getChitid());
        holder.cust_List_TV_Chit_Value.setText(duePaymentResponses.get(position).getChit_val());
        holder.cust_List_TV_Cust_Name.setText(duePaymentResponses.get(position).getOldname() + " ");
        holder.cust_List_TV_Install_Paid.setText(duePaymentResponses.get(position).getInst_paid());
        // Unlike the other fields, due goes through String.valueOf, so it is shown as text
        // whatever its type.
        holder.cust_List_TV_Total_Due.setText(String.valueOf(duePaymentResponses.get(position).getDue()));
    }

    @Override
    public int getItemCount() {
        return (duePaymentResponses != null) ? duePaymentResponses.size() : 0;
    }
    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Returning the position gives every row its own view type, so a row view is never reused for
     * another position. For example, rows 0 and 1 get types 0 and 1 and separate holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView cust_List_TV_Chit_ID, cust_List_TV_Chit_Value, cust_List_TV_Cust_Name, cust_List_TV_Install_Paid,
                cust_List_TV_Total_Due;

        ViewHolder(View itemView) {
            super(itemView);

            cust_List_TV_Chit_ID = itemView.findViewById(R.id.cust_List_Chit_Id);
            cust_List_TV_Chit_Value = itemView.findViewById(R.id.cust_List_Chit_Value);
            cust_List_TV_Cust_Name = itemView.findViewById(R.id.cust_List_Cust_Name);
            cust_List_TV_Install_Paid = itemView.findViewById(R.id.cust_List_Inst_Paid);
            cust_List_TV_Total_Due = itemView.findViewById(R.id.cust_List_Total_Due);
            hideKeyboard(itemView.getContext());
        }
    }
}
