/*
 * Represents one stamp history row decoded by Gson from uppercase JSON keys and passable between
 * Android components as a Parcelable. The Java field names differ from the JSON keys, so only the
 * annotation strings tie the two together, and the parcel methods carry the three fields in one
 * fixed order.
 */
package com.alvobex.beautynus.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HeraStampHistroyList implements Parcelable {

    /**
     * Only the annotation string decides which JSON key fills this field; renaming the field alone
     * leaves decoding unchanged.
     */
    @SerializedName("SALPRTNRID")                public String stampSavingName;
    @SerializedName("SALDATE")                   public String stampDate;
    @SerializedName("SAVEGBN")                   public String stampState;

    public HeraStampHistroyList(String stampSavingName, String stampDate, String stampState) {
        this.stampSavingName = stampSavingName;
        this.stampDate = stampDate;
        this.stampState = stampState;
    }

    public String getStampDate() {
        return stampDate;
    }

    public String getStampSavigName() {
        return stampSavingName;
    }

    public String getStampState() {
        return stampState;
    }

    public void setStampDate(String stampDate) {
        this.stampDate = stampDate;
    }

    public void setStampSavigName(String stampSavigName) {
        this.stampSavingName = stampSavigName;
    }

    public void setStampState(String stampState) {
        this.stampState = stampState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, then date, then state; the Parcel constructor must read them in this same
        // order, since a parcel stores no field names.
        dest.writeString(stampSavingName);
        dest.writeString(stampDate);
        dest.writeString(stampState);
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<HeraStampHistroyList> CREATOR = new Creator<HeraStampHistroyList>() {

        @Override
        public HeraStampHistroyList createFromParcel(Parcel source) {
            return new HeraStampHistroyList(source);
        }

        @Override
        public HeraStampHistroyList[] newArray(int size) {
            return new HeraStampHistroyList[size];
        }
    };

    /**
     * Mirrors the write order exactly; a null written there comes back as null here.
     */
    public HeraStampHistroyList(Parcel in) {
        stampSavingName = in.readString();
        stampDate = in.readString();
        stampState = in.readString();
    }
}
