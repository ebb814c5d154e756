// Stand-in for the Insider SDK (not served): records the partner, user attributes, events and product calls it is given.
package com.useinsider.insider;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the partner name, current user, built events, purchases and cart additions in memory, and
 * sends nothing.
 */
public enum Insider {
    Instance;

    public String partnerName;
    /** Events as they were built, in order. */
    public final List<InsiderEvent> events = new ArrayList<>();
    public final List<String> purchasedOrderIds = new ArrayList<>();
    public final List<InsiderProduct> purchasedProducts = new ArrayList<>();
    public final List<InsiderProduct> cartProducts = new ArrayList<>();
    private final InsiderUser currentUser = new InsiderUser();

    public void init(Application application, String partnerName) {
        this.partnerName = partnerName;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        return new InsiderProduct(productId, name, taxonomy, imageUrl, price, currency);
    }

    public synchronized void itemPurchased(String orderId, InsiderProduct product) {
        purchasedOrderIds.add(orderId);
        purchasedProducts.add(product);
    }

    public synchronized void itemAddedToCart(InsiderProduct product) {
        cartProducts.add(product);
    }

    synchronized void record(InsiderEvent event) {
        events.add(event);
    }
}
