/*
 * Keeps five amounts as the raw strings from the reply and turns each into grouped display text
 * when it is read. Each getter returns "0" when StringUtil.isEmpty reports the raw value empty.
 * Otherwise it parses the value with Integer.parseInt and formats it with the pattern ###,###. The
 * setters store raw text without formatting it.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class SampleShopTPObject {
    @SerializedName("priceTotal")
    public String priceTotal;
    @SerializedName("priceSulwhasoo")
    public String priceSulwhasoo;
    @SerializedName("priceHera")
    public String priceHera;
    @SerializedName("priceAP")
    public String priceAP;
    @SerializedName("pricePrimera")
    public String pricePrimera;

    public String getPriceAP() {
        if(StringUtil.isEmpty(priceAP)){
            return "0";
        }
        // For example, "1234567" becomes "1,234,567" in a locale that groups with commas, and
        // "-5000" becomes "-5,000". A decimal such as "12.5", a value above 2147483647 or text
        // that already contains a comma makes parseInt throw NumberFormatException.
        return new DecimalFormat("###,###").format(Integer.parseInt(priceAP));
    }

    public String getPriceHera() {
        if(StringUtil.isEmpty(priceHera)){
            return "0";
        }
        return new DecimalFormat("###,###").format(Integer.parseInt(priceHera));
    }

    /**
     * Reads pricePrimera, although this accessor pair uses the shorter name Pri.
     */
    public String getPricePri() {
        if(StringUtil.isEmpty(pricePrimera)){
            return "0";
        }
        return new DecimalFormat("###,###").format(Integer.parseInt(pricePrimera));
    }

    public String getPriceSul() {
        if(StringUtil.isEmpty(priceSulwhasoo)){
            return "0";
        }
        return new DecimalFormat("###,###").format(Integer.parseInt(priceSulwhasoo));
    }

    public String getPriceTotal() {
        if(StringUtil.isEmpty(priceTotal)){
            return "0";
        }
        return new DecimalFormat("###,###").format(Integer.parseInt(priceTotal));
    }

    /**
     * The setters expect digits only. Passing a getter's formatted output back in would make the
     * next get throw on the grouping comma.
     */
    public void setPriceAP(String priceAP) {
        this.priceAP = priceAP;
    }

    public void setPriceHera(String priceHera) {
        this.priceHera = priceHera;
    }

    public void setPricePri(String pricePrimera) {
        this.pricePrimera = pricePrimera;
    }

    public void setPriceSul(String priceSulwhasoo) {
        this.priceSulwhasoo = priceSulwhasoo;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public SampleShopTPObject(String priceTotal, String priceSulwhasoo, String priceHera, String priceAP, String pricePrimera){
        this.priceTotal = priceTotal;
        this.priceSulwhasoo = priceSulwhasoo;
        this.priceHera = priceHera;
        this.priceAP = priceAP;
        this.pricePrimera = pricePrimera;
    }
}
