/*
 * Holds a member's membership details as eleven strings that Gson binds from JSON keys, including
 * the grade, two yearly price totals and the years they belong to. No method here compares the two
 * years or computes anything from the prices. Each value is returned exactly as received, null
 * where its key was missing.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MembershipInfo {
	
	@SerializedName("memberGrade")	public String memberGrade;
	@SerializedName("membershipYn")	public String membershipYn;
	@SerializedName("memberId")		public String memberId;
	@SerializedName("ucstmId")		public String ucstmId;
	@SerializedName("ecrisCstmId")	public String ecrisCstmId;
	/**
	 * thisYearPrice and lastYearPrice are text paired with thisYear and lastYear. Summing or
	 * comparing them needs a parse, and Integer.parseInt fails on null or on text such as "1,200".
	 */
	@SerializedName("thisYearPrice")	public String thisYearPrice;
	@SerializedName("lastYearPrice")	public String lastYearPrice;
	@SerializedName("lastYear")		public String lastYear;
	@SerializedName("thisYear")		public String thisYear;
	/**
	 * Gson matches keys case-sensitively, so only the exact key usernm fills this field.
	 */
	@SerializedName("usernm")		public String usernm;
	@SerializedName("bPopYn")		public String bPopYn;
	
	public MembershipInfo(String memberGrade, String membershipYn, String memberId, String ucstmId,
                          String ecrisCstmId, String thisYearPrice, String lastYearPrice, String lastYear,
                          String thisYear, String usernm, String bPopYn) {
		this.memberGrade = memberGrade;
		this.membershipYn = membershipYn;
		this.memberId = memberId;
		this.ucstmId = ucstmId;
		this.ecrisCstmId = ecrisCstmId;
		this.thisYearPrice = thisYearPrice;
		this.lastYearPrice = lastYearPrice;
		this.lastYear = lastYear;
		this.thisYear = thisYear;
		this.usernm = usernm;
		this.bPopYn = bPopYn;
	}

	public String getEcrisCstmId() {
		return ecrisCstmId;
	}

	public String getLastYear() {
		return lastYear;
	}

	public String getLastYearPrice() {
		return lastYearPrice;
	}

	public String getMemberGrade() {
		return memberGrade;
	}

	public String getMemberId() {
		return memberId;
	}

	/**
	 * The accessors are spelled getMembershipYN and setMembershipYN, while the field and its key
	 * are membershipYn. Gson works on fields, so the accessor spelling does not affect JSON.
	 * Bean-style tools that derive property names from getters will see membershipYN instead.
	 */
	public String getMembershipYN() {
		return membershipYn;
	}

	public String getThisYear() {
		return thisYear;
	}

	public String getThisYearPrice() {
		return thisYearPrice;
	}

	public String getUcstmId() {
		return ucstmId;
	}

	public String getUsernm() {
		return usernm;
	}
	
	/**
	 * This getter keeps the field's lowercase first letter, so it is spelled getbPopYn.
	 */
	public String getbPopYn() {
		return bPopYn;
	}

	public void setEcrisCstmId(String ecrisCstmId) {
		this.ecrisCstmId = ecrisCstmId;
	}

	public void setLastYear(String lastYear) {
		this.lastYear = lastYear;
	}

	public void setLastYearPrice(String lastYearPrice) {
		this.lastYearPrice = lastYearPrice;
	}

	public void setMemberGrade(String memberGrade) {
		this.memberGrade = memberGrade;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMembershipYN(String membershipYn) {
		this.membershipYn = membershipYn;
	}

	public void setThisYear(String thisYear) {
		this.thisYear = thisYear;
	}

	public void setThisYearPrice(String thisYearPrice) {
		this.thisYearPrice = thisYearPrice;
	}

	public void setUcstmId(String ucstmId) {
		this.ucstmId = ucstmId;
	}

	public void setUsernm(String usernm) {
		this.usernm = usernm;
	}
	
	public void setbPopYn(String bPopYn) {
		this.bPopYn = bPopYn;
	}
}
