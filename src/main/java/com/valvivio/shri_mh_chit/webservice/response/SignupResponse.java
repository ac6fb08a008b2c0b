/*
 * Carries both the signup form values and the server's reply (res_code, res_desc, msg, plus
 * branch, group and ticket details), mapped from JSON by Gson. It is Parcelable, so an instance
 * can pass between Android components. writeToParcel and the Parcel constructor move all fourteen
 * fields in one shared order.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupResponse implements Parcelable{

    /**
     * Android finds this by the name CREATOR to rebuild instances from a parcel, so it must stay
     * public static final.
     */
    public static final Creator<SignupResponse> CREATOR = new Creator<SignupResponse>() {
        @Override
        public SignupResponse createFromParcel(Parcel in) {
            return new SignupResponse(in);
        }

        @Override
        public SignupResponse[] newArray(int size) {
            return new SignupResponse[size];
        }
    };


    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("emailid")
    @Expose
    private String emailid;
    /**
     * Held as text, like the other mobile numbers, so a ten-digit number sent as a JSON number or
     * string fits.
     */
    @SerializedName("mobileno")
    @Expose
    private String mobileno;
    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("confpassword")
    @Expose
    private String confpassword;

    /**
     * -1 remains when a reply lacks res_code, because Gson creates the object through the
     * no-argument constructor and so runs this initializer.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode = -1;
    @SerializedName("res_desc")
    @Expose
    private String resDesc;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("branchcode")
    @Expose
    private String branchcode;


    /**
     * Primitive int, so a missing grpno reads as 0, while tktno below is a boxed Integer that
     * stays null when absent.
     */
    @SerializedName("grpno")
    @Expose
    private int grpno;

    @SerializedName("tktno")
    @Expose
    private Integer tktno;

    @SerializedName("tktcustname")
    @Expose
    private String tktcustname;

    @SerializedName("mobid")
    @Expose
    private String mobID;

    /**
     * The read order must mirror writeToParcel field for field, and a change to either side has to
     * be made on both.
     */
    protected SignupResponse(Parcel in) {
        fullname = in.readString();
        emailid = in.readString();
        mobileno = in.readString();
        location = in.readString();
        password = in.readString();
        confpassword = in.readString();
        resCode = (Integer) in.readValue(Integer.class.getClassLoader());
        resDesc = in.readString();
        branchcode = in.readString();
        // The cast unboxes into the int field grpno; it always carries a value, because
        // writeToParcel boxes the primitive.
        grpno = (Integer) in.readValue(Integer.class.getClassLoader());
        // Unlike grpno, tktno can be null, and readValue returns null here when writeValue
        // recorded a null.
        tktno = (Integer) in.readValue(Integer.class.getClassLoader());
        tktcustname = in.readString();
        mobID = in.readString();
        // msg is read last even though it is declared earlier, because it is written last in
        // writeToParcel.
        msg = in.readString();
    }

    /**
     * Gson uses this no-argument constructor to create instances before filling fields from JSON.
     */
    public SignupResponse() {
    }

    public String getResDesc() {
        return resDesc;
    }

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public Integer getResCode() {
        return resCode;
    }

    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfpassword() {
        return confpassword;
    }

    public void setConfpassword(String confpassword) {
        this.confpassword = confpassword;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    public int getGrpno() {
        return grpno;
    }

    public void setGrpno(int grpno) {
        this.grpno = grpno;
    }

    /**
     * Unboxes tktno, so this throws NullPointerException when the reply had no tktno and setTktno
     * has not run; setTktno boxes its int argument.
     */
    public int getTktno() {
        return tktno;
    }

    public void setTktno(int tktno) {
        this.tktno = tktno;
    }

    public String getMobID() {
        return mobID;
    }

    public void setMobID(String mobID) {
        this.mobID = mobID;
    }

    public String getTktcustname() {
        return tktcustname;
    }

    public void setTktcustname(String tktcustname) {
        this.tktcustname = tktcustname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and the three numbers through writeValue, which stores a type
     * tag with each so readValue can return the boxed type, or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(fullname);
        dest.writeString(emailid);
        dest.writeString(mobileno);
        dest.writeString(location);
        dest.writeString(password);
        dest.writeString(confpassword);
        dest.writeValue(resCode);
        dest.writeString(resDesc);
        dest.writeString(branchcode);
        // grpno is auto-boxed to Integer before writing, so the read side can cast the result to
        // Integer and unbox it.
        dest.writeValue(grpno);
        dest.writeValue(tktno);
        dest.writeString(tktcustname);
        dest.writeString(mobID);
        dest.writeString(msg);
    }

    /**
     * Lists all fourteen fields on one line; string fields wrapped in single quotes show a null as
     * 'null', and the unquoted ones show it as null.
     */
    @Override
    public String toString() {
        return "SignupResponse{" +
                "fullname='" + fullname + '\'' +
                ", emailid='" + emailid + '\'' +
                ", mobileno=" + mobileno +
                ", location='" + location + '\'' +
                ", password='" + password + '\'' +
                ", confpassword='" + confpassword + '\'' +
                "branchcode='" + branchcode + '\'' +
                ", grpno='" + grpno + '\'' +
                ", tktno=" + tktno +
                ", tktcustname=" + tktcustname +
                ", mobid=" + mobID +
                ", resCode=" + resCode +
                ", resDesc='" + resDesc + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
