/*
 * Wraps a list of products for one ecommerce action and prints each product on its own indented
 * line, giving an empty string when the list is null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import java.util.List;

public class Action {

    public List<Product> products;

    @Override
    public String toString() {
        String result = "";
        if (products != null) {
            for (Product product : products) {
                result += "\n   product : " + product.toString();
            }
        }
        return result;
    }
}
