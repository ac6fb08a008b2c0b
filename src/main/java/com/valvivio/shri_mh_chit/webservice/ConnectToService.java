package com.valvivio.shri_mh_chit.webservice;

import com.valvivio.shri_mh_chit.entities.URLEntity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the app's web service. Gson is the default one, so request
 * bodies also send the fields that carry no @Expose.
 */
public class ConnectToService {

    /**
     * Each call builds a fresh instance, and getClient a fresh Retrofit, so nothing is cached
     * between calls.
     */
    public static ConnectToService newInstance() {
        return new ConnectToService();
    }

    public Retrofit getClient() {
        // Retrofit rejects a base URL that does not end with '/', so the joined value must end
        // with one.
        return new Retrofit.Builder()
                .baseUrl(URLEntity.BASE_URI + URLEntity.BASE_SERVICENAME)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
