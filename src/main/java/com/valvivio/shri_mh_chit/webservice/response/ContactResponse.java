/*
 * When a key is absent from a reply, its field keeps its start value: null for the strings and the
 * list, -1 for res_code. Entries of the complaint list are themselves ContactResponse objects, and
 * each one uses only sno and reason. The contact fields (name, four address lines, pincode,
 * mobile, phone, email) are filled only by the contact-details reply.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model shared by the contact details reply, the complaint reasons (the "complaint" list, whose
 * entries hold sno and reason) and the feedback result.
 */
public class ContactResponse {
    /**
     * Starts at -1, so a reply without "res_code" still gives a non-null value.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode = -1;

    /**
     * Server text for the status given in res_code.
     */
    @SerializedName("res_desc")
    @Expose
    private String resDesc;

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("complaint")
    @Expose
    private List<ContactResponse> complaint;

    /**
     * Read from the entries of the complaint list rather than from the top level of the reply.
     */
    @SerializedName("sno")
    @Expose
    private String sno;

    @SerializedName("reason")
    @Expose
    private String reason;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The address comes as four separate lines, add1 to add4, and any of them may be null.
     */
    @SerializedName("add1")
    @Expose
    private String add1;

    @SerializedName("add2")
    @Expose
    private String add2;

    @SerializedName("add3")
    @Expose
    private String add3;

    @SerializedName("add4")
    @Expose
    private String add4;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Returns -1 when the reply had no res_code.
     */
    public Integer getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    /**
     * Returns null when the reply had no complaint list.
     */
    public List<ContactResponse> getcomplaint() {
        return complaint;
    }

    public String getSno() {
        return sno;
    }

    /**
     * sno and reason are the only fields with setters, so a complaint entry can also be built or
     * changed in code.
     */
    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getName() {
        return name;
    }

    public String getAdd1() {
        return add1;
    }

    public String getAdd2() {
        return add2;
    }

    public String getAdd3() {
        return add3;
    }

    public String getAdd4() {
        return add4;
    }

    public String getPincode() {
        return pincode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
