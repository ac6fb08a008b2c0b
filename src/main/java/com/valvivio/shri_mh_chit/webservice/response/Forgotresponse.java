package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the one-time password reply of "forgot password". email and value ("E" for an
 * email id, "M" for a mobile number) are filled in by the app and handed on with the code.
 */
public class Forgotresponse {
    /**
     * Starts at -1, so a reply without "res_code" still gives a non-null value.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode = -1;

    @SerializedName("res_desc")
    @Expose
    private String resDesc;

    /**
     * The one-time password.
     */
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Filled by Gson when the reply has "email"; the app may also set it with setEmail before
     * handing the reply on.
     */
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Gson also fills this from a "value" key in the reply, if there is one.
     */
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Null only if the reply holds "res_code": null, since Gson then overwrites the -1.
     */
    public Integer getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
