/*
 * Plain record of one product inside an e-commerce action, read and written through public fields.
 * toString puts every field on one line, and unset strings print as null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * One product of an e-commerce action; position 0 or less means no position.
 */
public class Product {

    public String id;
    public String name;
    public String brand;
    public String category;
    public long price;
    public long metric2;
    public String variant;
    public String coupon;
    /**
     * Unset quantity and position stay 0, and a position of 0 counts as no position.
     */
    public int quantity;
    public int position;

    @Override
    public String toString() {
        return "id = " + id + ", name = " + name + ", brand = " + brand + ", category = " + category + ", price = " + price
                + ", metric2 = " + metric2 + ", variant = " + variant + ", coupon = " + coupon + ", quantity = " + quantity
                + ", position = " + position;
    }
}
