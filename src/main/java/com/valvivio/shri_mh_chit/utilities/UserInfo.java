/*
 * Holds app-wide session data in static fields with paired getters and setters, so any screen can
 * read what another stored: user and contact details, the selected chit ticket, pending-due and
 * receipt lists, and payment-gateway settings fetched at startup. Because the fields are static,
 * every caller shares one copy, and it lasts only as long as the process; nothing here saves it.
 * It also offers a password-strength check and a network check.
 */
package com.valvivio.shri_mh_chit.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentMakeResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfo implements Serializable {


    /**
     * Starts as the four-letter text "null", not a null reference, so callers comparing against
     * that string see the unset state; comp_State_Title and qpay_Item_Selected use the same
     * default.
     */
    private static String android_Version_Permission="null";

    private static String checkfragment;
    private static QuickPaymentResponse userdetail;
    private static String name;
    private static String emailid;

    /**
     * Fixed notification channel id and name; the matching getters below just return these
     * constants.
     */
    public static final String notify_Channel_ID = "50";
    public static final String notify_Channel_Name = "Unity Chits (India) Private Limited";

    public static String getCheckfragment() {
        return checkfragment;
    }
    public static void setCheckfragment(String checkfragment) {
        UserInfo.checkfragment = checkfragment;
    }

    /**
     * Both lists are stored by reference, so later changes to the list a caller passed in show up
     * through the getter.
     */
    private static List<PendingDuePaymentResponse> mylist;
    private static List<QuickPaymentMakeResponse>rctdetails;

    public static List<PendingDuePaymentResponse> getMylist() {
        return mylist;
    }

    public static void setMylist(List<PendingDuePaymentResponse> mylist) {
        UserInfo.mylist = mylist;
    }

    public static List<QuickPaymentMakeResponse> getRctdetails() {
        return rctdetails;
    }

    public static void setRctdetails(List<QuickPaymentMakeResponse> rctdetails) {
        UserInfo.rctdetails = rctdetails;
    }



    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        UserInfo.name = name;
    }

    public static String getEmailid() {
        return emailid;
    }

    public static void setEmailid(String emailid) {
        UserInfo.emailid = emailid;
    }

    public static QuickPaymentResponse getUserdetail() {
        return userdetail;
    }

    public static void setUserdetail(QuickPaymentResponse userdetail) {
        UserInfo.userdetail = userdetail;
    }






    private static String forgot_Pass;
    private static String agent_Code;
    private static String comp_State_Title = "null";
    /**
     * Defaults to "0" rather than null, so it can be read before any setter runs.
     */
    private static String indicator="0";
    private static String web_URL;

    private static String transaction_Id;

    private static String state;

    private static String tktCustName;

    private static String phoneNumber;

    private static String branchcode;


    private static String grpno;
    private static String tktno;

    public static String getNotify_Channel_ID() {
        return notify_Channel_ID;
    }

    public static String getNotify_Channel_Name() {
        return notify_Channel_Name;
    }

    public static String getState() {
        return state;
    }

    public static void setState(String state) {
        UserInfo.state = state;
    }

    public static String getForgot_Pass() {
        return forgot_Pass;
    }

    public static void setForgot_Pass(String forgot_Pass) {
        UserInfo.forgot_Pass = forgot_Pass;
    }

    public static String getAgent_Code() {
        return agent_Code;
    }

    public static void setAgent_Code(String agent_Code) {
        UserInfo.agent_Code = agent_Code;
    }

    public static String getComp_State_Title() {
        return comp_State_Title;
    }

    public static void setComp_State_Title(String comp_State_Title) {
        UserInfo.comp_State_Title = comp_State_Title;
    }

    public static String getIndicator() {
        return indicator;
    }

    public static void setIndicator(String indicator) {
        UserInfo.indicator = indicator;
    }


    public static String getWeb_URL() {
        return web_URL;
    }

    public static void setWeb_URL(String web_URL) {
        UserInfo.web_URL = web_URL;
    }



    public static String getTransaction_Id() {
        return transaction_Id;
    }


    public static void setTransaction_Id(String transaction_Id) {
        UserInfo.transaction_Id = transaction_Id;
    }





    public static String getTktCustName() {
        return tktCustName;
    }

    public static void setTktCustName(String tktCustName) {
        UserInfo.tktCustName = tktCustName;
    }


    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber) {
        UserInfo.phoneNumber = phoneNumber;
    }



    public static String getBranchcode() {
        return branchcode;
    }

    public static void setBranchcode(String branchcode) {
        UserInfo.branchcode = branchcode;
    }


    public static String getGrpno() {
        return grpno;
    }

    public static void setGrpno(String grpno) {
        UserInfo.grpno = grpno;
    }

    public static String getTktno() {
        return tktno;
    }

    public static void setTktno(String tktno) {
        UserInfo.tktno = tktno;
    }


    /**
     * Kept separate from phoneNumber; each is set and read on its own.
     */
    private static String mobileno;

    public static String getMobileno() {
        return mobileno;
    }

    public static void setMobileno(String mobileno) {
        UserInfo.mobileno = mobileno;
    }

    /**
     * otp and status share one declaration; both start as null until their setters run.
     */
    private static String otp,status;

    public static String getOtp() {
        return otp;
    }

    public static void setOtp(String otp) {
        UserInfo.otp = otp;
    }


    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status) {
        UserInfo.status = status;
    }

    private static String qpay_Item_Selected = "null";

    public static String getQpay_Item_Selected() {
        return qpay_Item_Selected;
    }

    public static void setQpay_Item_Selected(String qpay_Item_Selected) {
        UserInfo.qpay_Item_Selected = qpay_Item_Selected;
    }


    private static String chitid;

    public static String getChitid() {
        return chitid;
    }

    public static void setChitid(String chitid) {
        UserInfo.chitid = chitid;
    }

    private static String rate;

    public static String getRate() {
        return rate;
    }

    public static void setRate(String rate) {
        UserInfo.rate = rate;
    }

    private static String imei_number;
    public static String getImei_number() {
        return imei_number;
    }

    public static void setImei_number(String imei_number) {
        UserInfo.imei_number = imei_number;
    }


    /**
     * Checks the whole string: it needs at least one digit, one lowercase letter, one uppercase
     * letter and one of @#$%^&+=!*, with a total length of 7 to 15. For example "Abc@123" passes,
     * "abc@1234" fails for lack of an uppercase letter, and "Ab@1" fails for being too short.
     */
    public static boolean isValidPassword(final String password) {

        Pattern pattern;
        Matcher matcher;

        // The lookaheads consume nothing, so .{7,15} alone sets the length, and matches() requires
        // it to cover the whole input.
        final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!*]).{7,15})";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        // A null password makes matcher throw, so callers must pass a string.
        matcher = pattern.matcher(password);

        return matcher.matches();

    }


    public static String getAndroid_Version_Permission() {
        return android_Version_Permission;
    }

    public static void setAndroid_Version_Permission(String android_Version_Permission) {
        UserInfo.android_Version_Permission = android_Version_Permission;
    }



    /**
     * Returns true only when the active network is connected or connecting and either the Wi-Fi or
     * the mobile network also reports connected or connecting.
     */
    public static boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no default network, which counts as offline.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // For example, an active Ethernet link with neither Wi-Fi nor mobile up gives false,
            // as does a Wi-Fi network that exists but is disconnected.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        }
        else
            return false;
    }




    /**
     * Set by the splash version check together with the two key fields below; all three stay null
     * until that response parses.
     */
    private static String pay_gateway;

    public static String getPay_gateway() {
        return pay_gateway;
    }

    public static void setPay_gateway(String pay_gateway) {
        UserInfo.pay_gateway = pay_gateway;
    }

    private static String razor_Pay_Key;

    public static String getRazor_Pay_Key() {
        return razor_Pay_Key;
    }

    public static void setRazor_Pay_Key(String razor_Pay_Key) {
        UserInfo.razor_Pay_Key = razor_Pay_Key;
    }

    /**
     * Stored exactly as received from the version-check response, with no processing here.
     */
    private static String razor_Pay_Secret_Key;

    public static String getRazor_Pay_Secret_Key() {
        return razor_Pay_Secret_Key;
    }

    public static void setRazor_Pay_Secret_Key(String razor_Pay_Secret_Key) {
        UserInfo.razor_Pay_Secret_Key = razor_Pay_Secret_Key;
    }
}
