/*
 * Holds four image URLs, one for each brand prefix, for the brand main image.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeBrandImg_item {
    public String apImgURL;
    public String priImgURL;
    public String sulImgURL;
    public String heImgURL;
}
