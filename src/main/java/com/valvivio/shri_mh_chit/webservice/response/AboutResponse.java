package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "about us" text.
 */
public class AboutResponse {
    /**
     * Null when the reply has no "about" key.
     */
    @SerializedName("about")
    @Expose
    private String about;

    public String getAbout() {
        return about;
    }
}
