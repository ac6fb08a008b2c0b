/*
 * Requests the receipts for the user's email and the chit held in UserInfo, then shows them in a
 * list or, if none come back, shows the no-record text. The request runs once from onCreate. The
 * list's layout manager and adapter are set only when the reply has at least one receipt.
 */
package com.valvivio.shri_mh_chit.paymentview;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.ProcessedReceiptResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the receipts of the chit picked on the ticket screens; the chit comes through
 * UserInfo.getChitid(), not the Intent.
 */
public class ProcessedReceipts extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processed_receipts);
        recyclerView = findViewById(R.id.processed_rec_recycler_view);
        textView = findViewById(R.id.no_record);
        // Kept hidden until the reply shows there are no receipts.
        textView.setVisibility(View.INVISIBLE);
        callProcessedReceipts();
    }

    private void callProcessedReceipts() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Both keys come from UserInfo, so a chit must have been picked before this screen opens;
        // otherwise whatever getChitid returns is sent.
        Call<ProcessedReceiptResponse> call = ConnectToService.newInstance().getClient()
                .create(ApiInterface.class).getprocessedReceipts(UserInfo.getEmailid(), UserInfo.getChitid());
        call.enqueue(new MyCallBackImpl<ProcessedReceiptResponse>() {
            @Override
            public void onResponseOK(Call<ProcessedReceiptResponse> call,
                                     Response<ProcessedReceiptResponse> response) {
                dialog.dismiss();
                // A null body, a null list and an empty list all lead to the no-record text.
                if (response.body() != null && response.body().getReceipt() != null
                        && !response.body().getReceipt().isEmpty()) {
                    // A RecyclerView lays out no rows without a layout manager, so one is set
                    // together with the adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(ProcessedReceipts.this));
                    recyclerView.setAdapter(new ProcessedReceiptAdapter(response.body().getReceipt()));
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponseFailure(String msg) {
                // On failure neither the list nor the no-record text appears, and the screen stays
                // blank.
                dialog.dismiss();
            }
        });
    }
}
