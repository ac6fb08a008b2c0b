/*
 * Payment history screen: on creation it requests the receipts for the identifier stored in
 * UserInfo and fills a RecyclerView through PaymentHistAdapter. onCreateView hides the no-record
 * label and posts the request. The asynchronous callback either passes a non-empty receipt list to
 * showData, reveals the label when the list is null or empty, or shows a toast when the body is
 * missing. The progress dialog created for the request is dismissed in both the success and the
 * failure callbacks.
 */
package com.valvivio.shri_mh_chit.paymenthist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PaymentHistResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentHistFragment extends Fragment {
    private View view;
    private RecyclerView recyclerView;
    private TextView textView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.paymenthist_details, container, false);
        recyclerView = view.findViewById(R.id.paymenthist_recycler_view);
        textView = view.findViewById(R.id.no_record);
        // Starts hidden; only a null or empty receipt list in the response reveals it.
        textView.setVisibility(View.INVISIBLE);
        getDataList();
        return view;
    }

    private void getDataList() {
        // The request runs on a later pass of the main-thread loop, after onCreateView has
        // returned the view.
        new Handler().post(this::callPaymentHistDet);
    }

    private void callPaymentHistDet() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The response type wraps the list: getReceiptdetail returns the rows, and each row is
        // itself a PaymentHistResponse.
        Call<PaymentHistResponse> call = ConnectToService.newInstance().getClient()
                .create(ApiInterface.class).getPaymentHistDetails(UserInfo.getEmailid());
        call.enqueue(new MyCallBackImpl<PaymentHistResponse>() {
            @Override
            public void onResponseOK(Call<PaymentHistResponse> call,
                                        Response<PaymentHistResponse> response) {
                try {
                    // Dismissed first so the dialog closes whichever branch follows.
                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getReceiptdetail() != null
                                && !response.body().getReceiptdetail().isEmpty()) {
                            showData(response.body().getReceiptdetail());
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                    } else if (isAdded()) {
                        // Shown only while the fragment is added, since requireActivity throws
                        // otherwise.
                        new CustomToast().Show_Toast(requireActivity(), view,
                                "No Record.123455");
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException during handling is only logged, and the screen then
                    // shows neither rows nor a message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String msg) {
                // Failure only closes the dialog. No message is shown and the list stays empty.
                dialog.dismiss();
            }
        });
    }


    public void showData(List<PaymentHistResponse> paymentHistResponses) {
        // Each call sets a new layout manager and adapter, replacing any rows shown before.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        PaymentHistAdapter paymentHistAdapter = new PaymentHistAdapter(paymentHistResponses);
        recyclerView.setAdapter(paymentHistAdapter);
    }
}
