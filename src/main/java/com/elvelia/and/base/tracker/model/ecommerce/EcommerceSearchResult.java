/*
 * Adds a list of impressions to the base payload. The text form starts from the base class's
 * currency text and appends each impression on its own indented line, adding nothing when the list
 * is null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import java.util.List;

public class EcommerceSearchResult extends Ecommerce {

    public List<Impression> impressions;

    public EcommerceSearchResult() {}

    @Override
    public String toString() {
        String result = super.toString();
        if (impressions != null) {
            for (Impression product : impressions) {
                result = result + "\n   impression : " + product.toString();
            }
        }
        return result;
    }
}
