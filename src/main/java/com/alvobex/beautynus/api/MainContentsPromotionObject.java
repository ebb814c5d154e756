/*
 * Holds one promotion: the same eleven strings as a brand event, plus a products list. Gson fills
 * that list by parsing each element of the JSON array under products as a
 * MainContentsProductObject. The list is null when the key is absent, and an empty JSON array
 * gives an empty list rather than null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainContentsPromotionObject {
	
	@SerializedName("brandCd")		public String brandCd;
	@SerializedName("promoTitle")	public String promoTitle;
	@SerializedName("promoSubTitle")	public String promoSubTitle;
	@SerializedName("eventSeq")		public String eventSeq;
	@SerializedName("eventTitle")	public String eventTitle;
	@SerializedName("imagePath")	public String imagePath;
	@SerializedName("commentYn")	public String commentYn;
	@SerializedName("eventGbn")		public String eventGbn;
	@SerializedName("couponSold")	public String couponSold;
	@SerializedName("evtText")		public String evtText;
	@SerializedName("evtColor")		public String evtColor;
	/**
	 * Gson creates the ArrayList named here, and it uses the generic element type to parse each
	 * entry into a MainContentsProductObject rather than a generic map.
	 */
	@SerializedName("products")		public ArrayList<MainContentsProductObject> products;
	
	/**
	 * This order (imagePath, eventTitle, promoTitle, promoSubTitle, eventSeq and so on) differs
	 * both from the field order and from the brand event constructor, where eventSeq comes third.
	 * There are twelve positional arguments, eleven of them String, so swapped strings are not
	 * caught by the compiler.
	 */
	public MainContentsPromotionObject(String imagePath, String eventTitle, String promoTitle, String promoSubTitle,
			 						   String eventSeq, String commentYn, String eventGbn,
			 						   String couponSold, String evtText, String evtColor,
			 						   String brandCd, ArrayList<MainContentsProductObject> products) {
		this.imagePath = imagePath;
		this.eventTitle = eventTitle;
		this.promoTitle = promoTitle;
		this.promoSubTitle = promoSubTitle;
		this.eventSeq = eventSeq;
		this.commentYn = commentYn;
		this.eventGbn = eventGbn;
		this.couponSold = couponSold;
		this.evtText = evtText;
		this.evtColor = evtColor;
		this.brandCd = brandCd;
		// Stores the caller's list itself, not a copy, so later changes the caller makes to that
		// list also show up here.
		this.products = products;
	}

	public String getBrandCd() {
		return brandCd;
	}

	public String getCommentYn() {
		return commentYn;
	}

	public String getCouponSold() {
		return couponSold;
	}

	public String getEventGbn() {
		return eventGbn;
	}

	public String getEventSeq() {
		return eventSeq;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public String getEvtColor() {
		return evtColor;
	}

	public String getEvtText() {
		return evtText;
	}

	public String getImagePath() {
		return imagePath;
	}

	/**
	 * Returns the held list directly and may return null. Adding or removing elements through the
	 * result changes this object's products as well.
	 */
	public ArrayList<MainContentsProductObject> getProducts() {
		return products;
	}

	public String getPromoSubTitle() {
		return promoSubTitle;
	}

	public String getPromoTitle() {
		return promoTitle;
	}

	public void setBrandCd(String brandCd) {
		this.brandCd = brandCd;
	}

	public void setCommentYn(String commentYn) {
		this.commentYn = commentYn;
	}

	public void setCouponSold(String couponSold) {
		this.couponSold = couponSold;
	}

	public void setEventGbn(String eventGbn) {
		this.eventGbn = eventGbn;
	}

	public void setEventSeq(String eventSeq) {
		this.eventSeq = eventSeq;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public void setEvtColor(String evtColor) {
		this.evtColor = evtColor;
	}

	public void setEvtText(String evtText) {
		this.evtText = evtText;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setProducts(ArrayList<MainContentsProductObject> products) {
		this.products = products;
	}

	public void setPromoSubTitle(String promoSubTitle) {
		this.promoSubTitle = promoSubTitle;
	}

	public void setPromoTitle(String promoTitle) {
		this.promoTitle = promoTitle;
	}
	
}
