/*
 * Holds one frequency entry of four strings bound from JSON: brandCd, count, maxCount and evtSeq.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MainFrequencyObject {
	
	@SerializedName("brandCd")		public String brandCd;
	/**
	 * count and maxCount are text, so comparing them as strings is lexical: "10".compareTo("9") is
	 * negative. Parse both to integers before any numeric comparison.
	 */
	@SerializedName("count")		public String count;
	@SerializedName("maxCount")		public String maxCount;
	@SerializedName("evtSeq")		public String evtSeq;
	
	public MainFrequencyObject(String brandCd, String count, String maxCount, String evtSeq) {
		this.brandCd = brandCd;
		this.count = count;
		this.maxCount = maxCount;
		this.evtSeq = evtSeq;
	}
	
	public String getBrandCd() {
		return brandCd;
	}
	
	public String getCount() {
		return count;
	}
	
	public String getEvtSeq() {
		return evtSeq;
	}
	
	public String getMaxCount() {
		return maxCount;
	}
	
	public void setBrandCd(String brandCd) {
		this.brandCd = brandCd;
	}
	
	public void setCount(String count) {
		this.count = count;
	}
	
	public void setEvtSeq(String evtSeq) {
		this.evtSeq = evtSeq;
	}
	
	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}

}
