/*
 * Holds one receipt reply mapped by Gson: result fields, partner name, address and phone, sale
 * date, receipt number, totals and points, and the product lines in prdctList. Totals and point
 * values are Strings, so no sum is computed or checked here, and totPrice, totPtAmt and totPayment
 * are kept exactly as received. Gson fills fields by the annotated keys without running the
 * constructor, so absent keys leave nulls, prdctList included.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReceiptDetailObject {
	@SerializedName("resultCode")
	public String resultCode;
	@SerializedName("resultMsg")
	public String resultMsg;
	/**
	 * prtnrnm, addr1, addr2 and phone are independent strings; either address part may be null
	 * when its key is missing, so joining them needs a null check.
	 */
	@SerializedName("prtnrnm")
	public String prtnrnm;
	@SerializedName("addr1")
	public String addr1;
	@SerializedName("addr2")
	public String addr2;
	@SerializedName("phone")
	public String phone;
	@SerializedName("saldate")
	public String saldate;
	@SerializedName("receiptNo")
	public String receiptNo;
	/**
	 * Nothing in this class relates totPrice to the per-line amount values in prdctList or to
	 * totPayment; any check that they agree must parse the strings elsewhere.
	 */
	@SerializedName("totPrice")
	public String totPrice;
	@SerializedName("totPtAmt")
	public String totPtAmt;
	@SerializedName("totPayment")
	public String totPayment;
	@SerializedName("saveBtPt")
	public String saveBtPt;
	@SerializedName("avlBtPt")
	public String avlBtPt;
	/**
	 * Gson builds each element of this list as a ReceiptDetailProductObject from the JSON array;
	 * an empty array gives an empty list, and a missing key gives null.
	 */
	@SerializedName("prdctList")
	public ArrayList<ReceiptDetailProductObject> prdctList;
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
	public String getPrtnrnm() {
		return prtnrnm;
	}
	public void setPrtnrnm(String prtnrnm) {
		this.prtnrnm = prtnrnm;
	}
	public String getAddr1() {
		return addr1;
	}
	public void setAddr1(String addr1) {
		this.addr1 = addr1;
	}
	public String getAddr2() {
		return addr2;
	}
	public void setAddr2(String addr2) {
		this.addr2 = addr2;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getSaldate() {
		return saldate;
	}
	public void setSaldate(String saldate) {
		this.saldate = saldate;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	public String getTotPrice() {
		return totPrice;
	}
	public void setTotPrice(String totPrice) {
		this.totPrice = totPrice;
	}
	public String getTotPtAmt() {
		return totPtAmt;
	}
	public void setTotPtAmt(String totPtAmt) {
		this.totPtAmt = totPtAmt;
	}
	public String getTotPayment() {
		return totPayment;
	}
	public void setTotPayment(String totPayment) {
		this.totPayment = totPayment;
	}
	public String getSaveBtPt() {
		return saveBtPt;
	}
	public void setSaveBtPt(String saveBtPt) {
		this.saveBtPt = saveBtPt;
	}
	public String getAvlBtPt() {
		return avlBtPt;
	}
	public void setAvlBtPt(String avlBtPt) {
		this.avlBtPt = avlBtPt;
	}
	public ArrayList<ReceiptDetailProductObject> getPrdctList() {
		return prdctList;
	}
	public void setPrdctList(ArrayList<ReceiptDetailProductObject> prdctList) {
		this.prdctList = prdctList;
	}
	/**
	 * Fourteen parameters in field order; all but the last are Strings, so swapped arguments
	 * compile without complaint.
	 */
	public ReceiptDetailObject(String resultCode, String resultMsg, String prtnrnm, String addr1, String addr2,
							   String phone, String saldate, String receiptNo, String totPrice, String totPtAmt, String totPayment,
							   String saveBtPt, String avlBtPt, ArrayList<ReceiptDetailProductObject> prdctList) {
		super();
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.prtnrnm = prtnrnm;
		this.addr1 = addr1;
		this.addr2 = addr2;
		this.phone = phone;
		this.saldate = saldate;
		this.receiptNo = receiptNo;
		this.totPrice = totPrice;
		this.totPtAmt = totPtAmt;
		this.totPayment = totPayment;
		this.saveBtPt = saveBtPt;
		this.avlBtPt = avlBtPt;
		this.prdctList = prdctList;
	}
}
