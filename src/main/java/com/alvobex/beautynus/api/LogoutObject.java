/*
 * Holds a logout reply whose resultCode and resultMsg Gson binds from JSON keys of the same names.
 * The constructor sets only resultMsg, so resultCode stays null until it is set.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class LogoutObject {
	
	@SerializedName("resultCode")	public String resultCode;
	@SerializedName("resultMsg")	public String resultMsg;

	public LogoutObject(String resultMsg) {
		this.resultMsg = resultMsg;
	}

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
}
