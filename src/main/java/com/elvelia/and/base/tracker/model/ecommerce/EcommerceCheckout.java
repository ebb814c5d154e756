/*
 * Prints the shared Ecommerce fields first, then the checkout action when one is set.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Checkout payload.
 */
public class EcommerceCheckout extends Ecommerce {

    public CheckoutAction checkout;

    @Override
    public String toString() {
        return super.toString() + (checkout == null ? "" : checkout.toString());
    }
}
