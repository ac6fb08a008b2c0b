/*
 * Holds the base host URL and the service path prefix as string constants.
 */
package com.valvivio.shri_mh_chit.entities;

public class URLEntity {
    public static final String BASE_URI                                  = "https://fundservice.example/";
    public static final String BASE_SERVICENAME                          = "OnlineServiceMH/androidapp/";

}
