/*
 * Base ecommerce payload that holds only a currency code; subclasses extend it with action or
 * impression data.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class Ecommerce {

    public String currencyCode;

    public Ecommerce() {}

    @Override
    public String toString() {
        return " currencyCode = " + currencyCode;
    }
}
