package com.valvivio.shri_mh_chit.homecust;

import android.content.Intent;
import android.os.Bundle;

import com.valvivio.shri_mh_chit.homeagent.MainActivityAgent;
import com.valvivio.shri_mh_chit.notification.NotificationService;

/**
 * Customer counterpart of MainActivityAgent: the same drawer, back key and logout dialog, with
 * HomeFragmentCust as home. It also starts the notification poll.
 */
public class MainActivityCust extends MainActivityAgent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the shared setup already sees the customer home fragment.
        homeClass = HomeFragmentCust.class;
        super.onCreate(savedInstanceState);
        // Runs on every onCreate. startService on a running service delivers another
        // onStartCommand instead of creating a second instance.
        startService(new Intent(this, NotificationService.class));
    }
}
