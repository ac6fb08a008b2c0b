package com.valvivio.shri_mh_chit.terms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvivio.shri_mh_chit.R;

/**
 * Shows the terms and conditions, the payment terms and the privacy policy. Back closes it.
 */
public class TermandcondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All content comes from activity_termscond; the activity adds no behavior of its own.
        setContentView(R.layout.activity_termscond);
    }
}
