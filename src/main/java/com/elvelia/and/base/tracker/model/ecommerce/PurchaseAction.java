/*
 * toString puts the order-level line ahead of the product list from Action, and leaves it out when
 * actionField is null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Purchased products plus the order-level fields.
 */
public class PurchaseAction extends Action {

    public ActionFieldPurchase actionField;

    @Override
    public String toString() {
        return (actionField == null ? "" : actionField.toString()) + super.toString();
    }
}
