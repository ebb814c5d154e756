/*
 * Describes one product entry in a gift-shop listing and can be passed between Android components
 * as a Parcelable. Gson fills its twelve String fields from the annotated JSON keys, while
 * writeToParcel and the Parcel constructor flatten and rebuild the same twelve fields in one fixed
 * order. Those two methods must list the fields in identical sequence: a new field has to be added
 * at the same position in both, or every later field is read into the wrong slot.
 */
package com.alvobex.beautynus.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftShopRegList implements Parcelable {

    @SerializedName("thumbImg")                     public String thumbImg;
    @SerializedName("productNm")                    public String productNm;
    /**
     * Counts, rating and flag fields all arrive as strings; any numeric use needs parsing by the
     * consumer, which has to allow for null and non-numeric text.
     */
    @SerializedName("reviewCnt")                    public String reviewCnt;
    @SerializedName("starPoint")                    public String starPoint;
    @SerializedName("productSeq")                   public String productSeq;
    @SerializedName("viewCnt")                      public String viewCnt;
    @SerializedName("brandNm")                      public String brandNm;
    @SerializedName("soldoutYn")                    public String soldoutYn;
    @SerializedName("priceInfoG")                   public String priceInfoG;
    @SerializedName("mdRecommendYn")                public String mdRecommendYn;
    @SerializedName("orderCnt")                     public String orderCnt;
    @SerializedName("remainingCnt")                 public String remainingCnt;

    /**
     * Parameter order matches both field order and parcel order, which keeps the three lists easy
     * to compare when adding a field.
     */
    public GiftShopRegList(String thumbImg, String productNm, String reviewCnt, String starPoint,
                           String productSeq, String viewCnt, String brandNm, String soldoutYn,
                           String priceInfoG, String mdRecommendYn, String orderCnt, String remainingCnt) {
        this.thumbImg = thumbImg;
        this.productNm = productNm;
        this.reviewCnt = reviewCnt;
        this.starPoint = starPoint;
        this.productSeq = productSeq;
        this.viewCnt = viewCnt;
        this.brandNm = brandNm;
        this.soldoutYn = soldoutYn;
        this.priceInfoG = priceInfoG;
        this.mdRecommendYn = mdRecommendYn;
        this.orderCnt = orderCnt;
        this.remainingCnt = remainingCnt;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getMdRecommendYn() {
        return mdRecommendYn;
    }

    public String getOrderCnt() {
        return orderCnt;
    }

    public String getPriceInfoG() {
        return priceInfoG;
    }

    public String getProductNm() {
        return productNm;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public String getRemainingCnt() {
        return remainingCnt;
    }

    public String getReviewCnt() {
        return reviewCnt;
    }

    public String getSoldoutYn() {
        return soldoutYn;
    }

    public String getStarPoint() {
        return starPoint;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getViewCnt() {
        return viewCnt;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setMdRecommendYn(String mdRecommendYn) {
        this.mdRecommendYn = mdRecommendYn;
    }

    public void setOrderCnt(String orderCnt) {
        this.orderCnt = orderCnt;
    }

    public void setPriceInfoG(String priceInfoG) {
        this.priceInfoG = priceInfoG;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public void setRemainingCnt(String remainingCnt) {
        this.remainingCnt = remainingCnt;
    }

    public void setReviewCnt(String reviewCnt) {
        this.reviewCnt = reviewCnt;
    }

    public void setSoldoutYn(String soldoutYn) {
        this.soldoutYn = soldoutYn;
    }

    public void setStarPoint(String starPoint) {
        this.starPoint = starPoint;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }

    /**
     * Zero declares that the parcel holds no file descriptors, which matches writeToParcel writing
     * only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so fields missing
        // from the JSON survive the round trip as null.
        dest.writeString(thumbImg);
        dest.writeString(productNm);
        dest.writeString(reviewCnt);
        dest.writeString(starPoint);
        dest.writeString(productSeq);
        dest.writeString(viewCnt);
        dest.writeString(brandNm);
        dest.writeString(soldoutYn);
        dest.writeString(priceInfoG);
        dest.writeString(mdRecommendYn);
        dest.writeString(orderCnt);
        dest.writeString(remainingCnt);
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unmarshalling, so
     * it must keep that name, visibility and static modifier.
     */
    public static final Parcelable.Creator<GiftShopRegList> CREATOR = new Parcelable.Creator<GiftShopRegList>() {

        @Override
        public GiftShopRegList createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes twelve strings from the parcel's
            // current position.
            return new GiftShopRegList(source);
        }

        @Override
        public GiftShopRegList[] newArray(int size) {
            // Only allocates the array; every slot starts null until the framework fills it.
            return new GiftShopRegList[size];
        }
    };

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, thumbImg first and
     * remainingCnt twelfth. A parcel stores no field names, so order alone decides which value
     * lands in which field.
     */
    public GiftShopRegList(Parcel in) {
        thumbImg = in.readString();
        productNm = in.readString();
        reviewCnt = in.readString();
        starPoint = in.readString();
        productSeq = in.readString();
        viewCnt = in.readString();
        brandNm = in.readString();
        soldoutYn = in.readString();
        priceInfoG = in.readString();
        mdRecommendYn = in.readString();
        orderCnt = in.readString();
        remainingCnt = in.readString();
    }
}
