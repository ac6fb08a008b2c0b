package com.valvivio.shri_mh_chit.webservice.response;

/**
 * Gson model for the home page image reply. No code reads a member of it.
 */
public class ImageViewResponse {
}
