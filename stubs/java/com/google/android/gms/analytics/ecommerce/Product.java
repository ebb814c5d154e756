// Stand-in for Google Analytics' e-commerce product: keeps the fields a hit carries for it.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * The library's setCustomDimension is absent here. Each field sits under its short key, and a null
 * string leaves it unset.
 */
public class Product {
    private final Map<String, String> fields = new HashMap<>();

    private Product put(String key, String value) {
        if (value != null) fields.put(key, value);
        return this;
    }

    public Product setId(String id) { return put("id", id); }
    public Product setName(String name) { return put("nm", name); }
    public Product setBrand(String brand) { return put("br", brand); }
    public Product setCategory(String category) { return put("ca", category); }
    public Product setVariant(String variant) { return put("va", variant); }
    public Product setCouponCode(String coupon) { return put("cc", coupon); }
    public Product setPrice(double price) { return put("pr", Double.toString(price)); }
    public Product setQuantity(int quantity) { return put("qt", Integer.toString(quantity)); }
    public Product setPosition(int position) { return put("ps", Integer.toString(position)); }
    public Product setCustomMetric(int index, int value) { return put("cm" + index, Integer.toString(value)); }

    /** The fields under the hit's key for this product, e.g. "&pr1id". */
    public Map<String, String> params(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) params.put(prefix + field.getKey(), field.getValue());
        return params;
    }
}
