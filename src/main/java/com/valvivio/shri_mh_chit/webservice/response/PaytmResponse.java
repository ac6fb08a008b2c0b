/*
 * Holds one payment response from the web service as a plain data object that Gson fills from JSON
 * and callers read through getters. Three members are bound to explicit JSON keys (res_code,
 * status, PARAMMAP). The rest, including the list of PendingDuePaymentResponse entries and the
 * long run of upper-case transaction strings, bind by their own field names. The transaction
 * strings start as empty strings, so a missing key reads as "" rather than null, while rescode,
 * resstatus, paylist and PARAMMAP stay null when absent. No method depends on another, so calls
 * can come in any order.
 */
package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.TreeMap;

public class PaytmResponse {
	/**
	 * Gson reads the JSON key "res_code" into rescode, so renaming the field is harmless but
	 * changing the annotation changes which key is read.
	 */
	@SerializedName("res_code")
	@Expose
	private String rescode;

	/**
	 * The lower-case key "status" fills resstatus; this is a different value from the upper-case
	 * STATUS field further down, which has no annotation.
	 */
	@SerializedName("status")
	@Expose
	private String resstatus;

	private List<PendingDuePaymentResponse> paylist;


	/**
	 * A raw TreeMap keeps its entries sorted by key in natural order, and with no type arguments
	 * callers must cast keys and values when reading them. Inserting keys that cannot be compared
	 * with each other throws ClassCastException.
	 */
	@SerializedName("PARAMMAP")
	@Expose
	private TreeMap PARAMMAP;


	/**
	 * From here on each field starts as "" and carries no annotation, so it binds to a JSON key
	 * spelled exactly like the field under Gson's default naming. Gson runs the implicit
	 * no-argument constructor, so keys the JSON lacks keep "", while an explicit JSON null or a
	 * setter call with null replaces it.
	 */
	private String ORDER_ID="";
	private String TRANSACTION_REFERENCE_NUMBER="";
	private String RRN="";             //This value indicates the RRN
	private String STATUS_CODE="";
	private String STATUS_DESCRIPTION="";        //This value indicates the current status of the transaction

	private String TRANSACTION_AMOUNT="";            //This is the transaction amount of the particular orderId
	private String TRANSACTION_REQUEST_DATE="";     //This is the transaction date
	private String AUTH_N_STATUS="";                //This is the Authentication status
	private String AUTH_Z_STATUS="";               //This is the Authorization status
	private String CAPTURE_STATUS="";              //It indicates whether the transaction is captured by the merchant
	private String PG_REF_CANCEL_REQ_ID="";
	private String REFUND_AMOUNT="";
	private String MID="";                         //This is the merchant id
	private String KEY="";
	private String TRANSACTION_CURRENCY="";        //This value will show the currency of the transaction
	private String TRANSACTION_DESCRIPTION="";     //This value will show the transaction description
	private String TRANSACTION_TYPE="";            //This value will show the transaction type
	private String PAYMENT_TYPE="";                //This value will show the payment type used by the user
	private String CARD_NUMBER="";                 //This will show the card number
	private String EXPIRY_DATE="";                 //This is the expiry date of the card
	private String CVV="";                         //THis is the cvc value of the card
	private String NAME_ON_CARD="";               //Name on the card

	private String RESPONSE_URL="";                // This is the call back URL
	/**
	 * The ten ADDL_FIELD_n strings are handled identically; nothing in this class gives any one of
	 * them a fixed meaning.
	 */
	private String ADDL_FIELD_1="";                // Additional field
	private String ADDL_FIELD_2="";       // Additional field
	private String ADDL_FIELD_3="";       // Additional field
	private String ADDL_FIELD_4="";      // Additional field
	private String ADDL_FIELD_5="";      // Additional field
	private String ADDL_FIELD_6="";      // Additional field
	private String ADDL_FIELD_7="";      // Additional field
	private String ADDL_FIELD_8="";// Additional field
	private String ADDL_FIELD_9="";  // Additional field
	private String ADDL_FIELD_10="";




	/**
	 * EMAIL, MOBILE_NO, STATUS, BANKNAME and PAYTYPE follow the same empty-string default as the
	 * transaction fields above.
	 */
	private String EMAIL="";
	private String MOBILE_NO="";

	private String STATUS="";
	private String BANKNAME="";
	private String PAYTYPE="";




	/**
	 * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
	 * in this object; it is null when nothing was set or parsed.
	 */
	public List<PendingDuePaymentResponse> getPaylist() {
		return paylist;
	}

	public void setPaylist(List<PendingDuePaymentResponse> paylist) {
		this.paylist = paylist;
	}

	public String getResstatus() {
		return resstatus;
	}

	public void setResstatus(String resstatus) {
		this.resstatus = resstatus;
	}


	/**
	 * Returns the stored sorted map (null if the response had no PARAMMAP key); iterating over it
	 * follows key order, not the order the keys appeared in the JSON.
	 */
	public TreeMap getPARAMMAP() {
		return PARAMMAP;
	}

	public void setPARAMMAP(TreeMap PARAMMAP) {
		this.PARAMMAP = PARAMMAP;
	}

	public String getRescode() {
		return rescode;
	}

	public void setRescode(String rescode) {
		this.rescode = rescode;
	}

	

	/**
	 * Each getter and setter from here on reads or writes one field with no checks, so null or
	 * empty values pass through unchanged.
	 */
	public String getORDER_ID() {
		return ORDER_ID;
	}

	public void setORDER_ID(String ORDER_ID) {
		this.ORDER_ID = ORDER_ID;
	}

	public String getTRANSACTION_REFERENCE_NUMBER() {
		return TRANSACTION_REFERENCE_NUMBER;
	}

	public void setTRANSACTION_REFERENCE_NUMBER(String TRANSACTION_REFERENCE_NUMBER) {
		this.TRANSACTION_REFERENCE_NUMBER = TRANSACTION_REFERENCE_NUMBER;
	}

	public String getRRN() {
		return RRN;
	}

	public void setRRN(String RRN) {
		this.RRN = RRN;
	}

	public String getSTATUS_CODE() {
		return STATUS_CODE;
	}

	public void setSTATUS_CODE(String STATUS_CODE) {
		this.STATUS_CODE = STATUS_CODE;
	}

	public String getSTATUS_DESCRIPTION() {
		return STATUS_DESCRIPTION;
	}

	public void setSTATUS_DESCRIPTION(String STATUS_DESCRIPTION) {
		this.STATUS_DESCRIPTION = STATUS_DESCRIPTION;
	}

	public String getTRANSACTION_AMOUNT() {
		return TRANSACTION_AMOUNT;
	}

	public void setTRANSACTION_AMOUNT(String TRANSACTION_AMOUNT) {
		this.TRANSACTION_AMOUNT = TRANSACTION_AMOUNT;
	}

	public String getTRANSACTION_REQUEST_DATE() {
		return TRANSACTION_REQUEST_DATE;
	}

	public void setTRANSACTION_REQUEST_DATE(String TRANSACTION_REQUEST_DATE) {
		this.TRANSACTION_REQUEST_DATE = TRANSACTION_REQUEST_DATE;
	}

	public String getAUTH_N_STATUS() {
		return AUTH_N_STATUS;
	}

	public void setAUTH_N_STATUS(String AUTH_N_STATUS) {
		this.AUTH_N_STATUS = AUTH_N_STATUS;
	}

	public String getAUTH_Z_STATUS() {
		return AUTH_Z_STATUS;
	}

	public void setAUTH_Z_STATUS(String AUTH_Z_STATUS) {
		this.AUTH_Z_STATUS = AUTH_Z_STATUS;
	}

	public void setCAPTURE_STATUS(String CAPTURE_STATUS) {
		this.CAPTURE_STATUS = CAPTURE_STATUS;
	}

	public String getCAPTURE_STATUS() {
		return CAPTURE_STATUS;
	}

	public String getPG_REF_CANCEL_REQ_ID() {
		return PG_REF_CANCEL_REQ_ID;
	}

	public void setPG_REF_CANCEL_REQ_ID(String PG_REF_CANCEL_REQ_ID) {
		this.PG_REF_CANCEL_REQ_ID = PG_REF_CANCEL_REQ_ID;
	}

	public String getREFUND_AMOUNT() {
		return REFUND_AMOUNT;
	}

	public void setREFUND_AMOUNT(String REFUND_AMOUNT) {
		this.REFUND_AMOUNT = REFUND_AMOUNT;
	}

	public String getMID() {
		return MID;
	}

	public void setMID(String MID) {
		this.MID = MID;
	}

	public String getKEY() {
		return KEY;
	}

	public void setKEY(String KEY) {
		this.KEY = KEY;
	}

	public String getTRANSACTION_CURRENCY() {
		return TRANSACTION_CURRENCY;
	}

	public void setTRANSACTION_CURRENCY(String TRANSACTION_CURRENCY) {
		this.TRANSACTION_CURRENCY = TRANSACTION_CURRENCY;
	}

	public String getTRANSACTION_DESCRIPTION() {
		return TRANSACTION_DESCRIPTION;
	}

	public void setTRANSACTION_DESCRIPTION(String TRANSACTION_DESCRIPTION) {
		this.TRANSACTION_DESCRIPTION = TRANSACTION_DESCRIPTION;
	}

	public String getTRANSACTION_TYPE() {
		return TRANSACTION_TYPE;
	}

	public void setTRANSACTION_TYPE(String TRANSACTION_TYPE) {
		this.TRANSACTION_TYPE = TRANSACTION_TYPE;
	}

	public String getPAYMENT_TYPE() {
		return PAYMENT_TYPE;
	}

	public void setPAYMENT_TYPE(String PAYMENT_TYPE) {
		this.PAYMENT_TYPE = PAYMENT_TYPE;
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	public void setCARD_NUMBER(String CARD_NUMBER) {
		this.CARD_NUMBER = CARD_NUMBER;
	}

	public String getEXPIRY_DATE() {
		return EXPIRY_DATE;
	}

	public void setEXPIRY_DATE(String EXPIRY_DATE) {
		this.EXPIRY_DATE = EXPIRY_DATE;
	}

	public String getCVV() {
		return CVV;
	}

	public void setCVV(String CVV) {
		this.CVV = CVV;
	}

	public String getNAME_ON_CARD() {
		return NAME_ON_CARD;
	}

	public void setNAME_ON_CARD(String NAME_ON_CARD) {
		this.NAME_ON_CARD = NAME_ON_CARD;
	}

	public String getRESPONSE_URL() {
		return RESPONSE_URL;
	}

	public void setRESPONSE_URL(String RESPONSE_URL) {
		this.RESPONSE_URL = RESPONSE_URL;
	}

	public String getADDL_FIELD_1() {
		return ADDL_FIELD_1;
	}

	public void setADDL_FIELD_1(String ADDL_FIELD_1) {
		this.ADDL_FIELD_1 = ADDL_FIELD_1;
	}

	public String getADDL_FIELD_2() {
		return ADDL_FIELD_2;
	}

	public void setADDL_FIELD_2(String ADDL_FIELD_2) {
		this.ADDL_FIELD_2 = ADDL_FIELD_2;
	}

	public String getADDL_FIELD_3() {
		return ADDL_FIELD_3;
	}

	public void setADDL_FIELD_3(String ADDL_FIELD_3) {
		this.ADDL_FIELD_3 = ADDL_FIELD_3;
	}

	public String getADDL_FIELD_4() {
		return ADDL_FIELD_4;
	}

	public void setADDL_FIELD_4(String ADDL_FIELD_4) {
		this.ADDL_FIELD_4 = ADDL_FIELD_4;
	}

	public String getADDL_FIELD_5() {
		return ADDL_FIELD_5;
	}

	public void setADDL_FIELD_5(String ADDL_FIELD_5) {
		this.ADDL_FIELD_5 = ADDL_FIELD_5;
	}

	public String getADDL_FIELD_6() {
		return ADDL_FIELD_6;
	}

	public void setADDL_FIELD_6(String ADDL_FIELD_6) {
		this.ADDL_FIELD_6 = ADDL_FIELD_6;
	}

	public String getADDL_FIELD_7() {
		return ADDL_FIELD_7;
	}

	public void setADDL_FIELD_7(String ADDL_FIELD_7) {
		this.ADDL_FIELD_7 = ADDL_FIELD_7;
	}

	public String getADDL_FIELD_8() {
		return ADDL_FIELD_8;
	}

	public void setADDL_FIELD_8(String ADDL_FIELD_8) {
		this.ADDL_FIELD_8 = ADDL_FIELD_8;
	}

	public String getADDL_FIELD_9() {
		return ADDL_FIELD_9;
	}

	public void setADDL_FIELD_9(String ADDL_FIELD_9) {
		this.ADDL_FIELD_9 = ADDL_FIELD_9;
	}

	public String getADDL_FIELD_10() {
		return ADDL_FIELD_10;
	}

	public void setADDL_FIELD_10(String ADDL_FIELD_10) {
		this.ADDL_FIELD_10 = ADDL_FIELD_10;
	}

	public String getBANKNAME() {
		return BANKNAME;
	}

	public void setBANKNAME(String BANKNAME) {
		this.BANKNAME = BANKNAME;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}

	public String getMOBILE_NO() {
		return MOBILE_NO;
	}

	public void setMOBILE_NO(String MOBILE_NO) {
		this.MOBILE_NO = MOBILE_NO;
	}

	public String getPAYTYPE() {
		return PAYTYPE;
	}

	public void setPAYTYPE(String PAYTYPE) {
		this.PAYTYPE = PAYTYPE;
	}

	/**
	 * Builds a single-line dump of rescode, resstatus and every upper-case string field, each
	 * wrapped in single quotes. It leaves out paylist and PARAMMAP, so nested dues and map entries
	 * never appear in it. A null rescode or resstatus prints as the text null inside the quotes,
	 * for example rescode='null'.
	 */
	@Override
	public String toString() {
		return "PaytmResponse{" +
				"rescode='" + rescode + '\'' +
				", resstatus='" + resstatus + '\'' +
				", ORDER_ID='" + ORDER_ID + '\'' +
				", TRANSACTION_REFERENCE_NUMBER='" + TRANSACTION_REFERENCE_NUMBER + '\'' +
				", RRN='" + RRN + '\'' +
				", STATUS_CODE='" + STATUS_CODE + '\'' +
				", STATUS_DESCRIPTION='" + STATUS_DESCRIPTION + '\'' +
				", TRANSACTION_AMOUNT='" + TRANSACTION_AMOUNT + '\'' +
				", TRANSACTION_REQUEST_DATE='" + TRANSACTION_REQUEST_DATE + '\'' +
				", AUTH_N_STATUS='" + AUTH_N_STATUS + '\'' +
				", AUTH_Z_STATUS='" + AUTH_Z_STATUS + '\'' +
				", CAPTURE_STATUS='" + CAPTURE_STATUS + '\'' +
				", PG_REF_CANCEL_REQ_ID='" + PG_REF_CANCEL_REQ_ID + '\'' +
				", REFUND_AMOUNT='" + REFUND_AMOUNT + '\'' +
				", MID='" + MID + '\'' +
				", KEY='" + KEY + '\'' +
				", TRANSACTION_CURRENCY='" + TRANSACTION_CURRENCY + '\'' +
				", TRANSACTION_DESCRIPTION='" + TRANSACTION_DESCRIPTION + '\'' +
				", TRANSACTION_TYPE='" + TRANSACTION_TYPE + '\'' +
				", PAYMENT_TYPE='" + PAYMENT_TYPE + '\'' +
				", CARD_NUMBER='" + CARD_NUMBER + '\'' +
				", EXPIRY_DATE='" + EXPIRY_DATE + '\'' +
				", CVV='" + CVV + '\'' +
				", NAME_ON_CARD='" + NAME_ON_CARD + '\'' +
				", RESPONSE_URL='" + RESPONSE_URL + '\'' +
				", ADDL_FIELD_1='" + ADDL_FIELD_1 + '\'' +
				", ADDL_FIELD_2='" + ADDL_FIELD_2 + '\'' +
				", ADDL_FIELD_3='" + ADDL_FIELD_3 + '\'' +
				", ADDL_FIELD_4='" + ADDL_FIELD_4 + '\'' +
				", ADDL_FIELD_5='" + ADDL_FIELD_5 + '\'' +
				", ADDL_FIELD_6='" + ADDL_FIELD_6 + '\'' +
				", ADDL_FIELD_7='" + ADDL_FIELD_7 + '\'' +
				", ADDL_FIELD_8='" + ADDL_FIELD_8 + '\'' +
				", ADDL_FIELD_9='" + ADDL_FIELD_9 + '\'' +
				", ADDL_FIELD_10='" + ADDL_FIELD_10 + '\'' +
				", EMAIL='" + EMAIL + '\'' +
				", MOBILE_NO='" + MOBILE_NO + '\'' +
				", STATUS='" + STATUS + '\'' +
				", BANKNAME='" + BANKNAME + '\'' +
				", PAYTYPE='" + PAYTYPE + '\'' +
				'}';
	}
}
