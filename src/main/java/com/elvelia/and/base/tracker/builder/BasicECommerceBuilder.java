/*
 * Adds a currency code to event builders and sets their category to "Ecommerce" when they are
 * constructed.
 */
package com.elvelia.and.base.tracker.builder;

/**
 * 基础的ECommerceBuilder
 */
public abstract class BasicECommerceBuilder<T> extends BasicEventBuilder<T> {
    public String currencyCode;

    public BasicECommerceBuilder() {
        setCategory("Ecommerce");
    }

    public T setCurrencyCode(String currencyCode){
        this.currencyCode=currencyCode;
        return (T)this;
    }
}
