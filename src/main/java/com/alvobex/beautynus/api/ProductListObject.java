package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductListObject {

	@SerializedName("resultCode")
	public  String resultCode;

	/**
	 * @return the resultCode
	 */
	public String getResultCode() {
		return resultCode;
	}

	/**
	 * @param resultCode the resultCode to set
	 */
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * Kept as a String exactly as sent; callers that need a number must parse it and handle null
	 * or non-numeric text.
	 */
	@SerializedName("totCnt")
	public  String totCnt;

	/**
	 * @return the totCnt
	 */
	public String getTotCnt() {
		return totCnt;
	}

	/**
	 * @param totCnt the totCnt to set
	 */
	public void setTotCnt(String totCnt) {
		this.totCnt = totCnt;
	}

	@SerializedName("resultMsg")
	public  String resultMsg;

	/**
	 * @return the resultMsg
	 */
	public String getResultMsg() {
		return resultMsg;
	}

	/**
	 * @param resultMsg the resultMsg to set
	 */
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	@SerializedName("productList")
	public  ArrayList<ProductList> productList;

	/**
	 * Gson does not call this constructor when parsing; fields are filled directly, so any check
	 * added here would not run on parsed data.
	 */
	public ProductListObject(String resultCode, String resultMsg, String totCnt, ArrayList<ProductList> productList) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.totCnt = totCnt;
		this.productList = productList;
	}

	/**
	 * @return the productList
	 */
	public ArrayList<ProductList> getProductList() {
		return productList;
	}

	/**
	 * @param productList the productList to set
	 */
	public void setProductList(ArrayList<ProductList> productList) {
		this.productList = productList;
	}
}
