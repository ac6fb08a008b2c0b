package com.valvivio.shri_mh_chit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valvivio.shri_mh_chit.login.LoginActivity;
import com.valvivio.shri_mh_chit.splash.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * For the tests: starts the replacement server (stubs/server), opens the app as the launcher does
 * and waits for the app's replies, which Retrofit delivers on the main looper.
 */
public final class TestServer {

    public static void start() {
        chitserver.ChitServer.start();
    }

    /** Launches SplashScreen, lets its version check run and opens the login screen it starts. */
    public static LoginActivity openLogin() {
        start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Advances the clock two seconds so SplashScreen's delayed start and its version check
        // reply run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // started() takes the intent off the queue, so a later started() sees the next activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        // Runs what LoginActivity posted while it was set up.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Waits for the app to start an activity, checks that it is the given one and returns its intent. */
    public static Intent started(Class<? extends Activity> activity) {
        // The reply is produced on another thread, so the start can show up only after several
        // idles.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Idles the main looper until the condition holds; fails after about 15 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // 300 rounds with a 50 ms sleep give the 15 seconds named in the failure.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting; the test then fails below.
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("Condition not met within 15 s");
    }
}
