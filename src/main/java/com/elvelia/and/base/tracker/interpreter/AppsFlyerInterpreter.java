/*
 * Turns a GADataModel into an event name paired with an attribute map, using af_-prefixed event
 * names and keys. doAction is the only entry point: it maps the code from getEventType to one
 * private builder, and an unknown code gives null. Most builders start a fresh map with
 * setCommonAttributes and then add af_ keys read from the model's ecommerce object. The builder
 * chosen must therefore match that object's runtime type, or the cast throws. Product data goes
 * out as parallel arrays, where index i in each array describes the same product.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.elvelia.and.base.tracker.model.ecommerce.Impression;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own; each call builds and returns a new map.
 */
public class AppsFlyerInterpreter extends TrackerInterpreter<Pair<String, Map<String, Object>>> {


    /**
     * Event code 2. Besides the common attributes, copies the raw dimension21 value under
     * af_search_string and the impression ids, in list order, under af_content_list.
     */
    private Pair<String, Map<String, Object>> getSearchResultValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        // Reads the dimension map directly by its string key; the same value also stays under
        // dimension21 itself, because setCommonAttributes already copied every dimension.
        if (mode.dimensions != null && mode.dimensions.containsKey("dimension21")) {
            map.put("af_search_string", mode.dimensions.get("dimension21"));
        }

        //상품리스트
        EcommerceSearchResult ecommerce = (EcommerceSearchResult) mode.ecommerce;
        // Needs mode.ecommerce to be a non-null EcommerceSearchResult; otherwise the cast above or
        // this field access throws out of doAction.
        List<Impression> impressions = ecommerce.impressions;
        // With no impressions, af_content_list is left out rather than set to an empty array;
        // impressions with ids "A" and "B" give ["A", "B"].
        if (impressions != null && !impressions.isEmpty()) {
            String[] contentList = new String[ecommerce.impressions.size()];
            for (int i = 0; i < ecommerce.impressions.size(); i++) {
                contentList[i] = ecommerce.impressions.get(i).id;
            }
            map.put("af_content_list", contentList);
        }

        return new Pair<>("af_search", map);
    }

    /**
     * Event code 1: only the common attributes, under one fixed event name.
     */
    private Pair<String, Map<String, Object>> getCommonEvent(GADataModel mode) {
        HashMap<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);
        return new Pair<>("af_custom_event", map);
    }

    /**
     * Event code 0. Unlike most builders it skips setCommonAttributes, so category, action and
     * label are not sent. Only the title is sent, plus dimensions and then metrics, and a metric
     * overwrites any dimension with the same key.
     */
    private Pair<String, Map<String, Object>> getCommonView(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", mode.title);

        if (mode.dimensions != null && !mode.dimensions.isEmpty()) {
            map.putAll(mode.dimensions);
        }

        if (mode.metrics != null && !mode.metrics.isEmpty()) {
            map.putAll(mode.metrics);
        }

        return new Pair<>("af_custom_pageview", map);
    }

    /**
     * Event code 3. Reports only the first product of the add action and ignores later ones.
     * af_quantity is always 1 whatever the product holds, and the product name, not its category,
     * goes into af_content_type.
     */
    private Pair<String, Map<String, Object>> getAddToCartValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        EcommerceAddToCart ecommerce = (EcommerceAddToCart) mode.ecommerce;
        Action action = ecommerce.add;
        // With no add action or no products, the event is still returned, carrying only the common
        // attributes.
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                Product product = ecommerce.add.products.get(0);
                map.put("af_price", product.price);
                map.put("af_content_id", product.id);
                map.put("af_content_type", product.name);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", 1);
            }
        }
        return new Pair<>("af_add_to_cart", map);
    }

    /**
     * Event code 4. Like add-to-cart it uses only the first detail product, but sends its category
     * as af_content_type and sets no af_quantity.
     */
    private Pair<String, Map<String, Object>> getProductDetailValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        EcommerceProductDetail ecommerce = (EcommerceProductDetail) mode.ecommerce;
        Action action = ecommerce.detail;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                Product product = ecommerce.detail.products.get(0);
                map.put("af_price", product.price);
                map.put("af_content_id", product.id);
                map.put("af_content_type", product.category);
                map.put("af_currency", ecommerce.currencyCode);
            }
        }

        return new Pair<>("af_content_view", map);
    }

    /**
     * Event code 5. Builds four arrays sized to the checkout product count and fills them index by
     * index, so entry i of each refers to the same product. For example, products priced 1000 and
     * 2500 give af_price [1000, 2500] and af_quantity [1, 1].
     */
    private Pair<String, Map<String, Object>> getCheckout1CartListValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();

        setCommonAttributes(map, mode);

        EcommerceCheckout ecommerce = (EcommerceCheckout) mode.ecommerce;
        Action action = ecommerce.checkout;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                long[] priceList = new long[ecommerce.checkout.products.size()];
                String[] productID = new String[ecommerce.checkout.products.size()];
                String[] productCategory = new String[ecommerce.checkout.products.size()];
                long[] productQuantity = new long[ecommerce.checkout.products.size()];

                for (int i = 0; i < ecommerce.checkout.products.size(); i++) {
                    Product product = ecommerce.checkout.products.get(i);
                    priceList[i] = product.price;
                    productID[i] = product.id;
                    productCategory[i] = product.category;
                    // Quantity is fixed at 1 per product here; of all the builders, only the
                    // purchase one reads product.quantity.
                    productQuantity[i] = 1;
                }

                map.put("af_price", priceList);
                map.put("af_content_id", productID);
                map.put("af_content_type", productCategory);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", productQuantity);
            }
        }

        return new Pair<>("af_checkout1_cartlist", map);
    }

    /**
     * Event code 6: the same fields and arrays as the code 5 builder, differing only in the event
     * name.
     */
    private Pair<String, Map<String, Object>> getCheckout2CartListValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();

        setCommonAttributes(map, mode);

        EcommerceCheckout ecommerce = (EcommerceCheckout) mode.ecommerce;
        Action action = ecommerce.checkout;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                long[] priceList = new long[ecommerce.checkout.products.size()];
                String[] productID = new String[ecommerce.checkout.products.size()];
                String[] productCategory = new String[ecommerce.checkout.products.size()];
                long[] productQuantity = new long[ecommerce.checkout.products.size()];
                for (int i = 0; i < ecommerce.checkout.products.size(); i++) {
                    Product product = ecommerce.checkout.products.get(i);
                    priceList[i] = product.price;
                    productID[i] = product.id;
                    productCategory[i] = product.category;
                    productQuantity[i] = 1;
                }
                map.put("af_price", priceList);
                map.put("af_content_id", productID);
                map.put("af_content_type", productCategory);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", productQuantity);
            }
        }

        return new Pair<>("af_checkout2_cartlist", map);
    }


    /**
     * Event code 7: the same checkout payload, sent under its own event name.
     */
    private Pair<String, Map<String, Object>> getCheckout2PrdBtnValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        EcommerceCheckout ecommerce = (EcommerceCheckout) mode.ecommerce;
        Action action = ecommerce.checkout;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                long[] priceList = new long[ecommerce.checkout.products.size()];
                String[] productID = new String[ecommerce.checkout.products.size()];
                String[] productCategory = new String[ecommerce.checkout.products.size()];
                long[] productQuantity = new long[ecommerce.checkout.products.size()];
                for (int i = 0; i < ecommerce.checkout.products.size(); i++) {
                    Product product = ecommerce.checkout.products.get(i);
                    priceList[i] = product.price;
                    productID[i] = product.id;
                    productCategory[i] = product.category;
                    productQuantity[i] = 1;
                }
                map.put("af_price", priceList);
                map.put("af_content_id", productID);
                map.put("af_content_type", productCategory);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", productQuantity);
            }
        }

        return new Pair<>("af_checkout2_prd", map);
    }

    /**
     * Event code 8: the checkout payload, sent under af_initiated_checkout.
     */
    private Pair<String, Map<String, Object>> getCheckout3OrderPageCartListValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        EcommerceCheckout ecommerce = (EcommerceCheckout) mode.ecommerce;
        Action action = ecommerce.checkout;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                long[] priceList = new long[ecommerce.checkout.products.size()];
                String[] productID = new String[ecommerce.checkout.products.size()];
                String[] productCategory = new String[ecommerce.checkout.products.size()];
                long[] productQuantity = new long[ecommerce.checkout.products.size()];
                for (int i = 0; i < ecommerce.checkout.products.size(); i++) {
                    Product product = ecommerce.checkout.products.get(i);
                    priceList[i] = product.price;
                    productID[i] = product.id;
                    productCategory[i] = product.category;
                    productQuantity[i] = 1;
                }
                map.put("af_price", priceList);
                map.put("af_content_id", productID);
                map.put("af_content_type", productCategory);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", productQuantity);
            }
        }

        return new Pair<>("af_initiated_checkout", map);
    }

    /**
     * Event code 9: the checkout payload, sent under af_checkout4_order.
     */
    private Pair<String, Map<String, Object>> getCheckout4OrderBtnValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        EcommerceCheckout ecommerce = (EcommerceCheckout) mode.ecommerce;
        Action action = ecommerce.checkout;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                long[] priceList = new long[ecommerce.checkout.products.size()];
                String[] productID = new String[ecommerce.checkout.products.size()];
                String[] productCategory = new String[ecommerce.checkout.products.size()];
                long[] productQuantity = new long[ecommerce.checkout.products.size()];
                for (int i = 0; i < ecommerce.checkout.products.size(); i++) {
                    Product product = ecommerce.checkout.products.get(i);
                    priceList[i] = product.price;
                    productID[i] = product.id;
                    productCategory[i] = product.category;
                    productQuantity[i] = 1;
                }
                map.put("af_price", priceList);
                map.put("af_content_id", productID);
                map.put("af_content_type", productCategory);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", productQuantity);
            }
        }

        return new Pair<>("af_checkout4_order", map);
    }

    /**
     * Event code 10. Uses the same parallel arrays as checkout, but quantities come from each
     * product. Revenue and the order id come from the purchase's actionField, which must be
     * non-null whenever products exist.
     */
    private Pair<String, Map<String, Object>> getPurchaseValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        setCommonAttributes(map, mode);

        EcommercePurchase ecommerce = (EcommercePurchase) mode.ecommerce;
        Action action = ecommerce.purchase;
        if (action != null) {
            List<Product> products = action.products;
            if (products != null && !products.isEmpty()) {
                // The arrays are sized once from the product count, and the loop fills every slot,
                // so no entry keeps its default value.
                long[] priceList = new long[ecommerce.purchase.products.size()];
                String[] productID = new String[ecommerce.purchase.products.size()];
                String[] productCategory = new String[ecommerce.purchase.products.size()];
                long[] productQuantity = new long[ecommerce.purchase.products.size()];
                for (int i = 0; i < ecommerce.purchase.products.size(); i++) {
                    Product product = ecommerce.purchase.products.get(i);
                    priceList[i] = product.price;
                    productID[i] = product.id;
                    productCategory[i] = product.category;
                    productQuantity[i] = product.quantity;
                }
                map.put("af_revenue", ecommerce.purchase.actionField.revenue);
                map.put("af_price", priceList);
                map.put("af_content_id", productID);
                map.put("af_content_type", productCategory);
                map.put("af_currency", ecommerce.currencyCode);
                map.put("af_quantity", productQuantity);
                // The same actionField id is written under both af_receipt_id and af_order_id.
                map.put("af_receipt_id", ecommerce.purchase.actionField.id);
                map.put("af_order_id", ecommerce.purchase.actionField.id);
            }
        }

        return new Pair<>("af_purchase", map);
    }

    /**
     * Event code 11. Sends only the label as the registration method; no common attributes,
     * dimensions or metrics are included.
     */
    private Pair<String, Map<String, Object>> getRegisgtrationEventValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("af_registration_method", mode.label);
        return new Pair<>("af_complete_registration", map);
    }

    /**
     * Event code 12: a constant payload that ignores the model entirely.
     */
    private Pair<String, Map<String, Object>> getLoginEventValues(GADataModel mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("login", "login complete");
        return new Pair<>("af_login", map);
    }

    /**
     * Used by every builder except the view, registration and login ones. The four fixed keys are
     * written first, then dimensions, then metrics, so a dimension or metric keyed title
     * overwrites the title. The af_ keys that callers write afterwards overwrite any dimension or
     * metric of the same name. Null or empty maps are skipped.
     */
    private void setCommonAttributes(Map<String, Object> map, GADataModel mode) {
        map.put("title", mode.title);
        map.put("category", mode.category);
        map.put("action", mode.action);
        map.put("label", mode.label);
        if (mode.dimensions != null && !mode.dimensions.isEmpty()) {
            map.putAll(mode.dimensions);
        }

        if (mode.metrics != null && !mode.metrics.isEmpty()) {
            map.putAll(mode.metrics);
        }
    }

    /**
     * Dispatches on the code from getEventType, 0 to 12, to one builder, and any other code
     * returns null. Nothing is caught here, so an exception from a cast or a null access inside a
     * builder reaches the caller.
     */
    @Override
    public Pair<String, Map<String, Object>> doAction(GADataModel mode) {

        switch (getEventType(mode)) {
            case 0:
                return getCommonView(mode);

            case 1:
                return getCommonEvent(mode);

            case 2:
                return getSearchResultValues(mode);

            case 3:
                return getAddToCartValues(mode);
            case 4:
                return getProductDetailValues(mode);
            case 5:
                return getCheckout1CartListValues(mode);
            case 6:
                return getCheckout2CartListValues(mode);
            case 7:
                return getCheckout2PrdBtnValues(mode);
            case 8:
                return getCheckout3OrderPageCartListValues(mode);
            case 9:
                return getCheckout4OrderBtnValues(mode);
            case 10:
                return getPurchaseValues(mode);
            case 11:
                return getRegisgtrationEventValues(mode);
            case 12:
                return getLoginEventValues(mode);
            default:
                return null;
        }
    }
}
