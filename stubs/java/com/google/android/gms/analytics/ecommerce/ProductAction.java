// Stand-in for Google Analytics' e-commerce product action: keeps the action and its transaction or checkout fields.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Only four of the library's action constants exist here, so click, remove and refund have none.
 * Fields sit under their hit keys.
 */
public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        put("&pa", action);
    }

    private ProductAction put(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public ProductAction setCheckoutStep(int step) { return put("&cos", Integer.toString(step)); }
    public ProductAction setCheckoutOptions(String options) { return put("&col", options); }
    public ProductAction setTransactionId(String id) { return put("&ti", id); }
    public ProductAction setTransactionAffiliation(String affiliation) { return put("&ta", affiliation); }
    public ProductAction setTransactionRevenue(double revenue) { return put("&tr", Double.toString(revenue)); }
    public ProductAction setTransactionTax(double tax) { return put("&tt", Double.toString(tax)); }
    public ProductAction setTransactionShipping(double shipping) { return put("&ts", Double.toString(shipping)); }
    public ProductAction setTransactionCouponCode(String coupon) { return put("&tcc", coupon); }

    public Map<String, String> params() {
        return params;
    }
}
