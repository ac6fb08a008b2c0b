/*
 * Builds a two-tab pager: position 0 creates the group/ticket lookup and position 1 the
 * mobile-number lookup, with titles from the same adapter. The toolbar's up arrow and the back key
 * both go through onBackPressed, which returns to LoginActivity.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.login.LoginActivity;

import java.util.Objects;

/**
 * Quick payment without login: one tab looks up dues by branch, group and ticket, the other by
 * mobile number.
 */
public class QuickPaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quickpaymentactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The action bar exists once setSupportActionBar has run; requireNonNull makes a missing
        // one fail here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Routing the up arrow to onBackPressed makes it behave exactly like the back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the mobile tab; with getCount at 2, the
                // positions are only 0 and 1.
                return position == 0 ? new QuickPayFragmentGroupTicket() : new QuickPayFragmentMobile();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The titles follow the same order as getItem, so each tab label matches its page.
                return position == 0 ? "Group / Ticket" : "Mobile No";
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per page, titled by getPageTitle, and keeps the selected tab in step
        // with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * LoginActivity finished when it opened this screen, so going back opens it again.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; starting LoginActivity and finishing takes this
        // screen off the task.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
