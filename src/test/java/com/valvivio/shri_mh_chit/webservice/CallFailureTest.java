/*
 * Sends the app's about-details request through a client aimed at a host on the reserved .example
 * domain, then waits until the failure callback has stored a message.
 */
package com.valvivio.shri_mh_chit.webservice;

import static org.junit.Assert.fail;

import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.webservice.response.AboutResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;

/** A call that no server answers reaches onResponseFailure with the error's message. */
@RunWith(RobolectricTestRunner.class)
public class CallFailureTest {

    @Test
    public void unansweredCallReachesOnResponseFailureWithMessage() {
        // An AtomicReference lets the callback, which may run on another thread, hand the message
        // to the waiting test.
        AtomicReference<String> message = new AtomicReference<>();
        // Retrofit's newBuilder keeps the app client's settings and only swaps the base URL.
        ConnectToService.newInstance().getClient().newBuilder().baseUrl("https://unreachable.example/").build()
                .create(ApiInterface.class).getAboutDetails().enqueue(new MyCallBackImpl<AboutResponse>() {
                    @Override
                    public void onResponseOK(Call<AboutResponse> call, Response<AboutResponse> response) {
                        fail("answered: " + response.code());
                    }

                    @Override
                    public void onResponseFailure(String localizedMessage) {
                        message.set(localizedMessage);
                    }
                });
        // The test passes once any non-null message is stored; the message's text is not checked.
        TestServer.idleUntil(() -> message.get() != null);
    }
}
