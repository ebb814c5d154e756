// Stand-in for the Insider SDK's product: keeps the values it was made with.
package com.useinsider.insider;

public class InsiderProduct {
    public final String productId;
    public final String name;
    public final String[] taxonomy;
    public final String imageUrl;
    public final double price;
    public final String currency;

    InsiderProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        this.productId = productId;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.price = price;
        this.currency = currency;
    }
}
