/*
 * Shows a list of due-payment records. onCreateView inflates the layout, hides the no-record text
 * and posts the fetch to the current thread's looper, so it runs after the view has been returned.
 * callTktDetail shows a progress dialog and requests payment details keyed by the stored email id.
 * On a body it passes the returned list to showData, which installs a new ViewCustListAdapter, and
 * a null or empty list reveals the no-record text. The dialog is dismissed on both the success and
 * the failure callback.
 */
package com.valvivio.shri_mh_chit.homeagent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.paymentview.ProcessedReceipts;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ViewCustListFragment extends Fragment {
    RecyclerView recyclerView;
    TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_cust_list_view, container, false);
        recyclerView = rootView.findViewById(R.id.cust_List_View);
        textView = rootView.findViewById(R.id.cust_List_No_Record);
        textView.setVisibility(View.INVISIBLE);
        getTicketList();
        return rootView;
    }
    private void getTicketList() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callTktDetail();
            }
        });
    }
    private void callTktDetail() {
        // Built on getActivity(), so the fragment must be attached when the posted runnable runs.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        // Touching outside does not close it; only the two callbacks below dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ConnectToService.newInstance()
                .getClient()
                .create(ApiInterface.class)
                .getTktPayamtDetails(UserInfo.getEmailid()).enqueue(new MyCallBackImpl<PendingDuePaymentResponse>() {


            @Override
            public void onResponseOK(Call<PendingDuePaymentResponse> call, Response<PendingDuePaymentResponse> response) {
                try {
                    // Dismissed first, so the dialog closes even if reading the body then throws.
                    dialog.dismiss();
                    if (response.body() != null) {
                        showData(response.body().getTicket());
                        //noinspection ConstantConditions
                        if (response.body().getTicket() == null || response.body().getTicket().isEmpty()) {
                            // Only a null or empty list reaches this line. The adapter set above
                            // then shows no rows, and this text takes their place.
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            showData(response.body().getTicket());
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onResponseFailure(String message) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each call clears the shared UserInfo list, if present, and installs a new layout manager and
     * adapter instead of updating the old ones. A null list gives an adapter with zero rows.
     */
    public void showData(List<PendingDuePaymentResponse> tktList) {
        //Whenever new data is displayed in the recycler view, old data should be clear from the model.
        if (UserInfo.getMylist() != null) {
            UserInfo.getMylist().clear();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewCustListAdapter custListAdapter = new ViewCustListAdapter(tktList);
        recyclerView.setAdapter(custListAdapter);
    }
    /**
     * Saves the chosen record's chit id in UserInfo, then starts ProcessedReceipts from the host
     * activity.
     */
    public void onButtonViewClickListner(int position, PendingDuePaymentResponse s) {
        Bundle b = new Bundle();
        b.putString("Emailid", s.getEmailid());
        b.putString("chitId", s.getChitid());
        UserInfo.setChitid(s.getChitid());
        startActivity(new Intent(this.getActivity(), ProcessedReceipts.class));
    }

}
