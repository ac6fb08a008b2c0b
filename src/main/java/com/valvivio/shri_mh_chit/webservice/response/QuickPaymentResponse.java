/*
 * Maps a JSON reply with Gson into a list of Userdetail records, each holding a customer's chit
 * data, a response code and several due amounts. Userdetail is also Parcelable, so a record can be
 * handed between Android components, but the parcel carries only seven of its fields: cus_name,
 * chitid, chitdata, due, resCode, resDesc and mobid. The mod_ fields have no JSON key and are
 * filled through their setters.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickPaymentResponse {

    /**
     * Null when the reply lacks "userdetail", and an empty list for an empty array.
     */
    @SerializedName("userdetail")
    @Expose
    private List<Userdetail> userdetail = null;

    public List<Userdetail> getUserdetail() {
        return userdetail;
    }

    public void setUserdetail(List<Userdetail> userdetail) {
        this.userdetail = userdetail;
    }


    /**
     * Static nested type, so it can be parsed and unparceled on its own without a
     * QuickPaymentResponse.
     */
    public static class Userdetail implements Parcelable {

    /**
     * Android looks this up by the name CREATOR when unparceling, so it must stay public static
     * final; newArray supplies typed arrays of records.
     */
    public static final Creator<Userdetail> CREATOR = new Creator<Userdetail>() {
        @Override
        public Userdetail createFromParcel(Parcel in) {
            return new Userdetail(in);
        }

        @Override
        public Userdetail[] newArray(int size) {
            return new Userdetail[size];
        }
    };
    /**
     * -1 survives when the JSON has no res_code, because Gson builds records through the public
     * no-argument constructor, which runs this initializer.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode = -1;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cus_name")
    @Expose
    private String cus_name;
    @SerializedName("chitid")
    @Expose
    private String chitid;
    @SerializedName("chitdata")
    @Expose
    private String chitdata;
    @SerializedName("due")
    @Expose
    private String due;

    @SerializedName("res_desc")
    @Expose
    private String resDesc;

    /**
     * Primitive ints: Gson accepts a JSON number or a numeric string here, leaves 0 when the key
     * is missing, and fails the whole parse on non-numeric text.
     */
    @SerializedName("amt_due")
    @Expose
    private int amt_due;
    @SerializedName("pi_due")
    @Expose
    private int pi_due;

    /**
     * From here on several Java names differ from their keys: con_pi_due from conpi, pre_due from
     * prevamt, curr_due from curamt and chit_status from prz_status.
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

    @SerializedName("prevamt")
    @Expose
    private int pre_due;

    @SerializedName("curamt")
    @Expose
    private int curr_due;

    @SerializedName("prz_status")
    @Expose
    private String chit_status;

    @SerializedName("mobid")
    @Expose
    private String mobid;

    private int mod_amt_due;
    private int mod_pi_due;
    private int mod_tot_due;

        /**
         * After the field initializers run, every field this constructor does not read (otp,
         * status, the int amounts and the mod_ totals among them) keeps its default of 0 or null,
         * so an unparceled record holds less than a parsed one.
         */
        protected Userdetail(Parcel in) {
            cus_name = in.readString();
            chitid = in.readString();
            chitdata = in.readString();
            due = in.readString();
            // readValue matches the type tag written by writeValue, so a null resCode is restored
            // as null instead of failing the cast.
            resCode = (Integer) in.readValue(Integer.class.getClassLoader());
            resDesc = in.readString();
            mobid = in.readString();
        }


        public Userdetail() {

        }

        public int getAmt_due() {
            return amt_due;
        }

        public void setAmt_due(int amt_due) {
            this.amt_due = amt_due;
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

        public Integer getResCode() {
            return resCode;
        }

        public void setResCode(Integer resCode) {
            this.resCode = resCode;
        }

        public String getResDesc() {
            return resDesc;
        }

        public void setResDesc(String resDesc) {
            this.resDesc = resDesc;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Static accessor returning the same CREATOR instance that the framework finds by field
         * name.
         */
        public static Creator<Userdetail> getCREATOR() {
            return CREATOR;
        }

        public String getMobid() {
            return mobid;
        }

        public void setMobid(String mobid) {
            this.mobid = mobid;
        }

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getChitid() {
            return chitid;
        }

        public void setChitid(String chitid) {
            this.chitid = chitid;
        }

        public String getChitdata() {
            return chitdata;
        }

        public void setChitdata(String chitdata) {
            this.chitdata = chitdata;
        }

        public String getDue() {
            return due;
        }

        public void setDue(String due) {
            this.due = due;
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
         * Returns what setMod_amt_due stored, or 0; the parcel does not carry the mod_ values, so
         * they reset to 0 after unparceling.
         */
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

        /**
         * Writes the seven parcelled fields in the order the Parcel constructor reads them; a
         * field added on one side only shifts every later read onto the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cus_name);
            dest.writeString(chitid);
            dest.writeString(chitdata);
            dest.writeString(due);

            // writeValue rather than writeInt because resCode is a boxed Integer that may be null;
            // it stores a type tag that readValue uses on the way back.
            dest.writeValue(resCode);
            dest.writeString(resDesc);
            dest.writeString(mobid);
        }

        /**
         * 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Labels pre_due, curr_due and chit_status by their JSON keys (prevamt, curamt,
         * prz_status) rather than by their field names.
         */
        @Override
        public String toString() {
            return "Userdetail{" +
                    "otp='" + otp + '\'' +
                    ", status='" + status + '\'' +
                    ", cus_name='" + cus_name + '\'' +
                    ", chitid='" + chitid + '\'' +
                    ", chitdata='" + chitdata + '\'' +
                    ", due='" + due + '\'' +
                    ", resCode=" + resCode +
                    ", resDesc='" + resDesc + '\'' +
                    ", amt_due=" + amt_due +
                    ", pi_due=" + pi_due +
                    ", chit_val='" + chit_val + '\'' +
                    ", period_auct='" + period_auct + '\'' +
                    ", inst_no='" + inst_no + '\'' +
                    ", inst_paid='" + inst_paid + '\'' +
                    ", bid_amt=" + bid_amt + '\'' +
                    ", prevamt=" + pre_due + '\'' +
                    ", curamt=" + curr_due + '\'' +
                    ", prz_status='" + chit_status + '\'' +
                    ", mobid=" + mobid + '\'' +
                    '}';
        }
    }

}
