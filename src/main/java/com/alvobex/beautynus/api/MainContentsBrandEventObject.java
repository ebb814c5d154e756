/*
 * Carries one brand event entry as eleven text values, which Gson binds from JSON by their
 * @SerializedName keys. It has the same fields as MainContentsPromotionObject minus the products
 * list. Nothing here converts, validates or defaults the values, so a missing key leaves its field
 * null. The getters and setters pass straight through to the public fields.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MainContentsBrandEventObject {
	
	@SerializedName("brandCd")		public String brandCd;
	@SerializedName("promoTitle")	public String promoTitle;
	@SerializedName("promoSubTitle")	public String promoSubTitle;
	@SerializedName("eventSeq")		public String eventSeq;
	@SerializedName("eventTitle")	public String eventTitle;
	@SerializedName("imagePath")	public String imagePath;
	/**
	 * commentYn, couponSold, eventGbn and evtColor are stored as the text received. No method in
	 * this class interprets them.
	 */
	@SerializedName("commentYn")	public String commentYn;
	@SerializedName("eventGbn")		public String eventGbn;
	@SerializedName("couponSold")	public String couponSold;
	@SerializedName("evtText")		public String evtText;
	@SerializedName("evtColor")		public String evtColor;
	
	/**
	 * Parameters come in a different order from the field declarations, starting with imagePath,
	 * eventTitle and eventSeq and ending with brandCd. All of them are String, so a call written
	 * in field order, with brandCd first, still compiles and puts the brand code into imagePath.
	 */
	public MainContentsBrandEventObject(String imagePath, String eventTitle, String eventSeq,
										String commentYn, String eventGbn, String couponSold,
	                                    String evtText, String evtColor, String promoTitle,
	                                    String promoSubTitle, String brandCd) {
		this.imagePath = imagePath;
		this.eventTitle = eventTitle;
		this.eventSeq = eventSeq;
		this.commentYn = commentYn;
		this.eventGbn = eventGbn;
		this.couponSold = couponSold;
		this.evtText = evtText;
		this.evtColor = evtColor;
		this.promoTitle = promoTitle;
		this.promoSubTitle = promoSubTitle;
		this.brandCd = brandCd;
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

	public void setPromoSubTitle(String promoSubTitle) {
		this.promoSubTitle = promoSubTitle;
	}

	public void setPromoTitle(String promoTitle) {
		this.promoTitle = promoTitle;
	}
	
}
