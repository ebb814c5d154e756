/*
 * Carries only resultCode and resultMsg, the two keys that Gson maps here; both are Strings, and a
 * reply lacking either key leaves that field null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ResultObject {
	@SerializedName("resultCode")
	public String resultCode;
	@SerializedName("resultMsg")
	public String resultMsg;
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	public ResultObject(String resultCode, String resultMsg) {
		super();
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
	}
}
