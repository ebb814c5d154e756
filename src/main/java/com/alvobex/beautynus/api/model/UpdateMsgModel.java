/*
 * Holds one update message per mobile platform, Android and iOS, as strings.
 */
package com.alvobex.beautynus.api.model;

public class UpdateMsgModel {
    public String android;
    public String ios;
}
