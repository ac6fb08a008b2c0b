/*
 * Gson fills one PaymentHistResponse for the whole reply and one more for each element of its
 * receiptdetail list, so the row getters are read on those elements. The class has only getters,
 * so its values come from Gson alone. Every payment field is kept as the text the server sent,
 * with no parsing of dates or amounts.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model used both for the reply, whose "receiptdetail" list holds the online payments, and
 * for each payment.
 */
public class PaymentHistResponse {
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("receiptdetail")
    @Expose
    private List<PaymentHistResponse> receiptdetail;

    /**
     * Several JSON keys differ from the field names (rct_no, tran_id), so a Java field can be
     * renamed freely, but each SerializedName must match the server's key.
     */
    @SerializedName("rct_no")
    @Expose
    private String rctno;

    @SerializedName("rctdt")
    @Expose
    private String rctdt;

    @SerializedName("chitid")
    @Expose
    private String chitid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("tran_id")
    @Expose
    private String tranid;

    /**
     * Returns the parsed list itself; it is empty when the reply sends an empty array.
     */
    public List<PaymentHistResponse> getReceiptdetail() {
        return receiptdetail;
    }

    public String getRctno() {
        return rctno;
    }

    public String getRctdt() {
        return rctdt;
    }

    public String getChitid() {
        return chitid;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getTranid() {
        return tranid;
    }
}
