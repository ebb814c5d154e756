/*
 * Models one coupon-book entry that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the nine strings in a fixed order, and
 * readFromParcel reads them back in that same order when CREATOR rebuilds an instance. The two
 * sequences must change together, or values land in the wrong fields. Two constructors build
 * instances by hand, and one of them leaves shopNm unset.
 */
package com.alvobex.beautynus.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponBookList implements Parcelable {
    /**
     * The platform uses this to rebuild instances from a Parcel and to allocate typed arrays;
     * createFromParcel hands its work to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {


        @Override
        public CouponBookList createFromParcel(Parcel source) {
            return new CouponBookList(source);
        }

        @Override
        public CouponBookList[] newArray(int size) {
            return new CouponBookList[size];
        }
    };
    @SerializedName("cpPublishSeq")
    public
    String cpPublishSeq;
    @SerializedName("imagePath")
    public
    String imagePath;
    @SerializedName("postSdtm")
    public
    String postSdtm;
    @SerializedName("postEdtm")
    public
    String postEdtm;
    @SerializedName("cpNm")
    public
    String cpNm;
    @SerializedName("downGbn")
    public
    String downGbn;
    @SerializedName("shopCd")
    public
    String shopCd;
    @SerializedName("brandCd")
    public
    String brandCd;
    @SerializedName("shopNm")
    public
    String shopNm;

    /**
     * Leaves shopNm null; the overload below sets it too.
     */
    public CouponBookList(String cpPublishSeq, String imagePath, String postSdtm, String postEdtm, String cpNm, String downGbn, String shopCd, String brandCd) {
        this.cpPublishSeq = cpPublishSeq;
        this.imagePath = imagePath;
        this.postSdtm = postSdtm;
        this.postEdtm = postEdtm;
        this.cpNm = cpNm;
        this.downGbn = downGbn;
        this.shopCd = shopCd;
        this.brandCd = brandCd;
    }

    /**
     * Here shopNm comes just before shopCd, which is the same position it has in the parcel order.
     */
    public CouponBookList(String cpPublishSeq, String imagePath, String postSdtm, String postEdtm, String cpNm, String downGbn, String shopNm, String shopCd, String brandCd) {
        this.cpPublishSeq = cpPublishSeq;
        this.imagePath = imagePath;
        this.postSdtm = postSdtm;
        this.postEdtm = postEdtm;
        this.cpNm = cpNm;
        this.downGbn = downGbn;
        this.shopNm = shopNm;
        this.shopCd = shopCd;
        this.brandCd = brandCd;
    }

    /**
     * Fills every field from the Parcel by way of readFromParcel.
     */
    public CouponBookList(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Declared final, so a subclass cannot replace what the constructor runs. The read order is
     * cpPublishSeq, imagePath, postSdtm, postEdtm, cpNm, downGbn, shopNm, shopCd and then brandCd,
     * which matches writeToParcel exactly.
     */
    public final void readFromParcel(Parcel in) {
        this.cpPublishSeq = in.readString();
        this.imagePath = in.readString();
        this.postSdtm = in.readString();
        this.postEdtm = in.readString();
        this.cpNm = in.readString();
        this.downGbn = in.readString();
        this.shopNm = in.readString();
        this.shopCd = in.readString();
        this.brandCd = in.readString();
    }

    public String getBrandCd() {
        return brandCd;
    }

    public String getCpNm() {
        return cpNm;
    }

    public String getCpPublishSeq() {
        return cpPublishSeq;
    }

    public String getDownGbn() {
        return downGbn;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPostEdtm() {
        return postEdtm;
    }

    public String getPostSdtm() {
        return postSdtm;
    }

    public String getShopCd() {
        return shopCd;
    }

    public String getShopNm() {
        return shopNm;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setCpNm(String cpNm) {
        this.cpNm = cpNm;
    }

    public void setCpPublishSeq(String cpPublishSeq) {
        this.cpPublishSeq = cpPublishSeq;
    }

    public void setDownGbn(String downGbn) {
        this.downGbn = downGbn;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPostEdtm(String postEdtm) {
        this.postEdtm = postEdtm;
    }

    public void setPostSdtm(String postSdtm) {
        this.postSdtm = postSdtm;
    }

    public void setShopCd(String shopCd) {
        this.shopCd = shopCd;
    }

    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and readString gives it back as null, so unset fields survive the
     * round trip. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cpPublishSeq);
        dest.writeString(this.imagePath);
        dest.writeString(this.postSdtm);
        dest.writeString(this.postEdtm);
        dest.writeString(this.cpNm);
        dest.writeString(this.downGbn);
        dest.writeString(this.shopNm);
        dest.writeString(this.shopCd);
        dest.writeString(this.brandCd);
    }
}
