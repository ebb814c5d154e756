/*
 * Models one recommended product mapped by Gson from an element of recommendedList. The image
 * path, brand name, price and three codes (productCd, sapCd, cemCd) are all Strings kept as
 * received. Gson fills fields by annotated key without calling the constructor, so missing keys
 * give null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class RecommendedProductListObject {
	@SerializedName("imagePath")
	public String imagePath;
	@SerializedName("brandNm")
	public String brandNm;
	@SerializedName("price")
	public String price;
	@SerializedName("productCd")
	public String productCd;
	@SerializedName("productNm")
	public String productNm;
	/**
	 * sapCd and cemCd are stored beside productCd as separate strings; nothing in the class links
	 * them or requires any of them to be set.
	 */
	@SerializedName("sapCd")
	public String sapCd;
	@SerializedName("cemCd")
	public String cemCd;
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getBrandNm() {
		return brandNm;
	}
	public void setBrandNm(String brandNm) {
		this.brandNm = brandNm;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getProductCd() {
		return productCd;
	}
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}
	public String getProductNm() {
		return productNm;
	}
	public void setProductNm(String productNm) {
		this.productNm = productNm;
	}
	public String getSapCd() {
		return sapCd;
	}
	public void setSapCd(String sapCd) {
		this.sapCd = sapCd;
	}
	public String getCemCd() {
		return cemCd;
	}
	public void setCemCd(String cemCd) {
		this.cemCd = cemCd;
	}
	/**
	 * Parameter order follows the fields, and all seven are Strings, so swapping the three code
	 * arguments compiles without warning.
	 */
	public RecommendedProductListObject(String imagePath, String brandNm,
			String price, String productCd, String productNm, String sapCd,
			String cemCd) {
		super();
		this.imagePath = imagePath;
		this.brandNm = brandNm;
		this.price = price;
		this.productCd = productCd;
		this.productNm = productNm;
		this.sapCd = sapCd;
		this.cemCd = cemCd;
	}
}
