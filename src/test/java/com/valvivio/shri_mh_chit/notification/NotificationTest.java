/*
 * Checks that the notification service's poll and the boot broadcast each post the server's
 * notifications, and that a destroyed service posts none. Each test starts TestServer, then reads
 * what was posted through Robolectric's shadow of the notification manager; assertPosted waits for
 * the first post, then checks count, texts and tap target.
 */
package com.valvivio.shri_mh_chit.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.splash.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The server's "regular" notifications (seed: two of them) are posted by the poll and at boot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * The same application receives the boot broadcast and owns the notification manager that is
     * checked.
     */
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
            // Stops the poll's timer even when the check fails, so it cannot go on posting after
            // the test.
            service.stopTimerTask();
        }
    }

    @Test
    public void destroyedServiceStopsPolling() throws InterruptedException {
        // Two start commands before destroy check that destroying stops polling that was started
        // more than once.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).startCommand(0, 2).destroy();
        // Gives any leftover poll about 5.5 s of real time, idling the main looper every 50 ms so
        // anything it posts would run, before checking that nothing was posted.
        for (int i = 0; i < 110; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, manager().size());
    }

    @Test
    public void bootCompletedBroadcastPostsTheServersNotifications() {
        // No service is built here, so any posting must come from handling the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertPosted();
    }

    /** Both arrive, each with its own ID, and a tap on either opens the app's launcher screen. */
    private void assertPosted() {
        ShadowNotificationManager manager = manager();
        TestServer.idleUntil(() -> manager.size() > 0);
        // Two notifications with the same ID would leave only one, so a count of two shows their
        // IDs differ.
        assertEquals(2, manager.size());
        // Texts go in a set so the check does not depend on posting order.
        Set<String> texts = new HashSet<>();
        for (Notification n : manager.getAllNotifications()) {
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(SplashScreen.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList("Your chit instalment for this month is due on the 15th.",
                "Penal interest is charged on instalments paid after the due date.")), texts);
    }

    private ShadowNotificationManager manager() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
