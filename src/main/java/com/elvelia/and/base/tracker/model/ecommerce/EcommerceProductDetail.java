/*
 * Adds a product-detail action to the base payload; the text form appends that action's product
 * lines directly after the currency code.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class EcommerceProductDetail extends Ecommerce {

    public Action detail;

    public EcommerceProductDetail() {}

    @Override
    public String toString() {
        String result = " currencyCode = " + currencyCode;
        result += detail.toString();
        return result;
    }
}
