/*
 * Holds one event entry as eleven strings that Gson binds from JSON keys. Unlike the brand event
 * and promotion classes, it declares both title and eventTitle, and both text and evtText. Each
 * member of those pairs maps to its own key, so filling one never fills the other. A reply that
 * sends only one of a pair leaves the other null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MainContentsEventObject {
	
	@SerializedName("brandCd")		public String brandCd;
	@SerializedName("eventSeq")		public String eventSeq;
	@SerializedName("imagePath")	public String imagePath;
	@SerializedName("title")		public String title;
	@SerializedName("eventTitle")	public String eventTitle;
	@SerializedName("commentYn")	public String commentYn;
	@SerializedName("eventGbn")		public String eventGbn;
	@SerializedName("couponSold")	public String couponSold;
	@SerializedName("evtText")		public String evtText;
	@SerializedName("text")			public String text;
	/**
	 * evtColor is stored as raw text, and nothing here parses it into a color value.
	 */
	@SerializedName("evtColor")		public String evtColor;
	
	
	/**
	 * Parameters follow the field declaration order from brandCd to evtColor. The brand event
	 * constructor starts with imagePath instead, so argument lists written for one of these
	 * classes cannot be reused for the other even though most names match.
	 */
	public MainContentsEventObject(String brandCd, String eventSeq, String imagePath, String title,
                                   String eventTitle, String commentYn, String eventGbn,
                                   String couponSold, String evtText, String text, String evtColor) {
		this.brandCd = brandCd;
		this.eventSeq = eventSeq;
		this.imagePath = imagePath;
		this.title = title;
		this.eventTitle = eventTitle;
		this.commentYn = commentYn;
		this.eventGbn = eventGbn;
		this.couponSold = couponSold;
		this.evtText = evtText;
		this.text = text;
		this.evtColor = evtColor;
	}

	public String getBrandCd() {
		return brandCd;
	}


	public void setBrandCd(String brandCd) {
		this.brandCd = brandCd;
	}


	public String getEventSeq() {
		return eventSeq;
	}


	public void setEventSeq(String eventSeq) {
		this.eventSeq = eventSeq;
	}


	public String getImagePath() {
		return imagePath;
	}


	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getEventTitle() {
		return eventTitle;
	}


	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}


	public String getCommentYn() {
		return commentYn;
	}


	public void setCommentYn(String commentYn) {
		this.commentYn = commentYn;
	}


	public String getEventGbn() {
		return eventGbn;
	}


	public void setEventGbn(String eventGbn) {
		this.eventGbn = eventGbn;
	}


	public String getCouponSold() {
		return couponSold;
	}


	public void setCouponSold(String couponSold) {
		this.couponSold = couponSold;
	}


	public String getEvtText() {
		return evtText;
	}


	public void setEvtText(String evtText) {
		this.evtText = evtText;
	}


	public String getText() {
		return text;
	}


	public void setText(String text) {
		this.text = text;
	}


	public String getEvtColor() {
		return evtColor;
	}


	public void setEvtColor(String evtColor) {
		this.evtColor = evtColor;
	}

}
