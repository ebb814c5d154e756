/*
 * Wraps the JSON object under key resObj as a String-to-String map, the same shape as
 * ReSMSReqObject, so keys can vary per reply.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SMSReqObject {
	@SerializedName("resObj")
	public Map<String, String> resObj;
	public SMSReqObject(Map<String, String> resObj) {
		this.resObj = resObj;
	}
	public Map<String, String> getResObj() {
		return resObj;
	}
	public void setResObj(Map<String, String> resObj) {
		this.resObj = resObj;
	}
}
