/*
 * Handles trackers that take a single event type. doAction drops data whose type differs from
 * getEventTypeForInterpreter, then picks the purchase, add-to-cart or generic hook by the data's
 * action name. Subclasses build their output with makeActionHeader, which packs title, action,
 * attributes and an optional product into the nested ActionHeader and Product holders.
 */
package com.elvelia.and.base.tracker.interpreter;

import com.elvelia.and.base.tracker.model.GADataModel;

import java.util.Map;

public abstract class SimpleTrackerInterpreter<T> extends TrackerInterpreter<T> {

    public abstract T doAdd2CartAction(GADataModel data);

    public abstract T doGenericEventAction(GADataModel data);

    public abstract T doPurchaseAction(GADataModel data);

    public abstract int getEventTypeForInterpreter();

    @Override
    public T doAction(GADataModel data) {
        T result = null;

        // Any mismatch returns null before a hook runs, so a subclass only ever sees its own type.
        if (getEventType(data) != getEventTypeForInterpreter()) {
            return null;
        }

        // The action is compared ignoring case, so "Purchase" and "PURCHASE" also match; a null
        // action falls through to the generic hook.
        if ("purchase".equalsIgnoreCase(data.action)) {
            result = doPurchaseAction(data);
        } else if ("addToCart".equalsIgnoreCase(data.action)) {
            result = doAdd2CartAction(data);
        } else {
            result = doGenericEventAction(data);
        }

        return result;
    }

    /**
     * The product map must hold price and quantity as Double values; a missing one, or one of
     * another type, throws. Quantity is truncated, e.g. 2.9 becomes 2. Currency is fixed to "KRW"
     * and the sub-category to "-", and an empty or null product map leaves header.product null.
     */
    public ActionHeader makeActionHeader(GADataModel data) {
        ActionHeader header = new ActionHeader(data.title, data.action);
        header.attributes = data.attributes;

        if (data.product != null && !data.product.isEmpty()) {
            header.product = new Product(
                    (String) data.product.get("orderid"),
                    (String) data.product.get("id"),
                    (String) data.product.get("name"),
                    (String) data.product.get("category"),
                    "-",
                    "KRW",
                    (Double) data.product.get("price"),
                    ((Double) data.product.get("quantity")).intValue());
        }

        return header;
    }

    /**
     * Inner class, so each instance needs an enclosing interpreter, as makeActionHeader provides.
     */
    public class Product {
        public String orderId;
        public String prodCode;
        public String prodName;
        public String currency;
        public double price;
        public int quantity;
        public String category;
        public String subCategory;

        public Product(String orderId, String prodCode, String prodName, String category, String subCategory, String currency, double price, int quantity) {
            this.orderId = orderId;
            this.prodCode = prodCode;
            this.prodName = prodName;
            this.currency = currency;
            this.price = price;
            this.quantity = quantity;

            this.category = category;
            this.subCategory = subCategory;

            // Quantities of zero or less become 1, so a quantity of 0.0 from the map is stored as
            // 1.
            if (this.quantity <= 0) {
                this.quantity = 1;
            }
        }

        @Override
        public String toString() {
            return "orderId : " + orderId + ", prodCode = " + prodCode + ", prodName = " + prodName + ", currency = " + currency +
                    ", price = " + price + ", quantity = " + quantity + ", category = " + category + ", subCategory = " + subCategory;
        }
    }

    /**
     * Header handed to subclasses with their payload. Attributes and product are filled after
     * construction, and product stays null without product data.
     */
    public class ActionHeader {
        public String title;
        public String action;
        public Map<String, Object> attributes;
        public Product product;

        public ActionHeader(String title, String action) {
            this.title = title;
            this.action = action;
        }

        @Override
        public String toString() {
            return "action header title : " + title + ", action = " + action + ", attributes = [" + attributes + "], product = [" + product + "]";
        }
    }
}
