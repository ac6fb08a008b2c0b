package com.valvivio.shri_mh_chit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * For the tests: starts the replacement server (stubs/server) and waits for the app's replies,
 * which Retrofit delivers on the main looper.
 */
public final class TestServer {

    public static void start() {
        chitserver.ChitServer.start();
    }

    /** Idles the main looper until the condition holds; fails after about 15 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("Condition not met within 15 s");
    }
}
