/*
 * Turns a tracker data model into a Google Analytics hit. doAction picks a builder method by the
 * event type number, and each builder fills a screen-view or event builder. It returns the data
 * title paired with the built parameter map. Event builders run setEventDimensions first, which
 * attaches any pending campaign URL, the numbered custom dimensions, dimension 19 from prefs and
 * the advertising ID as dimension 60. They then run setEventCommonMetrics for metrics plus
 * category, action and label, and finally add ecommerce products or a product action. The campaign
 * URL is cleared once sent, and the advertising ID is cached in prefs across hits.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.elvelia.and.base.tracker.model.ecommerce.Impression;
import com.elvelia.and.base.tracker.model.ecommerce.Product;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.elvelia.and.base.tracker.util.PrefsUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class GAInterpreter extends TrackerInterpreter<Pair<String, Map<String, String>>> {

    /**
     * Returns the advertising ID, or null when limit ad tracking is on or the lookup throws. The
     * ID read is cached in prefs and replaced when the device ID changes, so a reset of the device
     * ID is picked up here.
     */
    private String getADID() {
        String result = null;
        try {
            AdvertisingIdClient.Info advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(AmoreTracker.getContext());
            if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                // 사용자가 off 시킨 경우 전송 하지 않는다.
                if (TextUtils.isEmpty(PrefsUtil.getAdid(AmoreTracker.getContext()))
                        || !TextUtils.equals(PrefsUtil.getAdid(AmoreTracker.getContext()), advertisingIdInfo.getId())) {
                    // Taken when prefs hold nothing or a value different from the live ID; the
                    // fresh ID overwrites the cached one so later hits compare against it.
                    result = advertisingIdInfo.getId();
                    PrefsUtil.setAdid(AmoreTracker.getContext(), result);
                } else {
                    // Prefs and the live ID are equal here, so the cached value is returned as is.
                    result = PrefsUtil.getAdid(AmoreTracker.getContext());
                }

                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + result);
                }
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Failures are only logged; result stays null and the callers then leave dimension 60
            // unset.
            Log.e(AmoreTracker.TAG, "failed to query advertisingId", e);
        }

        return result;
    }

    /**
     * Builds an add-to-cart event from common dimensions and metrics, the products under add, and
     * an ACTION_ADD product action. The cast throws if data.ecommerce is another subtype; doAction
     * catches that and returns null.
     */
    private Pair<String, Map<String, String>> getAddToCartValues(GADataModel data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        setEventDimensions(builder, data);
        setEventCommonMetrics(builder, data);


        EcommerceAddToCart addToCart = (EcommerceAddToCart) data.ecommerce;

        // Action Object
        if (addToCart.add != null) {
            // Product Objects Arrays
            if (addToCart.add.products != null && !addToCart.add.products.isEmpty()) {
                setEventCommonProducts(builder, addToCart.add.products);
            }
        }

        // The action is set even when no products were added, so the hit still reads as an add.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD);
        builder.setProductAction(productAction);

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Builds the checkout event shared by event types 5 to 9. The step and option from actionField
     * go on the ACTION_CHECKOUT product action before any products are added.
     */
    private Pair<String, Map<String, String>> getCheckoutValues(GADataModel data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        setEventDimensions(builder, data);
        setEventCommonMetrics(builder, data);

        EcommerceCheckout checkout = (EcommerceCheckout) data.ecommerce;
        // Action Object
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        productAction.setCheckoutOptions(checkout.checkout.actionField.option); // 결제 옵션
        productAction.setCheckoutStep(checkout.checkout.actionField.step); // 결제 단계
        builder.setProductAction(productAction);

        // event tag
        if (checkout.checkout != null) {
            // Product Objects Arrays
            if (checkout.checkout.products != null && !checkout.checkout.products.isEmpty()) {
                setEventCommonProducts(builder, checkout.checkout.products);
            }
        }

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Used for plain events: no ecommerce data, only dimensions, metrics and the category, action
     * and label fields.
     */
    private Pair<String, Map<String, String>> getGeneralEventValues(GADataModel data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        setEventDimensions(builder, data);
        setEventCommonMetrics(builder, data);

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Builds a screen-view hit rather than an event, so no category, action or label is set. It
     * repeats the dimension and metric loops of the event helpers inline, without their logging.
     */
    private Pair<String, Map<String, String>> getPageViewValues(GADataModel data) {
        HitBuilders.HitBuilder builder;

        builder = new HitBuilders.ScreenViewBuilder();
        setCampaignUrl(builder);

        if (data.dimensions != null && !data.dimensions.isEmpty()) {
            String[] keys = new String[data.dimensions.size()];
            int length = keys.length;
            data.dimensions.keySet().toArray(keys);
            for (int i = 0; i < length; i++) {
                String dimensionKey = keys[i];
                try {
                    // Every non-digit is stripped from the key to get the slot, e.g. "dimension12"
                    // gives 12 and "cd1x2" also gives 12. A key with no digits leaves "", and the
                    // NumberFormatException skips it silently.
                    int dimensionIndex = Integer.parseInt(dimensionKey.replaceAll("[^0-9]", ""));
                    builder.setCustomDimension(dimensionIndex, data.dimensions.get(dimensionKey).toString());
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
        }

        if (data.metrics != null && !data.metrics.isEmpty()) {
            String[] keys = new String[data.metrics.size()];
            int length = keys.length;
            data.metrics.keySet().toArray(keys);
            for (int i = 0; i < length; i++) {
                String metricKey = keys[i];
                try {
                    // Same key rule as dimensions; the metric value is sent as a float.
                    int metricIndex = Integer.parseInt(metricKey.replaceAll("[^0-9]", ""));
                    builder.setCustomMetric(metricIndex, data.metrics.get(metricKey).floatValue());
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
        }

        // Set after the data's own dimensions, so it replaces any value the data put in slot 19;
        // the same holds for slot 60 below.
        builder.setCustomDimension(19, PrefsUtil.getTaggingIsEmployee(AmoreTracker.getContext()));
        String adid = getADID();
        if (!TextUtils.isEmpty(adid)) {
            builder.setCustomDimension(60, adid);
        }

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Builds a product-detail event. Besides the product list, the first product's name, id, brand
     * and category are copied into dimensions 46 to 49, overwriting any data dimensions in those
     * slots.
     */
    private Pair<String, Map<String, String>> getProductDetailValues(GADataModel data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        setEventDimensions(builder, data);
        setEventCommonMetrics(builder, data);

        EcommerceProductDetail productDetail = (EcommerceProductDetail) data.ecommerce;

        // Without products the hit still carries ACTION_DETAIL, but no product fields and no
        // dimensions 46 to 49.
        if (productDetail.detail != null) {
            // Product Objects Arrays
            if (productDetail.detail.products != null && !productDetail.detail.products.isEmpty()) {
                setEventCommonProducts(builder, productDetail.detail.products);

                // first product
                Product product = productDetail.detail.products.get(0);
                builder.setCustomDimension(46, product.name);
                builder.setCustomDimension(47, product.id);
                builder.setCustomDimension(48, product.brand);
                builder.setCustomDimension(49, product.category);
            }
        }

        // Action Object
        ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL);
        builder.setProductAction(productAction);

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Builds a purchase event. The ACTION_PURCHASE action carries the transaction id, affiliation,
     * tax, revenue, shipping and coupon from purchase.actionField, and the products follow.
     */
    private Pair<String, Map<String, String>> getPurchaseValues(GADataModel data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        setEventDimensions(builder, data);
        setEventCommonMetrics(builder, data);

        EcommercePurchase purchase = (EcommercePurchase) data.ecommerce;
        // Action Object
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(purchase.purchase.actionField.id);
        productAction.setTransactionAffiliation(purchase.purchase.actionField.affiliation);
        productAction.setTransactionTax(purchase.purchase.actionField.tax);
        productAction.setTransactionRevenue(purchase.purchase.actionField.revenue);
        productAction.setTransactionShipping(purchase.purchase.actionField.shipping);
        productAction.setTransactionCouponCode(purchase.purchase.actionField.coupon);

        builder.setProductAction(productAction);
        // event tag
        if (purchase.purchase != null) {
            // Product Objects Arrays
            if (purchase.purchase.products != null && !purchase.purchase.products.isEmpty()) {
                setEventCommonProducts(builder, purchase.purchase.products);
            }
        }

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Builds a search-result event from impressions instead of products, all added in list order
     * under one fixed list name.
     */
    private Pair<String, Map<String, String>> getSearchResultValues(GADataModel data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        setEventDimensions(builder, data);
        setEventCommonMetrics(builder, data);

        EcommerceSearchResult result = (EcommerceSearchResult) data.ecommerce;
        // event tag
        if (result.impressions != null && !result.impressions.isEmpty()) {
            for (int i = 0; i < result.impressions.size(); ++i) {
                com.google.android.gms.analytics.ecommerce.Product product = new com.google.android.gms.analytics.ecommerce.Product();
                product.setId(result.impressions.get(i).id);
                product.setName(result.impressions.get(i).name);
                product.setBrand(result.impressions.get(i).brand);
                product.setCategory(result.impressions.get(i).category);
                product.setPrice(result.impressions.get(i).price);
                // The cast to int drops the fraction, e.g. a metric2 of 2.7 is sent as 2.
                product.setCustomMetric(2, (int) result.impressions.get(i).metric2);
                // list 위치를 보내야 하기 때문...
                product.setPosition(result.impressions.get(i).position);
                // Unlike setEventCommonProducts, the position is set here for every impression,
                // including zero.
                builder.addImpression(product, "ImpressionList");
            }
        }

        return new Pair<String, Map<String, String>>(data.title, builder.build());
    }

    /**
     * Attaches the campaign URL held by GoogleAnalyticsUtil to the given hit and then clears it.
     * As a result, only the first hit built after the URL is stored carries the campaign
     * parameters.
     */
    private void setCampaignUrl(HitBuilders.HitBuilder builder) {
        if (!TextUtils.isEmpty(GoogleAnalyticsUtil.getCampaignUrl())) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.d(AmoreTracker.TAG, "    sending campaign Url : " + GoogleAnalyticsUtil.getCampaignUrl());
            }

            builder.setCampaignParamsFromUrl(GoogleAnalyticsUtil.getCampaignUrl());
            // Clearing here keeps later hits from repeating the same campaign.
            GoogleAnalyticsUtil.setCampaignUrl(null);
        }
    }

    /**
     * Adds the numbered custom metrics with the same digit-stripping key rule as dimensions,
     * silently skipping keys without digits. It then copies category, action and label onto the
     * event.
     */
    private void setEventCommonMetrics(HitBuilders.EventBuilder builder, GADataModel data) {
        if (data.metrics != null && !data.metrics.isEmpty()) {
            String[] keys = new String[data.metrics.size()];
            int length = keys.length;
            data.metrics.keySet().toArray(keys);
            for (int i = 0; i < length; i++) {
                String metricKey = keys[i];
                try {
                    int metricIndex = Integer.parseInt(metricKey.replaceAll("[^0-9]", ""));
                    builder.setCustomMetric(metricIndex, data.metrics.get(metricKey).floatValue());
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
        }

        builder.setCategory(data.category);
        builder.setAction(data.action);
        builder.setLabel(data.label);
    }

    /**
     * Converts each model product into a Google Analytics product in list order and adds it to the
     * event. metric2 is truncated to an int for custom metric 2.
     */
    private void setEventCommonProducts(HitBuilders.EventBuilder builder, List<com.elvelia.and.base.tracker.model.ecommerce.Product> products) {
        for (int i = 0; i < products.size(); ++i) {
            com.google.android.gms.analytics.ecommerce.Product product = new com.google.android.gms.analytics.ecommerce.Product();
            product.setId(products.get(i).id);
            product.setName(products.get(i).name);
            product.setBrand(products.get(i).brand);
            product.setCategory(products.get(i).category);
            product.setPrice(products.get(i).price);
            product.setCustomMetric(2, (int) products.get(i).metric2);
            // A position of zero or less is left unset.
            if (products.get(i).position > 0) {
                product.setPosition(products.get(i).position);
            }

            product.setVariant(products.get(i).variant);
            product.setCouponCode(products.get(i).coupon);
            product.setQuantity(products.get(i).quantity);

            builder.addProduct(product);
        }
    }

    /**
     * Shared first step of every event builder: campaign URL, then data dimensions, then dimension
     * 19 and the advertising ID. Because the fixed slots come last, they win over data values in
     * the same slots.
     */
    private void setEventDimensions(HitBuilders.EventBuilder builder, GADataModel data) {
        setCampaignUrl(builder);

        if (data.dimensions != null && !data.dimensions.isEmpty()) {
            String[] keys = new String[data.dimensions.size()];
            int length = keys.length;
            data.dimensions.keySet().toArray(keys);
            for (int i = 0; i < length; i++) {
                String dimensionKey = keys[i];
                try {
                    // For example, the key "dimension5" gives slot 5.
                    int dimensionIndex = Integer.parseInt(dimensionKey.replaceAll("[^0-9]", ""));

                    if (AmoreTracker.getInstance().isDebugEnable()) {
                        Log.d(AmoreTracker.TAG, "   dimensionKey (" + dimensionKey + ") : " + data.dimensions.get(dimensionKey).toString());
                    }
                    builder.setCustomDimension(dimensionIndex, data.dimensions.get(dimensionKey).toString());
                } catch (NumberFormatException e) {
                    // Keys without digits are logged and skipped, and the loop goes on with the
                    // next key.
                    Log.e(AmoreTracker.TAG, "    setEventDimensions exception : ", e);
                }
            }
        }

        builder.setCustomDimension(19, PrefsUtil.getTaggingIsEmployee(AmoreTracker.getContext()));
        // Looked up on every event hit; getADID keeps the prefs copy in step with the live ID.
        String adid = getADID();
        if (!TextUtils.isEmpty(adid)) {
            builder.setCustomDimension(60, adid);
        }
    }

    /**
     * Routes by event type number. Types 1, 11, 12 and any unlisted type become plain events; 0 is
     * a screen view, 2 search results, 3 add to cart, 4 product detail, 5 to 9 checkout and 10
     * purchase, while 13 yields null. Any exception, including a cast failure when the ecommerce
     * object does not match the type, is logged and turns into a null result.
     */
    @Override
    public Pair<String, Map<String, String>> doAction(GADataModel data) {
        Pair<String, Map<String, String>> values = null;
        try {
            switch (getEventType(data)) {
                case 11:
                case 12:
                    values = getGeneralEventValues(data);
                    break;
                case 2:
                    values = getSearchResultValues(data);
                    break;
                case 0:
                    values = getPageViewValues(data);
                    break;
                case 3:
                    values = getAddToCartValues(data);
                    break;
                case 4:
                    values = getProductDetailValues(data);
                    break;
                case 10:
                    values = getPurchaseValues(data);
                    break;
                case 1:
                    values = getGeneralEventValues(data);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    values = getCheckoutValues(data);
                    break;
                case 13:
                    values = null;
                    break;
                default:
                    values = getGeneralEventValues(data);
                    break;
            }
        } catch (Exception e) {
            Log.e(AmoreTracker.TAG, "   - GAInterpreter doAction exception : ", e);
        }
        return values;

    }
}
