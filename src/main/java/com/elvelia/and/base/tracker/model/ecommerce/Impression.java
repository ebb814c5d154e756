package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * One product shown in a list, with its place in that list.
 */
public class Impression {

    public String id;
    public String name;
    public String brand;
    public String category;
    /**
     * Price and metric2 are whole longs, like the other e-commerce amounts.
     */
    public long price;
    public long metric2;
    public int position;

    @Override
    public String toString() {
        // One line with no leading newline, unlike ActionFieldPurchase.
        return "id = " + id + ", name = " + name + ", brand = " + brand + ", category = " + category + ", price = " + price
                + ", metric2 = " + metric2 + ", position = " + position;
    }
}
