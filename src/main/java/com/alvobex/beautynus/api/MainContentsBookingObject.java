/*
 * Pairs two URL strings that Gson binds from the before_url and after_url keys. The underscored
 * field names give accessors such as getBefore_url, and nothing checks that either value is a
 * well-formed URL.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MainContentsBookingObject {
	
	@SerializedName("before_url")	public String before_url;
	@SerializedName("after_url")	public String after_url;
	
	public MainContentsBookingObject(String before_url, String after_url) {
		this.before_url = before_url;
		this.after_url = after_url;
	}

	public String getAfter_url() {
		return after_url;
	}

	public String getBefore_url() {
		return before_url;
	}

	public void setAfter_url(String after_url) {
		this.after_url = after_url;
	}

	public void setBefore_url(String before_url) {
		this.before_url = before_url;
	}

}
