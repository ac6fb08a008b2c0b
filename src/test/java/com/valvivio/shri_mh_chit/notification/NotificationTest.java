package com.valvivio.shri_mh_chit.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valvivio.shri_mh_chit.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The server's "regular" notifications (seed: one of them) are posted by the poll and at boot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void startedServicePollPostsTheServersNotifications() {
        NotificationService service = Robolectric.buildService(NotificationService.class)
                .create().startCommand(0, 1).get();
        try {
            assertPosted();
        } finally {
            service.stopTimerTask();
        }
    }

    @Test
    public void bootCompletedBroadcastPostsTheServersNotifications() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertPosted();
    }

    private void assertPosted() {
        ShadowNotificationManager manager =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        TestServer.idleUntil(() -> manager.size() > 0);
        assertEquals(1, manager.size());
        assertEquals("Your chit instalment for this month is due on the 15th.",
                manager.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
