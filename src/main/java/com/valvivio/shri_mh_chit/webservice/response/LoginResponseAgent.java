package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the agent login reply: res_code 0 logs in, 1 carries a message in res_desc, 2 asks for a
 * password change first.
 */
public class LoginResponseAgent {
    /**
     * Starts at -1, so a reply without "res_code" still gives a non-null value.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode = -1;

    /**
     * The message to show when res_code is 1.
     */
    @SerializedName("res_desc")
    @Expose
    private String resDesc;

    /**
     * Text, so a 10-digit number fits.
     */
    @SerializedName("mobileno")
    @Expose
    private String mobilenumber;

    /**
     * "Y" once the user has rated the app, else "N".
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Null only if the reply holds "res_code": null; a missing key leaves -1.
     */
    public Integer getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    /**
     * Null when the reply has no "rate", so compare with "Y".equals(getRate()).
     */
    public String getRate() {
        return rate;
    }

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
