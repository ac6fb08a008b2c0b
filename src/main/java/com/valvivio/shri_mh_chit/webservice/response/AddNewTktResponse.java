package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the add-ticket reply; like the signup handshake, res_desc carries the one-time
 * password and msg the ticket's customer name.
 */
public class AddNewTktResponse {
    /**
     * Starts at -1, so a reply without "res_code" still gives a non-null value.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode = -1;

    /**
     * On a code 0 reply to the "OTP" call this is the OTP; otherwise it is the message shown for
     * success or error.
     */
    @SerializedName("res_desc")
    @Expose
    private String resDesc;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Null, not -1, when the reply sends "res_code": null, since Gson writes the null over the
     * default.
     */
    public Integer getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getMsg() {
        return msg;
    }
}
