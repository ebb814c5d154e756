// Stand-in for Google Analytics' hit builders: collects the hit's parameters under measurement-protocol style keys.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Setters write straight into one flat map under measurement-protocol keys, and build returns a
 * copy.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, Integer> impressionLists = new LinkedHashMap<>();
        private int products;

        /**
         * This method is protected here, whereas the library's HitBuilder.set is public, so
         * callers outside these builders cannot set arbitrary keys.
         */
        protected T set(String key, String value) {
            if (value != null) params.put(key, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String value) {
            return set("&cd" + index, value);
        }

        public T setCustomMetric(int index, float value) {
            return set("&cm" + index, Float.toString(value));
        }

        /** The utm_ parameters of the URL become the campaign fields. */
        public T setCampaignParamsFromUrl(String url) {
            // Reads only the five utm_ values, while the library also takes gclid and dclid.
            Uri uri = Uri.parse(url);
            set("&cs", uri.getQueryParameter("utm_source"));
            set("&cm", uri.getQueryParameter("utm_medium"));
            set("&cn", uri.getQueryParameter("utm_campaign"));
            set("&ck", uri.getQueryParameter("utm_term"));
            return set("&cc", uri.getQueryParameter("utm_content"));
        }

        public T setProductAction(ProductAction action) {
            params.putAll(action.params());
            return (T) this;
        }

        public T addProduct(Product product) {
            params.putAll(product.params("&pr" + (++products)));
            return (T) this;
        }

        public T addImpression(Product product, String listName) {
            Integer list = impressionLists.get(listName);
            if (list == null) {
                list = impressionLists.size() + 1;
                impressionLists.put(listName, list);
                set("&il" + list + "nm", listName);
            }
            int index = 1;
            while (params.containsKey("&il" + list + "pi" + index + "id")) index++;
            params.putAll(product.params("&il" + list + "pi" + index));
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
