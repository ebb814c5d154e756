package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Checkout products plus the step and option of the checkout.
 */
public class CheckoutAction extends Action {

    public ActionFieldCheckout actionField;

    @Override
    public String toString() {
        // Order fields come first, then the products. A null actionField adds nothing.
        return (actionField == null ? "" : actionField.toString()) + super.toString();
    }
}
