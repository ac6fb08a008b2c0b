/*
 * Holds Gson's mapping of a payment reply: a numeric res_code, a transaction id and status, one
 * receipt's details, a total, and an optional list of further receipts. rctlist reuses this same
 * class, so each listed receipt is itself a QuickPaymentMakeResponse and goes through the same
 * field mapping. Any field whose key is absent from its JSON object stays null.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickPaymentMakeResponse {


    /**
     * Boxed Integer, so a reply without res_code leaves it null rather than 0; unboxing it then
     * throws NullPointerException, so compare with equals or check for null first.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode;
    @SerializedName("tran_id")
    @Expose
    private String tranId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Named rct_no with an underscore, unlike the camel-case resCode and tranId, so its accessors
     * are getRct_no and setRct_no.
     */
    @SerializedName("rct_no")
    @Expose
    private String rct_no;
    @SerializedName("rctdt")
    @Expose
    private String rctdt;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("chitid")
    @Expose
    private String chitid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * Kept as a string like amount; this class sums nothing, so the value is exactly what the
     * reply held.
     */
    @SerializedName("totalamount")
    @Expose
    private String totalamount;


    /**
     * Self-referential list: Gson fills each element with this class's mapping, so an element may
     * carry its own rctlist; null when the key is missing.
     */
    @SerializedName("rctlist")
    @Expose
    private List<QuickPaymentMakeResponse> rctlist;

    public List<QuickPaymentMakeResponse> getRctlist() {
        return rctlist;
    }

    public void setRctlist(List<QuickPaymentMakeResponse> rctlist) {
        this.rctlist = rctlist;
    }

    public String getRct_no() {
        return rct_no;
    }

    public void setRct_no(String rct_no) {
        this.rct_no = rct_no;
    }

    public String getRctdt() {
        return rctdt;
    }

    public void setRctdt(String rctdt) {
        this.rctdt = rctdt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getChitid() {
        return chitid;
    }

    public void setChitid(String chitid) {
        this.chitid = chitid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public Integer getResCode() {
        return resCode;
    }

    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }
    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gson creates instances through this no-argument constructor, leaving every field null until
     * matching keys are read.
     */
    public QuickPaymentMakeResponse() {
    }



    /**
     * Prints resCode unquoted and the string fields inside single quotes, so a null string shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "QuickPaymentMakeResponse{" +
                "resCode=" + resCode +
                ", tranId='" + tranId + '\'' +
                ", status='" + status + '\'' +
                ", rct_no='" + rct_no + '\'' +
                ", rctdt='" + rctdt + '\'' +
                ", email='" + email + '\'' +
                ", chitid='" + chitid + '\'' +
                ", name='" + name + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
