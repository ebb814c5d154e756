/*
 * Prints the shared Ecommerce fields first, then the purchase action; a null purchase adds
 * nothing.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Purchase payload.
 */
public class EcommercePurchase extends Ecommerce {

    public PurchaseAction purchase;

    @Override
    public String toString() {
        return super.toString() + (purchase == null ? "" : purchase.toString());
    }
}
