/*
 * Holds the two URLs of the booking banner, one named before and one named after.
 */
package com.alvobex.beautynus.api.model;

public class MainData_Reservation {
    public String before_url;
    public String after_url;
}
