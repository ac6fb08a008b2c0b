/*
 * Maps a JSON reply with Gson into a list of receipt records, one Receiptpaiddetail per entry of
 * the "receiptpaiddetail" array. Each record keeps every value, amount and date included, as the
 * string that was sent, so callers parse numbers or dates themselves.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickPayReceiptResponse {

    /**
     * Stays null when the reply has no "receiptpaiddetail" key, so check for null before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("receiptpaiddetail")
    @Expose
    private List<Receiptpaiddetail> receiptpaiddetail = null;

    public List<Receiptpaiddetail> getReceiptpaiddetail() {
        return receiptpaiddetail;
    }

    public void setReceiptpaiddetail(List<Receiptpaiddetail> receiptpaiddetail) {
        this.receiptpaiddetail = receiptpaiddetail;
    }

 /**
  * Being static, each entry is built without an enclosing QuickPayReceiptResponse; a key absent
  * from an entry leaves its field null.
  */
 public static class Receiptpaiddetail {


    @SerializedName("rct_no")
    @Expose
    private String rctNo;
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
    @SerializedName("status")
    @Expose
    private String status;

   public String getRctNo() {
    return rctNo;
   }

   public void setRctNo(String rctNo) {
    this.rctNo = rctNo;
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

   public String getStatus() {
    return status;
   }

   public void setStatus(String status) {
    this.status = status;
   }
}


}
