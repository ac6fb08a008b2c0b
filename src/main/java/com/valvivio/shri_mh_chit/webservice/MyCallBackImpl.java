package com.valvivio.shri_mh_chit.webservice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for every web service call: a reply goes to onResponseOK, and a call that fails
 * (no connection, unreadable body) goes to onResponseFailure with the error's message.
 */
public abstract class MyCallBackImpl<T> implements Callback<T> {

    public abstract void onResponseOK(Call<T> call, Response<T> response);

    public abstract void onResponseFailure(String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Every HTTP reply lands here, including error statuses, for which Retrofit leaves body()
        // null.
        onResponseOK(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The message may be null when the error carries none.
        onResponseFailure(t.getLocalizedMessage());
    }
}
