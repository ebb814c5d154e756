/*
 * Wraps a frequency reply: resultCode and resultMsg, plus a list of MainFrequencyObject entries
 * that Gson parses from the JSON array under frequencyList.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//frequencyList 결과
public class MainFrequency {
	
	@SerializedName("resultCode")	public String resultCode;
	@SerializedName("resultMsg")	public String resultMsg;
	/**
	 * This list is null when the key is absent. The constructor and setter store the given list
	 * itself, so the caller and this object share it.
	 */
	@SerializedName("frequencyList")	
	public ArrayList<MainFrequencyObject> frequencyList;
	
	public MainFrequency(String resultCode, String resultMsg,
						 ArrayList<MainFrequencyObject> frequencyList) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.frequencyList = frequencyList;
	}
	
	public ArrayList<MainFrequencyObject> getFrequencyList() {
		return frequencyList;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setFrequencyList(ArrayList<MainFrequencyObject> frequencyList) {
		this.frequencyList = frequencyList;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

}
