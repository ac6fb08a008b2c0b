/*
 * Carries receipt data from the web service, parsed by Gson with every field bound to a short JSON
 * key. The same type serves two levels: receipt and unprocessed are lists of further instances, so
 * one parsed object can hold two separate lists of entries. Each entry holds its own brcd, grp,
 * chitid, tkt and rct-prefixed values.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessedReceiptResponse {
    @SerializedName("brcd")
    @Expose
    private String brcd;

    @SerializedName("grp")
    @Expose
    private String grp;

    @SerializedName("chitid")
    @Expose
    private String chitid;

    @SerializedName("tkt")
    @Expose
    private String tkt;

    /**
     * rctno is the only numeric field, a long that stays 0 when its key is absent; rctamt is kept
     * as a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("rctno")
    @Expose
    private long rctno;

    @SerializedName("rctdt")
    @Expose
    private String rctdt;

    @SerializedName("rcttype")
    @Expose
    private String rcttype;

    @SerializedName("rctdisp")
    @Expose
    private String rctdisp;

    @SerializedName("rctamt")
    @Expose
    private String rctamt;

    @SerializedName("cheqno")
    @Expose
    private String cheqno;

    /**
     * Both lists are null, not empty, when their keys are missing, and the getters return the
     * stored list itself rather than a copy.
     */
    @SerializedName("receipt")
    @Expose
    private List<ProcessedReceiptResponse> receipt;

    @SerializedName("unprocessed")
    @Expose
    private List<ProcessedReceiptResponse> unprocessed;


    public String getChitid() {
        return chitid;
    }

    public void setChitid(String chitid) {
        this.chitid = chitid;
    }

    public String getBrcd() {
        return brcd;
    }

    public void setBrcd(String brcd) {
        this.brcd = brcd;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getTkt() {
        return tkt;
    }

    public void setTkt(String tkt) {
        this.tkt = tkt;
    }

    public long getRctno() {
        return rctno;
    }

    public void setRctno(long rctno) {
        this.rctno = rctno;
    }

    public String getRctdt() {
        return rctdt;
    }

    public void setRctdt(String rctdt) {
        this.rctdt = rctdt;
    }

    public String getRcttype() {
        return rcttype;
    }

    public void setRcttype(String rcttype) {
        this.rcttype = rcttype;
    }

    public String getRctdisp() {
        return rctdisp;
    }

    public void setRctdisp(String rctdisp) {
        this.rctdisp = rctdisp;
    }

    public String getRctamt() {
        return rctamt;
    }

    public void setRctamt(String rctamt) {
        this.rctamt = rctamt;
    }

    public String getCheqno() {
        return cheqno;
    }

    public void setCheqno(String cheqno) {
        this.cheqno = cheqno;
    }


    public List<ProcessedReceiptResponse> getReceipt() {
        return receipt;
    }

    public void setReceipt(List<ProcessedReceiptResponse> receipt) {
        this.receipt = receipt;
    }

    public List<ProcessedReceiptResponse> getUnprocessed() {
        return unprocessed;
    }

    public void setUnprocessed(List<ProcessedReceiptResponse> unprocessed) {
        this.unprocessed = unprocessed;
    }

    /**
     * Prints the two nested lists first, each expanding through List.toString into every child's
     * own toString, followed by the scalar fields; rctno is the only value printed without quotes.
     */
    @Override
    public String toString() {
        return "ProcessedReceiptResponse{" +
                "receipt=" + receipt +
                ", unprocessed=" + unprocessed +
                ", chitid='" + chitid + '\'' +
                ", brcd='" + brcd + '\'' +
                ", grp='" + grp + '\'' +
                ", tkt='" + tkt + '\'' +
                ", rctno=" + rctno +
                ", rctdt='" + rctdt + '\'' +
                ", rcttype='" + rcttype + '\'' +
                ", rctdisp='" + rctdisp + '\'' +
                ", rctamt='" + rctamt + '\'' +
                ", cheqno='" + cheqno + '\'' +
                '}';
    }
}
