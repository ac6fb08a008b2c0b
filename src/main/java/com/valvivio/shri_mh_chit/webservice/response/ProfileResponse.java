/*
 * Holds a user's profile as parsed by Gson: the key "email" fills emailid and "cus_name" fills
 * cusname. userdetail nests a list of further ProfileResponse entries, so an outer object can
 * carry the details as list items. Every field stays null when its key is absent.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse {

    @SerializedName("email")
    @Expose
    private String emailid;

    @SerializedName("mobileno")
    @Expose
    private String mobileno;

    @SerializedName("cus_name")
    @Expose
    private String cusname;


    @SerializedName("place")
    @Expose
    private String place;


    /**
     * Null when the JSON has no "userdetail" key; the getter returns the stored list itself, not a
     * copy.
     */
    @SerializedName("userdetail")
    @Expose
    private List<ProfileResponse> userdetail;


    public List<ProfileResponse> getUserdetail() {
        return userdetail;
    }

    public void setUserdetail(List<ProfileResponse> userdetail) {
        this.userdetail = userdetail;
    }

    public String getCusname() {
        return cusname;
    }

    public void setCusname(String cusname) {
        this.cusname = cusname;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
