/*
 * Screen that follows a quick-payment lookup. It reads the lookup result stored in UserInfo and
 * asks for the OTP the server returned. Once the typed code matches, it lists the member's chits
 * through a single-entry or multi-entry adapter. A result code of 1 shows the server status
 * instead and returns to the lookup screen. Tapping a chit in either adapter calls
 * onQuickPaymentItemClick, which checks the entered amounts and, if they pass, stores the payment
 * list in UserInfo and opens QuickPaymentMake.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class QuickPaymentSucc extends AppCompatActivity implements UserInfoAdapter.QuickPaymentAdapterListener, UserInfoAdapterMulti.QuickPaymentAdapterListener {


    public static final String KEY_QUICKTKT_RESPONSE = "keyQuicktktResponse";
    LinearLayout linearLayoutid, linearLayoutotp;
    /**
     * Stays 0 when the lookup returned no entries, which then leads to the OTP panel being shown.
     */
    int rescode;
    EditText otp;
    /**
     * quickotp is the code the typed OTP is compared with; resendOtp overwrites it with the latest
     * one received.
     */
    String quickotp, quickstatus;
    Button qotpsub;
    TextView comp_Title, qotpresdes, qotpres;
    /**
     * Collects the chits picked for payment and is handed to UserInfo as the payment list.
     */
    List<PendingDuePaymentResponse> Quicklist = new ArrayList<>();
    private Animation animationUp, animationDown;

    /**
     * Read once when the activity object is built, before onCreate runs, so the launching screen
     * must already have stored the lookup result in UserInfo.
     */
    final QuickPaymentResponse quick = UserInfo.getUserdetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quickpaymentsuccess);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutid = findViewById(R.id.quick_pay_id);
        // Only the first entry carries the OTP result
        Iterator<QuickPaymentResponse.Userdetail> iterator = quick.getUserdetail().iterator();
        if (iterator.hasNext()) {
            QuickPaymentResponse.Userdetail data = iterator.next();
            rescode = data.getResCode();
            quickotp = data.getOtp();
            quickstatus = data.getStatus();
        }
        // Code 0 means an OTP was sent, so the chit area is hidden and the OTP panel shown. Code 1
        // shows the server's status message and goes back to the lookup screen.
        if (rescode == 0) {
            linearLayoutid.setVisibility(View.INVISIBLE);
            linearLayoutotp = findViewById(R.id.quick_pay_otp);
            linearLayoutotp.setVisibility(View.VISIBLE);
        } else if (rescode == 1) {
            CustomToast toast = new CustomToast();
            toast.Show_Toast(QuickPaymentSucc.this, findViewById(R.id.quick_pay_success), quickstatus);
            gotoQuickActivity();
        }
        qotpresdes = findViewById(R.id.quick_pay_forgot_resdes);
        qotpresdes.setText(quickstatus);
        qotpsub = findViewById(R.id.quick_pay_otp_submitBtn);
        qotpres = findViewById(R.id.quick_otp_resend);
        otp = findViewById(R.id.quick_registered_otp);
        otp.requestFocus();
        comp_Title = findViewById(R.id.txt_comp_name);
        qotpsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed, so an entry of only spaces counts as empty and gets the
                // "Please Enter OTP" error.
                String quickpayOTP = otp.getText().toString().trim();
                if (quickpayOTP.equals("")) {
                    otp.setError("Please Enter OTP");
                } else if (quickpayOTP.equals(quickotp)) {
                    linearLayoutid.setVisibility(View.VISIBLE);
                    linearLayoutotp.setVisibility(View.INVISIBLE);
                    qotpresdes.setText(quickstatus);
                    processQuickPayment();
                } else {
                    otp.setError("Invalid OTP");
                }
            }
        });
        // Loaded before any adapter is built, because processQuickPayment passes both animations
        // to the multi-chit adapter.
        animationUp = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.slide_down);
        qotpres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quickstate = UserInfo.getState();
                String quickMobileBranch = UserInfo.getBranchcode();
                String quickMobileGrp = UserInfo.getGrpno();
                String quickMobileTkt = UserInfo.getTktno();
                String quickMobileNumber = UserInfo.getMobileno();
                ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
                // A branch code other than "0" repeats the ticket lookup. Otherwise a mobile
                // number other than "0" repeats the mobile lookup. If both are "0", nothing is
                // sent. The link is hidden before the call and not shown again here, so it works
                // once per screen.
                if (!quickMobileBranch.equals("0")) {
                    qotpres.setVisibility(View.INVISIBLE);
                    resendOtp(apiService.getQuickPayamttktDetails(quickstate, quickMobileBranch, quickMobileGrp, quickMobileTkt));
                } else if (!quickMobileNumber.equals("0")) {
                    qotpres.setVisibility(View.INVISIBLE);
                    qotpresdes.setText(quickstatus);
                    resendOtp(apiService.getQuickMobilePayDetails(quickstate, quickMobileNumber));
                }
            }
        });

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Sends the repeated lookup. If the body has at least one entry, the new OTP is taken from the
     * first entry. Failures are ignored, so the previous OTP stays the one compared against.
     */
    private void resendOtp(Call<QuickPaymentResponse> call) {
        call.enqueue(new MyCallBackImpl<QuickPaymentResponse>() {
            @Override
            public void onResponseOK(Call<QuickPaymentResponse> call, Response<QuickPaymentResponse> response) {
                if (response.body() != null && response.body().getUserdetail().size() > 0) {
                    quickotp = response.body().getUserdetail().get(0).getOtp();
                }
            }

            @Override
            public void onResponseFailure(String message) {
            }
        });
    }

    /**
     * Picks the list adapter by entry count. One entry gets the plain UserInfoAdapter with the
     * layout centred. Several get UserInfoAdapterMulti with the slide animations. Zero entries
     * leaves the list without an adapter. Both adapters receive this activity as their click
     * listener.
     */
    public void processQuickPayment() {
        int sizeUserDetails = quick.getUserdetail().size();
        if (sizeUserDetails == 1) {
            linearLayoutid.setGravity(Gravity.CENTER);
            RecyclerView recyclerView = findViewById(R.id.quick_payment_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            UserInfoAdapter adapter = new UserInfoAdapter(quick, QuickPaymentSucc.this);
            recyclerView.setAdapter(adapter);
        } else if (sizeUserDetails > 1) {
            RecyclerView recyclerViewRCT = findViewById(R.id.quick_payment_list);
            LinearLayoutManager rctLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerViewRCT.setLayoutManager(rctLinearLayoutManager);
            UserInfoAdapterMulti adapter_Multi = new UserInfoAdapterMulti(quick, QuickPaymentSucc.this, animationUp, animationDown);
            recyclerViewRCT.setAdapter(adapter_Multi);

        }
    }

    @Override
    public void onQuickPaymentItemClick(View v, QuickPaymentResponse pendingDueResponse, int pos) {
        // Any payment list already stored in UserInfo is cleared before the picked chit is added.
        if (UserInfo.getMylist() != null) {
            UserInfo.getMylist().clear();
        }

        // Copies the picked entry's name, chit id, due amounts, chit value and instalment fields
        // into a pending-due record, the same record type the payment-list adapter displays.
        PendingDuePaymentResponse model = new PendingDuePaymentResponse();

        model.setOldname(pendingDueResponse.getUserdetail().get(pos).getCus_name());
        model.setChitid(pendingDueResponse.getUserdetail().get(pos).getChitid());
        model.setMod_amt_due(pendingDueResponse.getUserdetail().get(pos).getMod_amt_due());
        model.setMod_pi_due(pendingDueResponse.getUserdetail().get(pos).getMod_pi_due());
        model.setMod_tot_due(pendingDueResponse.getUserdetail().get(pos).getMod_tot_due());
        model.setChit_val(pendingDueResponse.getUserdetail().get(pos).getChit_val());
        model.setInst_no(pendingDueResponse.getUserdetail().get(pos).getInst_no());
        model.setInst_paid(pendingDueResponse.getUserdetail().get(pos).getInst_paid());
        model.setPeriod_auct(pendingDueResponse.getUserdetail().get(pos).getPeriod_auct());
        model.setAmt_due(pendingDueResponse.getUserdetail().get(pos).getAmt_due());
        model.setInst_paid(pendingDueResponse.getUserdetail().get(pos).getInst_paid());


        // Four checks run in order, and the first failure shows its own message. The total due
        // must be at least 10. Entered penal interest must not exceed the penal interest due. The
        // entered amount must not exceed the chit value. Entered penal interest must not be below
        // the minimum. Example: a total of 510 with pi_due 50, mod_pi 30, con_pi 20, mod_amt 480
        // and chit value "100000" passes every check and opens the payment screen.
        if (pendingDueResponse.getUserdetail().get(pos).getMod_tot_due() >= 10) {
            if (pendingDueResponse.getUserdetail().get(pos).getMod_pi_due() <= pendingDueResponse.getUserdetail().get(pos).getPi_due()) {
                {
                    // The chit value arrives as text and is parsed here, so a non-numeric value
                    // throws NumberFormatException.
                    if (pendingDueResponse.getUserdetail().get(pos).getMod_amt_due() <= Integer.parseInt(pendingDueResponse.getUserdetail().get(pos).getChit_val())) {
                        if (pendingDueResponse.getUserdetail().get(pos).getCon_pi_due() <= pendingDueResponse.getUserdetail().get(pos).getMod_pi_due()) {
                            // Stored in UserInfo before the next screen starts; the intent itself
                            // carries no extras.
                            Quicklist.add(model);
                            UserInfo.setMylist(Quicklist);
                            try {
                                proceedToPayment();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            CustomToast toast = new CustomToast();
                            toast.Show_Toast(QuickPaymentSucc.this, findViewById(R.id.quick_pay_success),
                                    pendingDueResponse.getUserdetail().get(pos).getChitid() + " Minimum Penal Interest Amount to Pay : " + pendingDueResponse.getUserdetail().get(pos).getCon_pi_due() + ".00");

                        }
                    } else {
                        CustomToast toast = new CustomToast();
                        toast.Show_Toast(QuickPaymentSucc.this, findViewById(R.id.quick_pay_success),
                                pendingDueResponse.getUserdetail().get(pos).getChitid() + " Sub Amount should not be Greater than Chit Value ");
                    }
                }
            } else {
                CustomToast toast = new CustomToast();
                toast.Show_Toast(QuickPaymentSucc.this, findViewById(R.id.quick_pay_success),
                        pendingDueResponse.getUserdetail().get(pos).getChitid() + " Excess Penal Interest Amount Not Allowed ");
            }
        } else {
            Log.d("Data Value is : ", String.valueOf(pendingDueResponse.getUserdetail().get(pos).getMod_tot_due()));
            CustomToast toast = new CustomToast();
            toast.Show_Toast(QuickPaymentSucc.this, findViewById(R.id.quick_pay_success),
                    pendingDueResponse.getUserdetail().get(pos).getChitid() + " Please Enter Valid Amount ");

        }
    }


    /**
     * Opens the payment screen on top of this one, leaving this activity on the back stack.
     */
    private void proceedToPayment() {
        Intent i = new Intent(this, QuickPaymentMake.class);
        startActivity(i);
    }

    /**
     * Clears the stored email and lookup result, then replaces this screen with the lookup screen.
     */
    private void gotoQuickActivity() {
        UserInfo.setEmailid("");
        UserInfo.setUserdetail(null);
        Intent i = new Intent(this, QuickPaymentActivity.class);
        startActivity(i);
        finish();
    }
}
