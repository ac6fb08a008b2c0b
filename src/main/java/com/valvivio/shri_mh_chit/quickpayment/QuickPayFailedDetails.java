/*
 * Shows the status text of a failed quick payment. Back navigation then resets the task to either
 * the customer home screen or login.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.login.LoginActivity;
import com.valvivio.shri_mh_chit.utilities.UserInfo;

import java.util.Objects;

public class QuickPayFailedDetails extends AppCompatActivity {

    TextView statusfaild;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_pay_receiptsfaild_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Toolbar navigation just closes the screen; only the back key routes to home or login.
        toolbar.setNavigationOnClickListener(view -> finish());
        String status;
        // Status is read from the "Status" key of the "receiptfailedDetails" bundle extra; a
        // missing bundle leaves the text empty.
        Bundle bundle = getIntent().getBundleExtra("receiptfailedDetails");

        if (bundle != null) {
            status = bundle.getString("Status");
        } else {
            status = "";
        }
        statusfaild=findViewById(R.id.rct_quck_status);
        statusfaild.setText(status);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Which screen opens depends on whether UserInfo still holds a name; with none, the mobile
        // and email fields are also set to empty first.
        if (!UserInfo.getName().equals("")) {
            startActivity(new Intent(QuickPayFailedDetails.this, MainActivityCust.class));
        } else {
            UserInfo.setName("");
            UserInfo.setMobileno("");
            UserInfo.setEmailid("");
            startActivity(new Intent(QuickPayFailedDetails.this, LoginActivity.class));
        }
        // Clearing the task's activities here means the newly started screen becomes the only way
        // back.
        finishAffinity();
    }
}
