package com.valvivio.shri_mh_chit.webservice.response;

/**
 * Gson model for the customer login reply; the same login/dologin reply as the agent's.
 */
public class LoginResponseCust extends LoginResponseAgent {
}
