/*
 * Runs the launch screen: after a two-second delay it checks for a network, and if one is up it
 * fetches version and payment-gateway settings from a web service on a background task. The
 * fetched settings go into the static UserInfo holder. onPostExecute then either shows a blocking
 * update prompt or starts the session manager's login flow and closes the splash. An offline
 * device or a failed fetch ends in a dialog whose OK button finishes the activity.
 */
package com.valvivio.shri_mh_chit.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.login.HttpHandler;
import com.valvivio.shri_mh_chit.login.UserSessionManager;
import com.valvivio.shri_mh_chit.utilities.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    /**
     * Created in onCreate and used only after a version match, to start the login flow.
     */
    UserSessionManager userSessionManager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        userSessionManager = new UserSessionManager(getApplicationContext());

        // onCreate runs on the main thread, so the delayed check is posted there; the guard skips
        // it if the user left during the two seconds, so no dialog is shown on a finishing
        // activity.
        new Handler().postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
                appConnectionVersionCheck();
            }

        }, 2000);


    }


    public void appConnectionVersionCheck() {
        // With no network the exit dialog is shown and the background task is never started.
        if (!UserInfo.isConnected(this)) {
            AlertDialog.Builder builder = buildDialog(this);
            builder.show();
        } else {
            new VersionCheck().execute();
        }
    }


    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet connection");
        builder.setMessage("You Need to have Mobile Data or Wifi to Continue. \n Press ok to Exit");
        builder.setIcon(R.mipmap.shri_launch_logo_mh);

        builder.setPositiveButton("OK", (dialog, which) -> {
            finish();
        });

        return builder;
    }


 public AlertDialog.Builder serverConnectAlertDialog(Context c) {
        AlertDialog.Builder builder_ConnectAlert = new AlertDialog.Builder(c);
        builder_ConnectAlert.setTitle("Unity Chits");
        builder_ConnectAlert.setIcon(R.mipmap.shri_launch_logo_mh);
        builder_ConnectAlert.setMessage("Due to Technical Issue(s). Please try again later");

        builder_ConnectAlert.setPositiveButton("OK", (dialog, which) -> {
            finish();
        });
        return builder_ConnectAlert;
    }

    public class VersionCheck extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the "versionno" value from the response; it stays null when no body arrives or
         * parsing fails.
         */
        String Versionupdate;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // Runs on the worker thread; a null result means no response body was obtained.
            String jsonStr = sh.marketServiceCall("https://chitservice.example/OnlineServiceMH/androidapp/login/doVersionCheck");

            if (jsonStr != null) {

                try {
                    // getString throws JSONException when any of the four keys is missing, so a
                    // partial response is handled like a server failure; settings already stored
                    // before the missing key stay set.
                    JSONObject jObj = new JSONObject(jsonStr);
                    Versionupdate = jObj.getString("versionno");
                    UserInfo.setPay_gateway(jObj.getString("pgway"));
                    UserInfo.setRazor_Pay_Key(jObj.getString("razor_key_id"));
                    UserInfo.setRazor_Pay_Secret_Key(jObj.getString("razor_key_secret"));

                } catch (final JSONException e) {
                    Versionupdate = null;
                    // Dialogs must be shown on the UI thread, so the error dialog is posted there
                    // from the worker.
                    runOnUiThread(() -> {


                       serverConnectAlertDialog(SplashScreen.this).show();

                    });
                }
            } else {
                runOnUiThread(() -> {

                    serverConnectAlertDialog(SplashScreen.this).show();

                });}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Any versionno other than "7", for example "6" or "8", shows the update prompt;
                // exactly "7" goes on to login. When Versionupdate is null, equals throws and the
                // empty catch below swallows it, so only the error dialog from doInBackground is
                // seen.
                if (!Versionupdate.equals("7")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                    builder.setTitle("Update Available");
                    builder.setIcon(R.mipmap.shri_launch_logo_mh);
                    // Not cancelable, so the back key or an outside tap cannot dismiss the prompt
                    // and skip the update.
                    builder.setCancelable(false);
                    builder.setMessage("Please Update Our Application")
                            .setPositiveButton("UPDATE", (dialog, which) -> {
                                String package_name = getPackageName();
                                try {
                                    // Opens the store listing for this package; if no app handles
                                    // market: links, the exception is ignored and the activity
                                    // still finishes.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                                } catch (ActivityNotFoundException e) {
                                }
                                finish();


                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    // Starts the login flow first, then finishes so the back key does not return
                    // to the splash.
                    userSessionManager.login_App();
                    finish();

                }
            } catch (Exception e) {

            }
        }

    }
}
