/*
 * Holds the order-level values of one purchase, with amounts as whole numbers. toString starts
 * with a newline and an indent, so in PurchaseAction this line prints above the product list.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Order-level purchase fields: order id, affiliation, coupon and the amounts.
 */
public class ActionFieldPurchase {

    public String id;
    public String affiliation;
    public long revenue;
    public long tax;
    public long shipping;
    public String coupon;

    @Override
    public String toString() {
        return "\n  actionfield : id = " + id + ", affiliation = " + affiliation + ", revenue = " + revenue
                + ", tax = " + tax + ", shipping = " + shipping + ", coupon = " + coupon;
    }
}
