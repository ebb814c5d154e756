/*
 * Holds a reply that carries resultCode and resultMsg together with one event's eventSeq and
 * eventTitle, all bound by Gson from JSON keys of the same names.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MakeupEventInfoObject {
	
	@SerializedName("resultCode")	public String resultCode;
	@SerializedName("resultMsg")	public String resultMsg;
	@SerializedName("eventSeq")		public String eventSeq;
	@SerializedName("eventTitle")	public String eventTitle;

	/**
	 * Parameter order matches the field order. All four values are String, so the compiler cannot
	 * catch two swapped arguments.
	 */
	public MakeupEventInfoObject(String resultCode, String resultMsg, String eventSeq, String eventTitle) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.eventSeq = eventSeq;
		this.eventTitle = eventTitle;
	}

	public String getEventSeq() {
		return eventSeq;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setEventSeq(String eventSeq) {
		this.eventSeq = eventSeq;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

}
