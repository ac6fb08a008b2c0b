/*
 * Receipt screen shown after a quick payment. It loads the receipts for the transaction id held in
 * UserInfo and pages through them one per swipe. Each receipt can be downloaded as a PDF through
 * the system DownloadManager. The loaded receipt list is saved in UserInfo, where the download
 * button reads it. If no rating has been recorded, a rating dialog appears on open, and back
 * navigation restarts either the customer home screen or the login screen.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.login.LoginActivity;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseCust;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentMakeResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class QuickReceiptDetails extends AppCompatActivity {
    DownloadManager downloadManager;
    String transaction_ID;
    Button downloadPDF;
    RecyclerView recyclerView;
    Animation zoomOut;
    ImageView succ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_pay_receipts_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        succ = findViewById(R.id.succ_imag);
        zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        succ.startAnimation(zoomOut);
        toolbar.setNavigationOnClickListener(view -> QuickReceiptDetails.this.onBackPressed());

        recyclerView = findViewById(R.id.pay_suc_recycle_view);
        // Read once here and sent unchanged with the receipt request that follows.
        transaction_ID = UserInfo.getTransaction_Id();
        downloadPDF = findViewById(R.id.pdf_receipt);
        getReceiptDataList();

        downloadPDF.setOnClickListener(v -> {
            // Downloads each stored receipt in turn; validateData skips entries with no receipt
            // number. The stored list is filled only after the receipt request succeeds.
            for (int i = 0; i < UserInfo.getRctdetails().size(); i++) {
                validateData(UserInfo.getRctdetails().get(i).getRct_no());
            }
        });

        String rate = UserInfo.getRate();
        // A null rate counts the same as "N", so the dialog also appears when no rating state has
        // been stored.
        if (rate == null || rate.equals("N")) {
            AlertDialog.Builder dialog = buildDialog(QuickReceiptDetails.this);
            dialog.show();
        }

    }

    /**
     * Posting to a Handler created on the main thread runs the request after onCreate has
     * returned.
     */
    private void getReceiptDataList() {
        Handler handler = new Handler();
        handler.post(this::callReceiptSuccessData);
    }

    /**
     * Shows a progress dialog, fetches the receipts for the transaction id, and dismisses the
     * dialog on both success and failure. On success the list is displayed first and then saved to
     * UserInfo. This order matters because showData clears the previously stored list, which would
     * otherwise empty the new one.
     */
    private void callReceiptSuccessData() {
        ProgressDialog progress = new ProgressDialog(QuickReceiptDetails.this);
        progress.setMessage("loading");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<QuickPaymentMakeResponse> call = apiService.getReceiptPaidetails(transaction_ID);
        call.enqueue(new MyCallBackImpl<QuickPaymentMakeResponse>() {
            @Override
            public void onResponseOK
                    (Call<QuickPaymentMakeResponse> call, Response<QuickPaymentMakeResponse> response) {

                try {
                    progress.dismiss();
                    if (response.body() != null) {
                        showData(response.body().getRctlist());
                        UserInfo.setRctdetails(response.body().getRctlist());
                    }
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onResponseFailure(String message) {
                progress.dismiss();
            }
        });

    }


    /**
     * The positive button tries to open the store listing for this package and does nothing if no
     * store app handles it. It then reports the rating to the server with the stored email,
     * ignoring the reply, and sets the rate flag to "Y". "LATER" only closes the dialog and leaves
     * the flag as it was.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("RATE THIS APP");
        builder.setMessage("Thanks for your Support!");
        builder.setPositiveButton("RATE IT NOW", (dialog, which) -> {
            String package_name = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
            } catch (ActivityNotFoundException e) {
            }
            ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
            apiService.getRate(UserInfo.getEmailid()).enqueue(new MyCallBackImpl<LoginResponseCust>() {
                @Override
                public void onResponseOK(Call<LoginResponseCust> call, Response<LoginResponseCust> response) {
                }

                @Override
                public void onResponseFailure(String message) {
                }
            });
            UserInfo.setRate("Y");
        });
        builder.setNegativeButton("LATER", null);
        return builder;
    }

    /**
     * A horizontal layout with a PagerSnapHelper makes each receipt snap into place as one page,
     * with PageIndicator drawing the page marker. Any receipt list held in UserInfo is cleared
     * first.
     */
    public void showData(List<QuickPaymentMakeResponse> data) {
        if (UserInfo.getRctdetails() != null) UserInfo.getRctdetails().clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        QuickReceiptDetailsAdapter adapter_chit = new QuickReceiptDetailsAdapter(data);
        recyclerView.setAdapter(adapter_chit);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new PageIndicator());
    }

    private void validateData(String id) {
        if (id != null) {
            OnPdfClick(id);
        }

    }

    /**
     * Downloads the PDF for one receipt number into the public Downloads folder, named by that
     * number. The notification stays visible after the download completes.
     */
    public void OnPdfClick(String rct_id) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse("https://receipts.example/OnlineServiceMH/androidapp/receipt/downloadpdf/" + rct_id);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(rct_id);
        request.setMimeType("application/pdf");
        request.setDescription("Downloading...");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, rct_id);
        downloadManager.enqueue(request);

    }

    /**
     * With a non-empty stored name the customer home screen opens. Otherwise the name, mobile and
     * email are cleared and the login screen opens. finishAffinity then closes every activity in
     * this task, so back does not return to the payment screens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!UserInfo.getName().equals("")){
            startActivity(new Intent(QuickReceiptDetails.this, MainActivityCust.class));
        }else {
            UserInfo.setName("");
            UserInfo.setMobileno("");
            UserInfo.setEmailid("");
            startActivity(new Intent(QuickReceiptDetails.this, LoginActivity.class));
        }
        finishAffinity();
    }
}
