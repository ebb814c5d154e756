/*
 * Holds the reply to a login request as a flat set of fields that Gson binds from a JSON object,
 * each field under the key named in its @SerializedName. Every value is text except updateMsg,
 * which Gson parses as a nested UpdateMsgModel. The getters and setters read and write the same
 * public fields, so a setter call and a direct field write are interchangeable. No method
 * validates, converts or defaults anything. When Gson builds the object, a key missing from the
 * JSON leaves its field null.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.api.model.UpdateMsgModel;
import com.google.gson.annotations.SerializedName;

public class LoginObject {
	
	/**
	 * These are literal values that statusFlag can be compared with, and nothing in this class
	 * reads them. A string parsed from JSON is a separate String object from these constants, so a
	 * check has to use equals rather than ==.
	 */
	public static final String STATUS_FLAG_PM = "pm";
	public static final String STATUS_FLAG_UPDATE = "update";
	
	@SerializedName("resultCode")	public String resultCode;
	@SerializedName("statusFlag")	public String statusFlag;
	@SerializedName("pmMsg")		public String pmMsg;
	public String getPmMsg() {
		return pmMsg;
	}

	public void setPmMsg(String pmMsg) {
		this.pmMsg = pmMsg;
	}

	/**
	 * This value is parsed as a nested object rather than text, so the JSON value under updateMsg
	 * must be an object or null. A string or number there makes Gson fail the whole parse, not
	 * just this field.
	 */
	@SerializedName("updateMsg")	public UpdateMsgModel updateMsg;
	@SerializedName("resultMsg")	public String resultMsg;
	@SerializedName("userTel1")		public String userTel1;
	@SerializedName("userTel2")		public String userTel2;
	/**
	 * The key is all lower case (sessionkey), and the accessors follow that spelling as
	 * getSessionkey and setSessionkey. A reply that sends sessionKey leaves this field null.
	 */
	@SerializedName("sessionkey")	public String sessionkey;
	@SerializedName("userTel3")		public String userTel3;
	/**
	 * Number-like values such as userPoint and totPriceThisYear stay as strings, so any arithmetic
	 * needs a parse. Integer.parseInt throws NumberFormatException for null and for text such as
	 * "1,200".
	 */
	@SerializedName("userPoint")	public String userPoint;
	@SerializedName("userProfile")	public String userProfile;
	@SerializedName("userId")		public String userId;
	@SerializedName("ciNo")			public String ciNo;
	@SerializedName("userBirth")	public String userBirth;
	@SerializedName("userName")		public String userName;
	@SerializedName("ucstmId")		public String ucstmId;
	/**
	 * The agree values and the other flag-like fields are kept as the raw text received. No method
	 * here turns them into booleans.
	 */
	@SerializedName("agree") 		public String agree;
	@SerializedName("agree1")		public String agree1;
	@SerializedName("agree2")		public String agree2;
	@SerializedName("agree3")		public String agree3;
	@SerializedName("agree5")		public String agree5;
	@SerializedName("angelFlag")	public String angelFlag;
	@SerializedName("shopCd")		public String shopCd;
	@SerializedName("brandCd")		public String brandCd;
	@SerializedName("mainBrandCd")	public String mainBrandCd;
	@SerializedName("duplicationLogin")	public String duplicationLogin;
	@SerializedName("encUcstmId")	public String encUcstmId;
	@SerializedName("adPushAlert")	public String adPushAlert;
	@SerializedName("adPushDate")	public String adPushDate;
	@SerializedName("welcomeSeq")	public String welcomeSeq;
	@SerializedName("birthdaySeq")	public String birthdaySeq;
	/**
	 * A field named with one lowercase letter followed by an uppercase one gets accessors that
	 * keep the lowercase letter, spelled getwPopupYn and getbPopupYn.
	 */
	@SerializedName("wPopupYn")		public String wPopupYn;
	@SerializedName("bPopupYn")		public String bPopupYn;
	@SerializedName("totPriceThisYear")	public String totPriceThisYear;
	@SerializedName("membershipGrade")	public String membershipGrade;
	@SerializedName("autoLoginYn")	public String autoLoginYn;

	/**
	 * Takes all 36 values by position, in an order that differs from the field declarations:
	 * resultMsg is second, sessionkey 29th, and statusFlag, updateMsg and pmMsg come last. Since
	 * 35 of them are String, two swapped arguments still compile and each value is silently stored
	 * in the other's field.
	 */
	public LoginObject(String resultCode, String resultMsg, String userTel1, String userTel2, String userTel3,
            		   String userPoint, String userProfile, String userId, String ciNo, String userBirth,
                       String userName, String ucstmId, String agree, String agree1, String agree2,
                       String agree3, String angelFlag, String shopCd, String brandCd, String mainBrandCd,
                       String duplicationLogin, String encUcstmId, String adPushAlert, String adPushDate,
                       String welcomeSeq, String birthdaySeq, String wPopupYn, String bPopupYn,
                       String sessionkey, String agree5, String totPriceThisYear, String membershipGrade,
                       String autoLoginYn, String statusFlag, UpdateMsgModel updateMsg, String pmMsg) {
		
		// Each parameter is assigned to the field of the same name, so every field is set, to null
		// wherever the caller passes null. The order of these assignments has no effect on the
		// result.
		this.pmMsg = pmMsg;
		this.updateMsg = updateMsg;
		this.statusFlag = statusFlag;
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.userTel1 = userTel1;
		this.userTel2 = userTel2;
		this.sessionkey = sessionkey;
		this.userTel3 = userTel3;
		this.userPoint = userPoint;
		this.userProfile = userProfile;
		this.userId = userId;
		this.ciNo = ciNo;
		this.userBirth = userBirth;
		this.userName = userName;
		this.ucstmId = ucstmId;
		this.agree = agree;
		this.agree1 = agree1;
		this.agree2 = agree2;
		this.agree3 = agree3;
		this.agree5 = agree5;
		this.angelFlag = angelFlag;
		this.shopCd = shopCd;
		this.brandCd = brandCd;
		this.mainBrandCd = mainBrandCd;
		this.duplicationLogin = duplicationLogin;
		this.encUcstmId = encUcstmId;
		this.adPushAlert = adPushAlert;
		this.adPushDate = adPushDate;
		this.welcomeSeq = welcomeSeq;
		this.birthdaySeq = birthdaySeq;
		this.wPopupYn = wPopupYn;
		this.bPopupYn = bPopupYn;
		this.totPriceThisYear = totPriceThisYear;
		this.membershipGrade = membershipGrade;
		this.autoLoginYn = autoLoginYn;
	}
	
	public String getStatusFlag() {
		return statusFlag;
	}

	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}

	/**
	 * Returns the held UpdateMsgModel instance itself, so changes made through it are visible to
	 * anything else holding this LoginObject.
	 */
	public UpdateMsgModel getUpdateMsg() {
		return updateMsg;
	}

	public void setUpdateMsg(UpdateMsgModel updateMsg) {
		this.updateMsg = updateMsg;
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

	public String getUserTel1() {
		return userTel1;
	}

	public void setUserTel1(String userTel1) {
		this.userTel1 = userTel1;
	}

	public String getUserTel2() {
		return userTel2;
	}

	public void setUserTel2(String userTel2) {
		this.userTel2 = userTel2;
	}

	public String getSessionkey() {
		return sessionkey;
	}

	public void setSessionkey(String sessionkey) {
		this.sessionkey = sessionkey;
	}

	public String getUserTel3() {
		return userTel3;
	}

	public void setUserTel3(String userTel3) {
		this.userTel3 = userTel3;
	}

	/**
	 * The point value is returned exactly as it arrived, with no numeric check.
	 */
	public String getUserPoint() {
		return userPoint;
	}

	public void setUserPoint(String userPoint) {
		this.userPoint = userPoint;
	}

	public String getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCiNo() {
		return ciNo;
	}

	public void setCiNo(String ciNo) {
		this.ciNo = ciNo;
	}

	public String getUserBirth() {
		return userBirth;
	}

	public void setUserBirth(String userBirth) {
		this.userBirth = userBirth;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUcstmId() {
		return ucstmId;
	}

	public void setUcstmId(String ucstmId) {
		this.ucstmId = ucstmId;
	}

	public String getAgree() {
		return agree;
	}

	public void setAgree(String agree) {
		this.agree = agree;
	}

	public String getAgree1() {
		return agree1;
	}

	public void setAgree1(String agree1) {
		this.agree1 = agree1;
	}

	public String getAgree2() {
		return agree2;
	}

	public void setAgree2(String agree2) {
		this.agree2 = agree2;
	}

	public String getAgree3() {
		return agree3;
	}

	public void setAgree3(String agree3) {
		this.agree3 = agree3;
	}

	public String getAgree5() {
		return agree5;
	}

	/**
	 * Writes agree5 from its argument. The argument's name does not change which field is set.
	 */
	public void setAgree5(String agree3) {
		this.agree5 = agree3;
	}
	
	public String getAngelFlag() {
		return angelFlag;
	}

	public void setAngelFlag(String angelFlag) {
		this.angelFlag = angelFlag;
	}

	public String getShopCd() {
		return shopCd;
	}

	public void setShopCd(String shopCd) {
		this.shopCd = shopCd;
	}

	public String getBrandCd() {
		return brandCd;
	}

	public void setBrandCd(String brandCd) {
		this.brandCd = brandCd;
	}

	public String getMainBrandCd() {
		return mainBrandCd;
	}

	public void setMainBrandCd(String mainBrandCd) {
		this.mainBrandCd = mainBrandCd;
	}
	
	public String getDuplicationLogin() {
		return duplicationLogin;
	}

	public void setDuplicationLogin(String duplicationLogin) {
		this.duplicationLogin = duplicationLogin;
	}

	public String getEncUcstmId() {
		return encUcstmId;
	}

	public void setEncUcstmId(String encUcstmId) {
		this.encUcstmId = encUcstmId;
	}

	public String getAdPushAlert() {
		return adPushAlert;
	}

	public void setAdPushAlert(String adPushAlert) {
		this.adPushAlert = adPushAlert;
	}

	public String getAdPushDate() {
		return adPushDate;
	}

	public void setAdPushDate(String adPushDate) {
		this.adPushDate = adPushDate;
	}

	public String getWelcomeSeq() {
		return welcomeSeq;
	}

	public void setWelcomeSeq(String welcomeSeq) {
		this.welcomeSeq = welcomeSeq;
	}

	public String getBirthdaySeq() {
		return birthdaySeq;
	}

	public void setBirthdaySeq(String birthdaySeq) {
		this.birthdaySeq = birthdaySeq;
	}

	public String getwPopupYn() {
		return wPopupYn;
	}

	public void setwPopupYn(String wPopupYn) {
		this.wPopupYn = wPopupYn;
	}

	public String getbPopupYn() {
		return bPopupYn;
	}

	public void setbPopupYn(String bPopupYn) {
		this.bPopupYn = bPopupYn;
	}
	
	/**
	 * The yearly total is returned as text, and formatting or parsing it is left to the code that
	 * reads it.
	 */
	public String getTotPriceThisYear() {
		return totPriceThisYear;
	}

	public void setTotPriceThisYear(String totPriceThisYear) {
		this.totPriceThisYear = totPriceThisYear;
	}

	public String getMembershipGrade() {
		return membershipGrade;
	}

	public void setMembershipGrade(String membershipGrade) {
		this.membershipGrade = membershipGrade;
	}

	/**
	 * autoLoginYn is returned as raw text, like the other Yn fields. Nothing here interprets its
	 * value.
	 */
	public String getAutoLoginYn() {
		return autoLoginYn;
	}

	public void setAutoLoginYn(String autoLoginYn) {
		this.autoLoginYn = autoLoginYn;
	}
	
}
