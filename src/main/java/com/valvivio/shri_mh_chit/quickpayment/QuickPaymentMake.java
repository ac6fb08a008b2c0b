/*
 * Lets the user settle the dues held in the shared UserInfo list through either the Worldline or
 * the Razorpay checkout, then records the result on the server and shows the receipt. A tap on the
 * pay button validates the form, asks the server to create an order for the chosen gateway, and
 * opens that gateway's checkout with the order data the server returns. Each gateway's result
 * callback converts its outcome into a PaytmResponse and hands it to onPaytmResponsePay. That
 * method posts the record to the server and, depending on the reply code, loads the receipt
 * details or opens a failure screen. The Razorpay order ids are kept in fields between opening the
 * checkout and its callbacks, so those callbacks depend on onStartTransaction_Razor_Pay having run
 * first in the same instance.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.razorpay.Payment;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.RazorpayClient;
import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.terms.TermandcondActivity;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PaytmResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentMakeResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;
import com.weipl.checkout.WLCheckoutActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity that is its own click handler, the Worldline result listener and the Razorpay result
 * listener, so all gateway outcomes come back into this one instance.
 */
public class QuickPaymentMake extends AppCompatActivity implements View.OnClickListener,
        WLCheckoutActivity.PaymentResponseListener, PaymentResultWithDataListener {
    private static final String TAG = "QuickPaymentMake";
    final int paymentRequestCode = 1;
    RadioButton radio_World_Line, radio_Razor_Pay;
    AlertDialog.Builder alertDialogBuilder;
    TextView due_amt, comp_Title;
    EditText makemobileno, emailidmake;
    Button makepayment;
    CheckBox mTermsCond;
    TextView termscond;
    /**
     * Holds the receipt rows from the last receipt-details reply; the same list is then handed to
     * UserInfo for the receipt screen.
     */
    public List<QuickPaymentMakeResponse> quickPaymentResponses = new ArrayList<>();
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;
    /**
     * Sum of the outstanding dues over every entry in UserInfo's list, computed once in onCreate.
     */
    int due = 0;
    /**
     * Form values captured by validateData and sent with the order request; they are read only
     * after every check has passed.
     */
    String getmobileno, emailidmak, dueamtmake;
    String visible_Gateway;
    /**
     * payment_Gateway is the code chosen from the radio buttons. razor_Order_ID and shri_Order_ID
     * are set when the Razorpay checkout opens and are read back by its success and error
     * callbacks.
     */
    String payment_Gateway, hash_SHA_256, razor_Order_ID, shri_Order_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // Runs before setContentView so the layout is inflated with the fixed font scale rather
        // than the user's system text size.
        adjustFontScale(configuration);
        setContentView(R.layout.quickpaymenymake);



        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.pay_list_detail);
        // Warms up the Razorpay checkout ahead of time so that opening it later is quicker.
        Checkout.preload(getApplicationContext());
        showReceiptData();

        // Adds up each entry's modified total due. For example, dues of 1500 and 250 give 1750.
        for (int i = 0; i < UserInfo.getMylist().size(); i++) {
            due += UserInfo.getMylist().get(i).getMod_tot_due();
        }
        due_amt = findViewById(R.id.amountdue_succ);
        mTermsCond = findViewById(R.id.terms_conditions);
        termscond = findViewById(R.id.terms_cond_view);
        termscond.setOnClickListener(this);
        makepayment = findViewById(R.id.paymentsuccBtn);
        makepayment.setOnClickListener(this);
        // The gateway flag string controls which radio buttons are shown: a "W" anywhere shows
        // Worldline and an "R" shows Razorpay, so both can appear.
        visible_Gateway = UserInfo.getPay_gateway();
        radio_World_Line = findViewById(R.id.rad_WorldLine);
        radio_Razor_Pay = findViewById(R.id.rad_RazorPay);
        if (visible_Gateway.contains("W")) {
            radio_World_Line.setVisibility(View.VISIBLE);
        }
        if (visible_Gateway.contains("R")) {
            radio_Razor_Pay.setVisibility(View.VISIBLE);
        }
        // The due field holds the integer sum plus a fixed ".00", so 1750 is shown as "1750.00";
        // this text is what validateData reads back as the amount.
        due_amt.setText(due + ".00");
        emailidmake = findViewById(R.id.quick_emailid_succ);
        makemobileno = findViewById(R.id.quick_mobileno_succ);
        emailidmake.setText(TextUtils.isEmpty(UserInfo.getEmailid()) ? "" : UserInfo.getEmailid());
        // A prefilled email is locked so the user cannot change it, while an empty one stays
        // editable for entry.
        if (!emailidmake.getText().toString().trim().isEmpty()) {
            emailidmake.setEnabled(false);
        }
        makemobileno.setText(TextUtils.isEmpty(UserInfo.getMobileno()) ? "" : UserInfo.getMobileno());
        // The mobile number stays editable even when it is prefilled from UserInfo.
        if (!makemobileno.getText().toString().trim().isEmpty()) {
            makemobileno.setEnabled(true);
        }
        // Worldline reports its results through a static listener, so this instance must be
        // registered before the checkout opens or wlCheckoutPaymentResponse will not be called
        // here.
        WLCheckoutActivity.setPaymentResponseListener(this);
        WLCheckoutActivity.preloadData(getApplication().getApplicationContext());
        // Relaxes the thread policy on the main thread, so disk and network access there is not
        // flagged by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Clears any receipt details left from an earlier payment, then shows the dues list as
     * horizontal pages.
     */
    public void showReceiptData() {

        if (UserInfo.getRctdetails() != null) {
            UserInfo.getRctdetails().clear();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(QuickPaymentMake.this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new QuickPaymentMakeAdapter(UserInfo.getMylist()));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // The snap helper makes each swipe settle on a single card, and the decoration draws the
        // page indicator under the list.
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new PageIndicator());

    }


    @Override
    public void onClick(View v) {
        // Both ids are checked independently; only the pay button and the terms link lead
        // anywhere.
        if (v.getId() == R.id.paymentsuccBtn) {
            validateData();
        }

        if (v.getId() == R.id.terms_cond_view) {
            opentermscond();
        }
    }

    private void opentermscond() {
        Intent terms_cond_intent = new Intent(QuickPaymentMake.this, TermandcondActivity.class);
        startActivity(terms_cond_intent);
    }

    /**
     * Uses the platform's standard email pattern; the whole string must match it.
     */
    boolean isEmailValid(CharSequence email_make_pay) {
        return Patterns.EMAIL_ADDRESS.matcher(email_make_pay).matches();
    }

    private void validateData() {
        // Only the first failing check in this chain sets an error and stops, so fields are
        // reported one at a time, in the order amount, email, mobile, then gateway.
        dueamtmake = due_amt.getText().toString().trim();
        emailidmak = emailidmake.getText().toString().trim();
        getmobileno = makemobileno.getText().toString().trim();

        if (TextUtils.isEmpty(dueamtmake)) {
            due_amt.setError("Enter Due Amount");

        } else if (TextUtils.isEmpty(emailidmak)) {
            emailidmake.setError("Enter Email id ");
        } else if (!isEmailValid(emailidmak)) {
            emailidmake.setError("Enter valid Email id");
        } else if (TextUtils.isEmpty(getmobileno)) {
            makemobileno.setError("Enter Mobile No");
        } else if (getmobileno.length() < 10) {
            makemobileno.setError("Mobile No Should be 10 Digits");
        } else if (!radio_World_Line.isChecked() && !radio_Razor_Pay.isChecked()) {
            new CustomToast().Show_Toast(QuickPaymentMake.this, findViewById(R.id.quick_payment_make), "Payment Gateway Not Selected. Please Select Any Payment Gateway");

        } else {
            // If both buttons ever report checked, the later assignment leaves the code as
            // "RAZOR".
            if (radio_World_Line.isChecked()) {
                payment_Gateway = "WLINE";
            }
            if (radio_Razor_Pay.isChecked()) {
                payment_Gateway = "RAZOR";
            }
            chectTermCondPaymet();
        }
    }

    private void chectTermCondPaymet() {
        // The terms box must be ticked before any request is sent; otherwise a toast is shown and
        // the pay button stays active.
        if (mTermsCond != null && mTermsCond.isChecked()) {
            // Disabling the button blocks a second order while this one is in flight. It is
            // enabled again on a "1" reply, on network failure, or once the receipt insert
            // answers.
            makepayment.setEnabled(false);
            PaytmResponse receiptdetailspaytm = new PaytmResponse();
            // The request carries the full dues list from UserInfo; contact details and the
            // gateway code are added in calladdmakepay.
            receiptdetailspaytm.setPaylist(UserInfo.getMylist());
            OnAddMkPayClick(dueamtmake, getmobileno, emailidmak, receiptdetailspaytm);
        } else {
            new CustomToast().Show_Toast(QuickPaymentMake.this, findViewById(R.id.quick_payment_make), "Please Select Terms and Condition.");

        }
    }

    public void OnAddMkPayClick(String dueamtmake, String getmobileno, String emailidmak, PaytmResponse response) {
        // The Handler is created on the main thread, so this posts the request to the main queue
        // and runs it after the current click handling returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                calladdmakepay(dueamtmake, getmobileno, emailidmak, response);
            }
        });
    }

    private void calladdmakepay(String dueamtmake, String getmobileno, String emailidmak, PaytmResponse response) {
        ApiInterface apiService = ConnectToService.newInstance()
                .getClient().create(ApiInterface.class);
        response.setMOBILE_NO(getmobileno);
        response.setEMAIL(emailidmak);
        // The gateway code is sent to the server, and its reply echoes PAYTYPE back; that echoed
        // value decides which checkout opens.
        response.setPAYTYPE(payment_Gateway);
        makepayment.setOnClickListener(this);
        Call<PaytmResponse> paytmResponsemk = apiService.getquickmakepay(response);
        paytmResponsemk.enqueue(new MyCallBackImpl<PaytmResponse>() {
            @Override
            public void onResponseOK(Call<PaytmResponse> call, Response<PaytmResponse> response) {
                try {

                    if (response.body() != null) {
                        // The reply code is a string: "1" shows an error and re-enables the
                        // button, "0" starts the checkout, and any other value shows "No Record".
                        switch (response.body().getRescode()) {
                            case "1":
                                new CustomToast().Show_Toast(QuickPaymentMake.this, findViewById(R.id.quick_payment_make), "Error Occured");
                                makepayment.setEnabled(true);
                                break;
                            case "0":
                                // The two checks are separate ifs on the server's PAYTYPE, so an
                                // unknown value opens no checkout at all.
                                if (response.body().getPAYTYPE().equals("WLINE")) {
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onStartTransaction_WorldLine(response.body());
                                        }
                                    });
                                }
                                if (response.body().getPAYTYPE().equals("RAZOR")) {
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                onStartTransaction_Razor_Pay(response.body());
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    });
                                }
                                break;
                            default:
                                new CustomToast().Show_Toast(QuickPaymentMake.this, findViewById(R.id.quick_payment_make), "No Record");
                                break;

                        }

                    }
                } catch (NullPointerException ex) {
                }
            }

            @Override
            public void onResponseFailure(String throwable) {
                new CustomToast().Show_Toast(QuickPaymentMake.this, findViewById(R.id.quick_payment_make), "Error Occured");
                makepayment.setEnabled(true);
            }
        });
    }

    /**************   World Line Gateway Integration   ************/

    public void onStartTransaction_WorldLine(PaytmResponse response) {

        //Step 1. Create request JSON Object
        JSONObject jsonObject = new JSONObject();

        //Step 2. Create Features JSON Object
        JSONObject featuresJsonObject = new JSONObject();

        JSONObject featuresObject1 = null;

        try {
            // JSONObject.put returns the same object it was called on, so featuresObject1 and each
            // reassignment below still refer to one object that grows with every put.
            featuresObject1 = featuresJsonObject.put("enableExpressPay", true);
            featuresObject1 = featuresJsonObject.put("enableInstrumentDeRegistration", true);
            featuresObject1 = featuresJsonObject.put("enableAbortResponse", true);
            featuresObject1 = featuresJsonObject.put("enableMerTxnDetails", true);

            jsonObject = jsonObject.put("features", featuresObject1);

            //Step 3. Create Consumer Data JSON Object
            JSONObject webCheckoutDetail = new JSONObject();

            webCheckoutDetail = webCheckoutDetail.put("deviceId", "AndroidSH2");
            // The server's KEY is passed as the checkout token and its ORDER_ID as the transaction
            // id. That order id comes back later as field 3 of the response message.
            webCheckoutDetail = webCheckoutDetail.put("token", response.getKEY());
            webCheckoutDetail = webCheckoutDetail.put("paymentMode", "all");

            webCheckoutDetail = webCheckoutDetail.put("merchantLogoUrl", "https://www.paynimo.com/CompanyDocs/company-logo-vertical.png");
            webCheckoutDetail = webCheckoutDetail.put("merchantId", response.getMID());
            webCheckoutDetail = webCheckoutDetail.put("currency", "INR");
            webCheckoutDetail = webCheckoutDetail.put("txnId", response.getORDER_ID());

            //Step 4(a). Create SubTotal Data Array Object
            JSONArray jsonArray = new JSONArray();

            //Step 4(b). Create SubTotal Data JSON Object
            JSONObject subTotalJsonObject = new JSONObject();

            // One line item carries the whole transaction amount from the server, with its
            // commission amount set to "0".
            subTotalJsonObject = subTotalJsonObject.put("itemId", "FIRST");
            subTotalJsonObject = subTotalJsonObject.put("amount", response.getTRANSACTION_AMOUNT());
            subTotalJsonObject = subTotalJsonObject.put("comAmt", "0");

            jsonArray.put(subTotalJsonObject);

            //Step 4(c). Make entry of SubTotal Data into webCheckoutDetail JSON Object
            webCheckoutDetail = webCheckoutDetail.put("items", jsonArray);

            //Step 5(a). Create Custom Style JSON Object
            JSONObject customStyleJsonObject = new JSONObject();
            customStyleJsonObject = customStyleJsonObject.put("PRIMARY_COLOR_CODE", "#45beaa");
            customStyleJsonObject = customStyleJsonObject.put("SECONDARY_COLOR_CODE", "#ffffff");
            customStyleJsonObject = customStyleJsonObject.put("BUTTON_COLOR_CODE_1", "#2d8c8c");
            customStyleJsonObject = customStyleJsonObject.put("BUTTON_COLOR_CODE_2", "#ffffff");

            //Step 5(b). Make Entry of Custom Style JSON Object into webCheckoutDetail JSON Object
            webCheckoutDetail = webCheckoutDetail.put("customStyle", customStyleJsonObject);

            //Step 6. Make Entry of Consumer JSON Object into request JSON Object
            jsonObject = jsonObject.put("consumerData", webCheckoutDetail);

            // The outcome arrives later through the listener registered in onCreate. Any JSON
            // error is rethrown as an unchecked exception.
            WLCheckoutActivity.open(QuickPaymentMake.this, jsonObject);


        } catch (JSONException e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
    }

    public void onStartTransaction_Razor_Pay(PaytmResponse response) {

        Checkout checkout = new Checkout();
        // The public key comes from UserInfo; it must match the account that created the order id
        // passed below.
        checkout.setKeyID(UserInfo.getRazor_Pay_Key());

        try {
            // These ids are saved before the checkout opens because Razorpay's callbacks do not
            // hand them back directly. The error path uses razor_Order_ID and both paths report
            // shri_Order_ID.
            razor_Order_ID = response.getKEY();
            shri_Order_ID = response.getORDER_ID();

            JSONObject options = new JSONObject();
            options.put("name", "Shriram Chits (India) Private Limited");
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            options.put("currency", "INR");
            // The amount is passed exactly as the server returned it, with no conversion here. The
            // order id is the server's KEY.
            options.put("amount", response.getTRANSACTION_AMOUNT());
            options.put("order_id", response.getKEY());

            JSONObject preFill = new JSONObject();
            preFill.put("useremail", response.getEMAIL());
            preFill.put("contact", response.getMOBILE_NO());
            preFill.put("shri_order", response.getORDER_ID());

            options.put("prefill", preFill);

            // The result comes back to onPaymentSuccess or onPaymentError on this activity. A
            // failure to build or open the checkout only shows a toast, and the pay button stays
            // disabled.
            checkout.open(QuickPaymentMake.this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {

        // Fetching the payment makes a network call, so it runs on a new worker thread; any
        // exception is only printed, and then no receipt is posted.
        new Thread(() -> {
            try {
                RazorpayClient razorPayClient = new RazorpayClient(UserInfo.getRazor_Pay_Key(), UserInfo.getRazor_Pay_Secret_Key());
                // The full payment record is read back by id, so the receipt holds the gateway's
                // stored values rather than just the callback's payload.
                Payment payment = razorPayClient.payments.fetch(paymentData.getPaymentId());

                PaytmResponse paytmResponse = new PaytmResponse();
                // The success path marks the record with status code "0300", and the error path
                // below uses "0999".
                paytmResponse.setSTATUS_CODE("0300");
                paytmResponse.setSTATUS_DESCRIPTION((String) payment.get("status"));
                paytmResponse.setORDER_ID(shri_Order_ID);
                paytmResponse.setRRN((String) payment.get("id"));
                // Here the order id comes from the fetched payment itself, while the error path
                // falls back to the saved razor_Order_ID.
                paytmResponse.setKEY((String) payment.get("order_id"));
                // Numeric and nested fields go through toString(), and string fields are cast.
                // Objects.toString with a null default keeps a missing authorization time as null
                // rather than the text "null".
                paytmResponse.setTRANSACTION_AMOUNT(payment.get("amount").toString());
                paytmResponse.setADDL_FIELD_9((String) payment.get("method"));
                paytmResponse.setTRANSACTION_DESCRIPTION((String) payment.get("reason"));
                paytmResponse.setTRANSACTION_REFERENCE_NUMBER(payment.get("created_at").toString());
                paytmResponse.setAUTH_N_STATUS(Objects.toString(payment.get("authorized_at"), null));
                paytmResponse.setRESPONSE_URL(String.valueOf(paymentData.getData()));
                paytmResponse.setTRANSACTION_TYPE(payment.get("acquirer_data").toString());
                // The whole payment object is kept as text in this field, so the server receives
                // the raw gateway record as well.
                paytmResponse.setPG_REF_CANCEL_REQ_ID(payment.toString());
                paytmResponse.setPAYTYPE("RAZOR");
                // The receipt must be posted from the main thread, because onPaytmResponsePay
                // builds a Handler and shows dialogs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPaytmResponsePay(paytmResponse);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

        new Thread(() -> {
            try {
                PaytmResponse paytmResponse = new PaytmResponse();
                RazorpayClient razorPayClient = new RazorpayClient(UserInfo.getRazor_Pay_Key(), UserInfo.getRazor_Pay_Secret_Key());

                // A full record can be fetched only when Razorpay supplied a payment id. Otherwise
                // a minimal record with just the status code, the saved order id and the gateway
                // code is sent.
                if (paymentData != null && paymentData.getPaymentId() != null) {

                    Payment payment = razorPayClient.payments.fetch(paymentData.getPaymentId());

                    paytmResponse.setSTATUS_CODE("0999");
                    paytmResponse.setSTATUS_DESCRIPTION((String) payment.get("status"));
                    paytmResponse.setORDER_ID(shri_Order_ID);
                    paytmResponse.setRRN((String) payment.get("id"));
                    // The Razorpay order id is taken from the field saved when the checkout
                    // opened.
                    paytmResponse.setKEY(razor_Order_ID);
                    paytmResponse.setTRANSACTION_AMOUNT(payment.get("amount").toString());
                    paytmResponse.setADDL_FIELD_9((String) payment.get("method"));
                    paytmResponse.setTRANSACTION_DESCRIPTION((String) payment.get("reason"));
                    paytmResponse.setTRANSACTION_REFERENCE_NUMBER(payment.get("created_at").toString());
                    paytmResponse.setAUTH_N_STATUS(Objects.toString(payment.get("authorized_at"), null));
                    paytmResponse.setRESPONSE_URL(String.valueOf(paymentData.getData()));
                    paytmResponse.setTRANSACTION_TYPE(payment.get("acquirer_data").toString());
                    paytmResponse.setPG_REF_CANCEL_REQ_ID(payment.toString());
                    paytmResponse.setPAYTYPE("RAZOR");
                } else {
                    paytmResponse.setSTATUS_CODE("0999");
                    paytmResponse.setORDER_ID(shri_Order_ID);
                    paytmResponse.setPAYTYPE("RAZOR");
                }


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPaytmResponsePay(paytmResponse);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This is the common entry point for all three outcomes (Worldline, Razorpay success and
     * Razorpay error). It defers the server call with one more post on the main queue.
     */
    public void onPaytmResponsePay(PaytmResponse paytmResponse) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                callpaytmreptmakepay(paytmResponse);
            }
        });
    }

    private void callpaytmreptmakepay(PaytmResponse paytmResponse) {
        ProgressDialog progressDialog = new ProgressDialog(QuickPaymentMake.this);
        progressDialog.setMessage("loading");
        // The loading dialog cannot be dismissed by tapping outside it; it is closed when either
        // callback returns.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiInterface apiService = ConnectToService.newInstance()
                .getClient().create(ApiInterface.class);
        Call<QuickPaymentMakeResponse> paytminsertcall = apiService.getPaytmInsertReceipt(paytmResponse);
        paytminsertcall.enqueue(new MyCallBackImpl<QuickPaymentMakeResponse>() {
            @Override
            public void onResponseOK(Call<QuickPaymentMakeResponse> call, Response<QuickPaymentMakeResponse> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        makepayment.setEnabled(true);
                        // Reply codes: 0 loads the receipt details and saves the order id as the
                        // current transaction, 1 opens the error screen, and 2 opens the
                        // failed-payment screen. Any other code only re-enables the button.
                        switch (response.body().getResCode()) {
                            case 0:
                                OnReceiptDetailsShow(paytmResponse.getORDER_ID());
                                UserInfo.setTransaction_Id(paytmResponse.getORDER_ID());
                                break;
                            case 1:
                                if (response.body().getStatus() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Status", response.body().getStatus());
                                    // Finishing first removes the payment form from the back
                                    // stack, so going back from the failure screen does not return
                                    // to it.
                                    finish();
                                    Intent transactfailed = new Intent(QuickPaymentMake.this, QuickErrorDetails.class);
                                    transactfailed.putExtra("receipterrorDetails", bundle);
                                    startActivity(transactfailed);
                                }
                                break;
                            case 2:
                                if (response.body().getStatus() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Status", response.body().getStatus());
                                    finish();
                                    Intent failedquick = new Intent(QuickPaymentMake.this, QuickPayFailedDetails.class);
                                    failedquick.putExtra("receiptfailedDetails", bundle);
                                    startActivity(failedquick);
                                }
                                break;
                        }
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onResponseFailure(String throwable) {
                progressDialog.dismiss();
                // Retry sends the same record again by calling this method once more. No attempt
                // limit is applied.
                new AlertDialog.Builder(QuickPaymentMake.this).setMessage("Payment status not sent. Please try again.")
                        .setPositiveButton("Retry", (dialog, which) -> callpaytmreptmakepay(paytmResponse)).show();
            }
        });
    }

    public void OnReceiptDetailsShow(String orderid) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                callreceiptpaydetails(orderid);
            }
        });
    }

    private void callreceiptpaydetails(String orderid) {
        ProgressDialog progressDialog = new ProgressDialog(QuickPaymentMake.this);
        progressDialog.setMessage("loading");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiInterface apiService = ConnectToService.newInstance()
                .getClient().create(ApiInterface.class);
        // Receipt rows are looked up by the order id that was just recorded.
        Call<QuickPaymentMakeResponse> makepayreceiptdetails = apiService.getReceiptPaidetails(orderid);
        makepayreceiptdetails.enqueue(new MyCallBackImpl<QuickPaymentMakeResponse>() {
            @Override
            public void onResponseOK(Call<QuickPaymentMakeResponse> call, Response<QuickPaymentMakeResponse> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // Both the shared list and the local list are emptied before the new rows
                        // are added, so the receipt screen shows only this order's rows.
                        if (UserInfo.getRctdetails() != null) {
                            UserInfo.getRctdetails().clear();
                        }
                        if (quickPaymentResponses != null) {
                            quickPaymentResponses.clear();
                        }
                        quickPaymentResponses.addAll(response.body().getRctlist());
                        UserInfo.setRctdetails(quickPaymentResponses);
                        // The receipt screen reads its rows from UserInfo rather than from intent
                        // extras.
                        Intent rctdetails = new Intent(QuickPaymentMake.this, QuickReceiptDetails.class);
                        startActivity(rctdetails);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponseFailure(String throwable) {
                progressDialog.dismiss();

            }
        });
    }

    public void adjustFontScale(Configuration configuration) {
        // Pins the font scale at 1.0 so that text does not grow with the system font-size setting.
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) Objects.requireNonNull(this.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(metrics);
        // scaledDensity becomes 1.0 times density. For example, a density of 2.0 gives a
        // scaledDensity of 2.0, so sp units render the same as dp.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public void wlCheckoutPaymentError(JSONObject jsonObject) {
        // Worldline errors are only printed; nothing is sent to the server from here.
        System.out.println(jsonObject.toString());
    }

    @Override
    public void wlCheckoutPaymentResponse(JSONObject jsonObject) {
        try {
            String str_json = jsonObject.toString();
            // The three replacements flatten the response into one pipe-separated line. For
            // example, {"msg":"a|b","merchant_code":"c"} becomes a|b|c. The -1 limit keeps
            // trailing empty fields.
            String str_replace = str_json.replace("{\"msg\":\"", "");
            str_replace = str_replace.replace("\",\"merchant_code\":\"", "|");
            str_replace = str_replace.replace("\"}", "");
            // Fields missing from a shorter response (e.g. an aborted transaction) are read as null
            String str_msg_details[] = Arrays.copyOf(str_replace.split("\\|", -1), 17);
            // Fields are read by their position in the flattened string. With a message of 16
            // fields, the appended merchant code lands at index 16 and is read as the MID.
            String transaction_STATUS_CODE = str_msg_details[0];
            String transaction_STATUS_DESCRIPTION = str_msg_details[1];
            String transaction_TRANSACTION_DESCRIPTION = str_msg_details[2];
            String transaction_ORDER_ID = str_msg_details[3];
            String transaction_TRANSACTION_TYPE = str_msg_details[4];
            String transaction_TRANSACTION_REFERENCE_NUMBER = str_msg_details[5];
            String transaction_TRANSACTION_AMOUNT = str_msg_details[6];
            String transaction_AUTH_Z_STATUS = str_msg_details[7];
            String transaction_TRANSACTION_REQUEST_DATE = str_msg_details[8];
            String transaction_REFUND_AMOUNT = str_msg_details[9];
            String transaction_CARD_NUMBER = str_msg_details[10];
            String transaction_CAPTURE_STATUS = str_msg_details[11];
            String transaction_RESPONSE_URL = str_msg_details[12];
            String transaction_AUTH_N_STATUS = str_msg_details[13];
            String transaction_RRN = str_msg_details[14];
            String transaction_KEY = str_msg_details[15];
            String transaction_MID = str_msg_details[16];

            PaytmResponse paytmResponse = new PaytmResponse();
            paytmResponse.setSTATUS_CODE(transaction_STATUS_CODE);
            paytmResponse.setSTATUS_DESCRIPTION(transaction_STATUS_DESCRIPTION);
            paytmResponse.setTRANSACTION_DESCRIPTION(transaction_TRANSACTION_DESCRIPTION);
            paytmResponse.setMID(transaction_MID);
            paytmResponse.setORDER_ID(transaction_ORDER_ID);
            paytmResponse.setTRANSACTION_REFERENCE_NUMBER(transaction_TRANSACTION_REFERENCE_NUMBER);
            paytmResponse.setTRANSACTION_AMOUNT(transaction_TRANSACTION_AMOUNT);
            paytmResponse.setTRANSACTION_REQUEST_DATE(transaction_TRANSACTION_REQUEST_DATE);
            paytmResponse.setREFUND_AMOUNT(transaction_REFUND_AMOUNT);
            paytmResponse.setRRN(transaction_RRN);
            paytmResponse.setKEY(transaction_KEY);
            paytmResponse.setCARD_NUMBER(transaction_CARD_NUMBER);
            paytmResponse.setCAPTURE_STATUS(transaction_CAPTURE_STATUS);
            paytmResponse.setTRANSACTION_TYPE(transaction_TRANSACTION_TYPE);
            paytmResponse.setRESPONSE_URL(transaction_RESPONSE_URL);
            paytmResponse.setAUTH_N_STATUS(transaction_AUTH_N_STATUS);
            paytmResponse.setAUTH_Z_STATUS(transaction_AUTH_Z_STATUS);
            // The untouched JSON response is stored as well, so the server still receives the full
            // gateway reply even if a field ends up in the wrong position.
            paytmResponse.setPG_REF_CANCEL_REQ_ID(jsonObject.toString());
            paytmResponse.setPAYTYPE("WLINE");

            // The record is sent through the same path as the Razorpay results; any exception
            // while parsing is only printed, and then no receipt is posted.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    onPaytmResponsePay(paytmResponse);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
        }


    }
}
