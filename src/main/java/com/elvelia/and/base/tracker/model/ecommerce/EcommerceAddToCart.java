/*
 * Adds an add-to-cart action to the base payload; the text form appends the action's product lines
 * after the currency code, or nothing when the action is null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class EcommerceAddToCart extends Ecommerce {

    public Action add;

    public EcommerceAddToCart() {}

    @Override
    public String toString() {
        String result = " currencyCode = " + currencyCode;
        result += (add == null ? "" : add.toString());
        return result;
    }
}
