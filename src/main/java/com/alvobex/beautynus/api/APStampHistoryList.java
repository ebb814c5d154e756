/*
 * Holds one stamp history entry that Gson fills from upper-case JSON keys and that Android can
 * pass between components as a Parcelable.
 */
package com.alvobex.beautynus.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class APStampHistoryList implements Parcelable {

    /**
     * The Java field names differ from the JSON keys. Renaming a field leaves parsing unchanged,
     * while editing an annotation changes which key is read.
     */
    @SerializedName("SALPRTNRID")
    public String stampSavigName;
    @SerializedName("SALDATE")
    public String stampDate;
    @SerializedName("SAVEGBN")
    public String stampState;

    public APStampHistoryList(String stampSavigName, String stampDate, String stampState) {
        this.stampSavigName = stampSavigName;
        this.stampDate = stampDate;
        this.stampState = stampState;
    }

    public String getStampDate() {
        return stampDate;
    }

    public String getStampSavigName() {
        return stampSavigName;
    }

    public String getStampState() {
        return stampState;
    }

    public void setStampDate(String stampDate) {
        this.stampDate = stampDate;
    }

    public void setStampSavigName(String stampSavigName) {
        this.stampSavigName = stampSavigName;
    }

    public void setStampState(String stampState) {
        this.stampState = stampState;
    }

    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor below.
     */
    public static final Creator<APStampHistoryList> CREATOR = new Creator<APStampHistoryList>() {
        @Override
        public APStampHistoryList createFromParcel(Parcel source) {
            return new APStampHistoryList(source);
        }

        @Override
        public APStampHistoryList[] newArray(int size) {
            return new APStampHistoryList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in the order the Parcel constructor reads them. Reordering only
        // one side would swap the values.
        dest.writeString(stampSavigName);
        dest.writeString(stampDate);
        dest.writeString(stampState);
    }

    public APStampHistoryList(Parcel source) {
        stampSavigName = source.readString();
        stampDate = source.readString();
        stampState = source.readString();
    }
}
