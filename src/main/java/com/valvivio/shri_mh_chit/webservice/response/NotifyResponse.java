/*
 * One class models both the response envelope, whose notify list holds the entries, and each
 * entry, with its sno, message and type strings. Gson fills the fields by their serialized names.
 * Parcelable support covers only the three strings, so an object rebuilt from a Parcel has a null
 * notify list.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotifyResponse implements Parcelable {

    /**
     * The entries are of this same class, so one parse yields the envelope together with its
     * items.
     */
    @Expose
    @SerializedName("notify")
    private ArrayList<NotifyResponse> notify;
    @Expose
    @SerializedName("sno")
    private String sr_no;
    @Expose
    @SerializedName("message")
    private String not_message;
    @Expose
    @SerializedName("type")
    private String not_type;

    public ArrayList<NotifyResponse> getNotify() {
        return notify;
    }

    public void setNotify(ArrayList<NotifyResponse> notify) {
        this.notify = notify;
    }

    public String getSr_no() {
        return sr_no;
    }

    public void setSr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String getNot_message() {
        return not_message;
    }

    public void setNot_message(String not_message) {
        this.not_message = not_message;
    }

    public String getNot_type() {
        return not_type;
    }

    public void setNot_type(String not_type) {
        this.not_type = not_type;
    }

    /**
     * Gson uses this no-argument constructor when it creates instances, then sets the fields
     * directly.
     */
    public NotifyResponse() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: sr_no, not_message, not_type.
     * Changing one order without the other swaps field values.
     */
    protected NotifyResponse(Parcel in) {
        sr_no = in.readString();
        not_message = in.readString();
        not_type = in.readString();
    }

    public static final Creator<NotifyResponse> CREATOR = new Creator<NotifyResponse>() {
        @Override
        public NotifyResponse createFromParcel(Parcel in) {
            return new NotifyResponse(in);
        }

        @Override
        public NotifyResponse[] newArray(int size) {
            return new NotifyResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, and notify is not written, so it does not
        // survive parcelling.
        dest.writeString(sr_no);
        dest.writeString(not_message);
        dest.writeString(not_type);
    }

    @Override
    public String toString() {
        return "NotifyResponse{" +
                "notify = " +  ", sr_no ='" + sr_no + '\'' +
                ", message ='" + not_message + '\'' +
                ", type ='" + not_type + '\'' +
                '}';
    }
}
