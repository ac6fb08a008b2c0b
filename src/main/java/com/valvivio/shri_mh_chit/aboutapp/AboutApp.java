/*
 * A screen that shows the app's version and three tappable rows. Both the privacy and the terms
 * rows open the same terms activity. The rate row opens the store page for this package and sends
 * a rate call with the user's email. That call is not waited on.
 */
package com.valvivio.shri_mh_chit.aboutapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.BuildConfig;
import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.terms.TermandcondActivity;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseCust;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class AboutApp extends Fragment implements View.OnClickListener {


    public AboutApp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_about_app, container, false);

        // All three rows share this fragment as their listener, so onClick tells them apart by
        // view id.
        view.findViewById(R.id.terms_conditions_about_app).setOnClickListener(this);
        view.findViewById(R.id.privacy_policy_about_app).setOnClickListener(this);
        view.findViewById(R.id.rate_App).setOnClickListener(this);

        TextView version_no = view.findViewById(R.id.version_no);
        // The text comes from the build constant, so with VERSION_NAME "1.8" it reads "Version :
        // 1.8".
        version_no.setText("Version : " + BuildConfig.VERSION_NAME);

        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rate_App:
                openrateapp();
                break;

            case R.id.privacy_policy_about_app:
            case R.id.terms_conditions_about_app:
                opentermscond();
                break;
        }
    }

    private void openrateapp() {

        // The store link uses the running package name, giving for this build
        // "...details?id=com.valvivio.shri_mh_chit". requireActivity throws IllegalStateException
        // if the fragment is not attached.
        String app_package_name = requireActivity().getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                + app_package_name)));

        // Sends the rate call so the server records the rating; its reply is not read, and the
        // local "Y" flag is set right after.
        ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        apiService.getRate(UserInfo.getEmailid()).enqueue(new MyCallBackImpl<LoginResponseCust>() {
            @Override
            public void onResponseOK(Call<LoginResponseCust> call, Response<LoginResponseCust> response) {
            }

            @Override
            public void onResponseFailure(String message) {
            }
        });

        // This runs as soon as the call is queued, before any reply, so a failed call still leaves
        // the flag set.
        UserInfo.setRate("Y");

    }

    private void opentermscond() {
        Intent intent = new Intent(getActivity(), TermandcondActivity.class);
        startActivity(intent);

    }
}
