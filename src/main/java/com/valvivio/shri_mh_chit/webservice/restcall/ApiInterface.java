/*
 * Declares the REST endpoints of the chit service as a Retrofit interface, from which Retrofit
 * builds the implementation. Each method returns an unexecuted Call that the caller runs with
 * execute or enqueue and that yields the body parsed into the named response class. Paths are
 * relative, so they resolve against the base URL the Retrofit instance was built with. Path
 * arguments fill the braces in the template, Query arguments are appended to the URL, and Body
 * objects are serialized by the configured converter.
 */
package com.valvivio.shri_mh_chit.webservice.restcall;

import com.valvivio.shri_mh_chit.webservice.response.AboutResponse;
import com.valvivio.shri_mh_chit.webservice.response.AddNewTktResponse;
import com.valvivio.shri_mh_chit.webservice.response.BranchResponse;
import com.valvivio.shri_mh_chit.webservice.response.ContactResponse;
import com.valvivio.shri_mh_chit.webservice.response.Forgotresponse;
import com.valvivio.shri_mh_chit.webservice.response.ImageViewResponse;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseAgent;
import com.valvivio.shri_mh_chit.webservice.response.LoginResponseCust;
import com.valvivio.shri_mh_chit.webservice.response.NotifyResponse;
import com.valvivio.shri_mh_chit.webservice.response.PaymentHistResponse;
import com.valvivio.shri_mh_chit.webservice.response.PaytmResponse;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.response.ProcessedReceiptResponse;
import com.valvivio.shri_mh_chit.webservice.response.ProfileResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentMakeResponse;
import com.valvivio.shri_mh_chit.webservice.response.QuickPaymentResponse;
import com.valvivio.shri_mh_chit.webservice.response.SignupResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Path parameters are URL-encoded before substitution, so a value containing a slash stays within
 * one segment. Retrofit rejects a null path value with an IllegalArgumentException when the call
 * is created, but it simply omits a query parameter whose value is null.
 */
public interface ApiInterface {
    @GET("contactreport/doAboutUs")
    Call<AboutResponse> getAboutDetails();

    /**
     * The four identifiers go into the path, while name, mobile number and type go into the query
     * string. For example, branch A1, group G2, ticket 7 and email x gives
     * ticket/doAddTicket/A1/G2/7/x?fullname=...&mobileno=...&type=....
     */
    @GET("ticket/doAddTicket/{branchcode}/{grpno}/{tktno}/{emailid}")
        Call<AddNewTktResponse> getAddtktDetails(@Path("branchcode") String branchCode,
                                                 @Path("grpno") String groupNo, @Path("tktno") String ticketNo, @Path("emailid") String emailId, @Query("fullname") String fullName,
                                                 @Query("mobileno") String mobileno, @Query("type") String type);

    /**
     * Uses the same URL template as getCustLoginDetails; only the class the reply is parsed into
     * differs. The trailing slash is kept in the request URL.
     */
    @GET("login/dologin/{email}/{password}/{value}/")
    Call<LoginResponseAgent> getAgentLoginDetails(@Path("email") String emailId,
                                                  @Path("password") String password, @Path("value") String type);

    @GET("contactreport/doContactUs")
    Call<ContactResponse> getContactDetails();

    /**
     * Shares its URL with getAgentLoginDetails, so a caller picks between the two methods by the
     * response shape it expects.
     */
    @GET("login/dologin/{email}/{password}/{value}/")
    Call<LoginResponseCust> getCustLoginDetails(@Path("email") String emailId,
                                                @Path("password") String password, @Path("value") String type);

    /**
     * The subject goes into the getcode segment and the free-text remarks go into the query.
     * Keeping the remarks in the query means slashes or spaces in them cannot alter the path.
     */
    @GET("contactreport/doReportUs/{email}/{mobileno}/{name}/{getcode}/{chitid}")
    Call<ContactResponse> getFeedbackDetails(@Path("email") String emailId,
                                             @Path("mobileno") String mobileNumber, @Path("name") String name
            , @Path("getcode") String subjectName, @Path("chitid") String chitId, @Query("remarks") String feedbackMsg);

    @GET("homepage/image1")
    Call<ImageViewResponse> getImageView();

    @GET("notify/doNotify")
    Call<NotifyResponse> getNotifyDetails(@Query("mobid") String mobId, @Query("type") String type);

    @GET("getMerchantId/onlinepayhistory/{emailid}")
    Call<PaymentHistResponse> getPaymentHistDetails(@Path("emailid") String emailId);

    /**
     * Sends the payment reply object as the request body and returns the receipt outcome.
     */
    @POST("getMerchantId/doReciptUpdate")
    Call<QuickPaymentMakeResponse> getPaytmInsertReceipt(@Body PaytmResponse payTMResponseObj);

    @GET("user/doUserDetail/{emailid}")
    Call<ProfileResponse> getProfileDetails(@Path("emailid") String userId);

    /**
     * Shares one endpoint with getQuickPayamttktDetails. This variant fixes the mode segment to
     * mob and fills the branch, group and ticket segments with 0.
     */
    @GET("user/doQuickPayment/{state}/mob/0/0/0/{mobileno}")
    Call<QuickPaymentResponse> getQuickMobilePayDetails(@Path("state") String state, @Path("mobileno") String mobileNumber);

    /**
     * The ticket variant fixes the mode segment to chit and sends 0 in the final mobile-number
     * slot. That way the server always sees the same number of segments.
     */
    @GET("user/doQuickPayment/{state}/chit/{branchcode}/{grpno}/{tktno}/0")
    Call<QuickPaymentResponse> getQuickPayamttktDetails(@Path("state") String state,
                                                        @Path("branchcode") String branchCode, @Path("grpno") String grpNumber, @Path("tktno") String tktNo);

    @GET("login/dorate/{email}")
    Call<LoginResponseCust> getRate(@Path("email") String emailId);

    @GET("getMerchantId/doReceiptPaidDetails/{orderid}")
    Call<QuickPaymentMakeResponse> getReceiptPaidetails(@Path("orderid") String orderId);

    /**
     * All thirteen values travel as query parameters, so any argument left null is dropped from
     * the URL rather than sent empty.
     */
    @GET("register/doRegister/")
    Call<SignupResponse> getSignupDetails(@Query("fullname") String fullName,
                                          @Query("emailid") String emailId, @Query("mobileno") String mobileNumber, @Query("location") String location,
                                          @Query("password") String password, @Query("confpassword") String confirmPassword,
                                          @Query("state") String state, @Query("branchcode") String branchCode,
                                          @Query("grpno") String groupNo, @Query("tktno") String tktNo, @Query("tktcustname") String tktCustName,
                                          @Query("type") String type, @Query("mobid") String mobileId);

    @GET("register/doOTPRegister/{mail}/{brcd}/{grp}/{tkt}/{mob}")
        Call<SignupResponse> getSignupOTPDetails(@Path("mail") String emailId, @Path("brcd") String branchCode,
                                                 @Path("grp") String grpNo, @Path("tkt") String tktNo, @Path("mob") String mob);

    @GET("ticket/doTicketView/{emailid}")
    Call<PendingDuePaymentResponse> getTktPayamtDetails(@Path("emailid") String emailId);

    @GET("getMerchantId/getUnprocessedReceipts/{email}/{chitid}")
    Call<ProcessedReceiptResponse> getUnprocessedReceipts(@Path("email") String emailId,
                                                          @Path("chitid") String chitId);

    /**
     * PaytmResponse serves here as both the request body and the response type.
     */
    @POST("forgetpasswd/updatepassword")
    Call<PaytmResponse> getUpdatePasswd(@Body PaytmResponse payTMObj);

    @GET("branch/getBranchesUser/{emailid}")
    Call<BranchResponse> getUserbranch(@Path("emailid") String emailId);

    @GET("branch/getBranches/{statecode}")
    Call<BranchResponse> getbranchDetails(@Path("statecode") String statecode);

    @GET("contactreport/getComplaintDetails")
    Call<ContactResponse> getcomplaintdetails();

    /**
     * Both email and password are sent as path segments of a GET request.
     */
    @GET("forgetpasswd/getOneTimePasswd/{email}/{password}")
    Call<Forgotresponse> getforgetpasswd(@Path("email") String emailId, @Path("password") String password);

    @GET("getMerchantId/getLastReceipts/{email}/{chitid}")
    Call<ProcessedReceiptResponse> getprocessedReceipts(@Path("email") String emailId,
                                                        @Path("chitid") String chitId);

    /**
     * Posts the receipt-entry object and parses the reply into the same PaytmResponse class.
     */
    @POST("getMerchantId/doReciptEntry/")
    Call<PaytmResponse> getquickmakepay(@Body PaytmResponse makeRcptObj);
}
