/*
 * Holds one entry, not a collection: four strings (bannerImg, eventTitle, eventSeq, subTitle) that
 * Gson binds from JSON keys of the same names.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MembershipAlwaysList {
	
	@SerializedName("bannerImg")	public String bannerImg;
	@SerializedName("eventTitle")	public String eventTitle;
	@SerializedName("eventSeq")		public String eventSeq;
	@SerializedName("subTitle")		public String subTitle;

	/**
	 * Parameter order follows the field declarations. bannerImg is kept as the text received, with
	 * no check that it names a reachable image.
	 */
	public MembershipAlwaysList(String bannerImg, String eventTitle, String eventSeq, String subTitle) {
		this.bannerImg = bannerImg;
		this.eventTitle = eventTitle;
		this.eventSeq = eventSeq;
		this.subTitle = subTitle;
	}

	public String getBannerImg() {
		return bannerImg;
	}
	public String getEventSeq() {
		return eventSeq;
	}
	public String getEventTitle() {
		return eventTitle;
	}
	public String getSubTitle() {
		return subTitle;
	}

	public void setBannerImg(String bannerImg) {
		this.bannerImg = bannerImg;
	}
	public void setEventSeq(String eventSeq) {
		this.eventSeq = eventSeq;
	}
	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

}
