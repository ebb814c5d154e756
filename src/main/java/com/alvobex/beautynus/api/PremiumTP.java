/*
 * Holds five price strings from JSON and turns each into display text when it is read. Each getter
 * returns "0" when StringUtil.isEmpty reports the stored value empty. Otherwise it parses the
 * value as an int and formats it with digit grouping. Setters store raw strings, so a value that
 * is set and then read back comes out formatted, not as it was given.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class PremiumTP {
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

    public PremiumTP(String priceTotal, String priceSulwhasoo, String priceHera, String priceAP, String pricePrimera) {
        this.priceTotal = priceTotal;
        this.priceSulwhasoo = priceSulwhasoo;
        this.priceHera = priceHera;
        this.priceAP = priceAP;
        this.pricePrimera = pricePrimera;
    }

    public String getPriceAP() {
        if (StringUtil.isEmpty(priceAP)) {
            return "0";
        }
        // The pattern groups digits in threes: a stored "1234567" reads as "1,234,567" and "500"
        // reads as "500". The separator comes from the default locale's symbols.
        DecimalFormat df = new DecimalFormat("###,###");
        // Integer.parseInt throws NumberFormatException for text such as "1,000" or "12.5", or for
        // values beyond int range such as "3000000000". Stored strings must therefore be plain
        // digits with an optional sign.
        return df.format(Integer.parseInt(priceAP));
    }

    public String getPriceHera() {
        if (StringUtil.isEmpty(priceHera)) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(Integer.parseInt(priceHera));
    }

    /**
     * Pairs with setPricePri and reads pricePrimera, with the same empty check and formatting as
     * the other getters.
     */
    public String getPricePri() {
        if (StringUtil.isEmpty(pricePrimera)) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(Integer.parseInt(pricePrimera));
    }

    public String getPriceSul() {
        if (StringUtil.isEmpty(priceSulwhasoo)) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(Integer.parseInt(priceSulwhasoo));
    }

    public String getPriceTotal() {
        if (StringUtil.isEmpty(priceTotal)) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(Integer.parseInt(priceTotal));
    }

    public void setPriceAP(String priceAP) {
        this.priceAP = priceAP;
    }

    public void setPriceHera(String priceHera) {
        this.priceHera = priceHera;
    }

    /**
     * Stores into pricePrimera, the field bound to the pricePrimera JSON key, so the shorter
     * method name does not change the key.
     */
    public void setPricePri(String pricePrimera) {
        this.pricePrimera = pricePrimera;
    }

    public void setPriceSul(String priceSulwhasoo) {
        this.priceSulwhasoo = priceSulwhasoo;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }
}
