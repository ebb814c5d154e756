/*
 * Describes one product entry with seven string values that Gson binds from JSON keys. It is the
 * element type of the products list in MainContentsPromotionObject.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MainContentsProductObject {
	
	/**
	 * price, orderBy, likeCnt and reviewCnt are text, so sorting them as strings is lexical: "10"
	 * sorts before "9" because '1' precedes '9'. Parse them to numbers first to get numeric order.
	 */
	@SerializedName("price")		public String price;
	@SerializedName("imagePath")	public String imagePath;
	@SerializedName("orderBy")		public String orderBy;
	@SerializedName("likeCnt")		public String likeCnt;
	@SerializedName("productNm")	public String productNm;
	@SerializedName("productCd")	public String productCd;
	@SerializedName("reviewCnt")	public String reviewCnt;

	/**
	 * Parameter order matches the field declarations, with price first and reviewCnt last.
	 */
	public MainContentsProductObject(String price, String imagePath, String orderBy,
                                     String likeCnt, String productNm, String productCd,
                                     String reviewCnt) {
		this.price = price;
		this.imagePath = imagePath;
		this.orderBy = orderBy;
		this.likeCnt = likeCnt;
		this.productNm = productNm;
		this.productCd = productCd;
		this.reviewCnt = reviewCnt;
	}

	public String getPrice() {
		return price;
	}


	public void setPrice(String price) {
		this.price = price;
	}


	public String getImagePath() {
		return imagePath;
	}


	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}


	public String getOrderBy() {
		return orderBy;
	}


	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}


	public String getLikeCnt() {
		return likeCnt;
	}


	public void setLikeCnt(String likeCnt) {
		this.likeCnt = likeCnt;
	}


	public String getProductNm() {
		return productNm;
	}


	public void setProductNm(String productNm) {
		this.productNm = productNm;
	}


	public String getProductCd() {
		return productCd;
	}


	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}


	public String getReviewCnt() {
		return reviewCnt;
	}


	public void setReviewCnt(String reviewCnt) {
		this.reviewCnt = reviewCnt;
	}

}
