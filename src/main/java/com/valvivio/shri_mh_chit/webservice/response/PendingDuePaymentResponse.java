/*
 * Holds due amounts and chit details for one entry, with Gson filling the annotated fields from
 * JSON keys, several of which differ from the Java names (conpi, prevamt, curamt, prz_status). The
 * type is recursive: ticket holds more instances of this class, so one parsed object can carry a
 * list of per-ticket entries, and PaytmResponse keeps a list of these objects as well. Amounts are
 * int and stay 0 when their key is absent, while strings stay null. The mod_* fields and
 * min_int_due have no annotations.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingDuePaymentResponse {

    /**
     * amt_due and the other int amounts hold whole numbers only; a missing key leaves 0, which
     * reads the same as a real zero.
     */
    @SerializedName("amt_due")
    @Expose
    private int amt_due;

    @SerializedName("flag")
    @Expose
    private String flag;

    @SerializedName("status")
    @Expose
    private String status;


    private int min_int_due;


    @SerializedName("due")
    @Expose
    private int due;

    @SerializedName("pi_due")
    @Expose
    private int pi_due;


    /**
     * The key "conpi" fills con_pi_due, so when tracing server data, search for the key rather
     * than the field name.
     */
    @SerializedName("conpi")
    @Expose
    private int con_pi_due;

    @SerializedName("chit_val")
    @Expose
    private String chit_val;

    @SerializedName("period_auct")
    @Expose
    private String period_auct;

    @SerializedName("inst_no")
    @Expose
    private String inst_no;

    @SerializedName("inst_paid")
    @Expose
    private String inst_paid;

    @SerializedName("bid_amt")
    @Expose
    private int bid_amt;

    /**
     * The keys "prevamt" and "curamt" fill pre_due and curr_due, and toString prints them back
     * under those key names.
     */
    @SerializedName("prevamt")
    @Expose
    private int pre_due;

    @SerializedName("curamt")
    @Expose
    private int curr_due;

    @SerializedName("chitid")
    @Expose
    private String chitid;

    @SerializedName("oldname")
    @Expose
    private String oldname;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("emailid")
    @Expose
    private String emailid;

    /**
     * The key "prz_status" fills chit_status, which is separate from the plain status field above.
     */
    @SerializedName("prz_status")
    @Expose
    private String chit_status;


    /**
     * These three ints carry no annotations and start at 0. They change only through their setters
     * or a JSON key spelled exactly like the field, and toString prints them first.
     */
    private int mod_amt_due;
    private int  mod_pi_due;
    private int  mod_tot_due;


    /**
     * Nested entries of this same class; the list is null, not empty, when the JSON has no
     * "ticket" key, so callers must check it before iterating.
     */
    @SerializedName("ticket")
    @Expose
    private List<PendingDuePaymentResponse> ticket;


    public int getMod_amt_due() {
        return mod_amt_due;
    }

    public void setMod_amt_due(int mod_amt_due) {
        this.mod_amt_due = mod_amt_due;
    }

    public int getMod_pi_due() {
        return mod_pi_due;
    }

    public void setMod_pi_due(int mod_pi_due) {
        this.mod_pi_due = mod_pi_due;
    }

    public int getMod_tot_due() {
        return mod_tot_due;
    }

    public void setMod_tot_due(int mod_tot_due) {
        this.mod_tot_due = mod_tot_due;
    }



    public int getMin_int_due() {
        return min_int_due;
    }

    public void setMin_int_due(int min_int_due) {
        this.min_int_due = min_int_due;
    }



    public List<PendingDuePaymentResponse> getTicket() {
        return ticket;
    }

    public void setTicket(List<PendingDuePaymentResponse> ticket) {
        this.ticket = ticket;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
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

    public String getOldname() {
        return oldname;
    }

    public void setOldname(String oldname) {
        this.oldname = oldname;
    }

    public int getAmt_due() {
        return amt_due;
    }

    public void setAmt_due(int amt_due) {
        this.amt_due = amt_due;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDue() {
        return due;
    }

    public void setDue(int due) {
        this.due = due;
    }

    public int getPi_due() {
        return pi_due;
    }

    public void setPi_due(int pi_due) {
        this.pi_due = pi_due;
    }

    public int getCon_pi_due() {
        return con_pi_due;
    }

    public void setCon_pi_due(int con_pi_due) {
        this.con_pi_due = con_pi_due;
    }

    public String getChit_val() {
        return chit_val;
    }

    public void setChit_val(String chit_val) {
        this.chit_val = chit_val;
    }

    public String getPeriod_auct() {
        return period_auct;
    }

    public void setPeriod_auct(String period_auct) {
        this.period_auct = period_auct;
    }

    public String getInst_no() {
        return inst_no;
    }

    public void setInst_no(String inst_no) {
        this.inst_no = inst_no;
    }

    public String getInst_paid() {
        return inst_paid;
    }

    public void setInst_paid(String inst_paid) {
        this.inst_paid = inst_paid;
    }

    public int getBid_amt() {
        return bid_amt;
    }

    public void setBid_amt(int bid_amt) {
        this.bid_amt = bid_amt;
    }

    public int getPre_due() {
        return pre_due;
    }

    public void setPre_due(int pre_due) {
        this.pre_due = pre_due;
    }

    public int getCurr_due() {
        return curr_due;
    }

    public void setCurr_due(int curr_due) {
        this.curr_due = curr_due;
    }

    public String getChit_status() {
        return chit_status;
    }

    public void setChit_status(String chit_status) {
        this.chit_status = chit_status;
    }

    /**
     * Prints the fields in a fixed order. The ticket list goes through List.toString, which calls
     * this method on each nested entry, so nested tickets appear inline. The labels prevamt,
     * curamt and prz_status use the JSON keys rather than the field names.
     */
    @Override
    public String toString() {
        return "PendingDuePaymentResponse{" +
                "mod_amt_due='" + mod_amt_due + '\'' +
                ", mod_pi_due='" + mod_pi_due + '\'' +
                ", mod_tot_due='" + mod_tot_due + '\'' +
                ", ticket='" + ticket + '\'' +
                ", due='" + due + '\'' +
                ", pi_due='" + pi_due + '\'' +
                ", con_pi_due='" + con_pi_due + '\'' +
                ", chit_val='" + chit_val + '\'' +
                ", period_auct='" + period_auct + '\'' +
                ", inst_no='" + inst_no + '\'' +
                ", inst_paid='" + inst_paid + '\'' +
                ", bid_amt=" + bid_amt + '\'' +
                ", emailid='" + emailid + '\'' +
                ", chitid='" + chitid + '\'' +
                ", name='" + name + '\'' +
                ", oldname='" + oldname + '\'' +
                ", amt_due=" + amt_due + '\'' +
                ", prevamt=" + pre_due + '\'' +
                ", curamt=" + curr_due + '\'' +
                ", flag='" + flag + '\'' +
                ", status='" + status + '\'' +
                ", prz_status='" + chit_status + '\'' +
                '}';
    }
}
