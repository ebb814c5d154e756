/*
 * Wraps a reply whose resultCode and resultMsg come with recommendedList, an array that Gson turns
 * into RecommendedProductListObject elements. When the JSON has no recommendedList key, the field
 * stays null because Gson does not run the constructor, so callers need a null check before
 * iterating.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendedProductList {
	@SerializedName("resultCode")
	public String resultCode;
	@SerializedName("resultMsg")
	public String resultMsg;
	@SerializedName("recommendedList")
	public ArrayList<RecommendedProductListObject> recommendedList;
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
	public ArrayList<RecommendedProductListObject> getRecommendedList() {
		return recommendedList;
	}
	public void setRecommendedList(
			ArrayList<RecommendedProductListObject> recommendedList) {
		this.recommendedList = recommendedList;
	}
	public RecommendedProductList(String resultCode, String resultMsg,
			ArrayList<RecommendedProductListObject> recommendedList) {
		super();
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.recommendedList = recommendedList;
	}
}
