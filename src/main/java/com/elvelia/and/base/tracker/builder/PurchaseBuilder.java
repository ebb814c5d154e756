/*
 * Builds a purchase event: addProduct collects the bought items in a PurchaseAction, the setters
 * store order-level values, and build packs those values into an ActionFieldPurchase on the same
 * action before wrapping everything into a GADataModel with the shared dimensions. At least one
 * addProduct call must come before build, because build writes actionField into the purchase
 * action that only addProduct creates.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldPurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.Product;
import com.elvelia.and.base.tracker.model.ecommerce.PurchaseAction;

import java.util.ArrayList;

/**
 * purchase page
 */
public class PurchaseBuilder extends BasicECommerceBuilder<PurchaseBuilder> {

    public EcommercePurchase mEcommercePurchase =new EcommercePurchase();
    /**
     * Order-level values stay in the builder until build copies them, and the long amounts are 0
     * when their setters are not called.
     */
    private String orderNo;
    private String affiliation;
    private long revenue;
    private long tax;
    private long shipping;
    private String coupon;

    /**
     * Each call appends one Product with position -1. The product's own coupon is separate from
     * the order coupon set through setCoupon.
     */
    public PurchaseBuilder addProduct(String id, String name, String brand, String category, long price, long metric2, String variant, String coupon, int quantity) {
        if (mEcommercePurchase.purchase == null) {
            mEcommercePurchase.purchase = new PurchaseAction();
        }
        if (mEcommercePurchase.purchase.products == null) {
            mEcommercePurchase.purchase.products = new ArrayList<>(10);
        }
        Product product = new Product();
        product.id = id;
        product.name = name;
        product.brand = brand;
        product.category = category;
        product.price = price;
        product.metric2 = metric2;
        product.position=-1;
        product.variant=variant;
        product.coupon=coupon;
        product.quantity=quantity;
        mEcommercePurchase.purchase.products.add(product);
        return this;
    }

    @Override
    public GADataModel build() {
        // A new ActionFieldPurchase is made on each build, so calling build again after changing a
        // setter replaces the earlier order fields.
        ActionFieldPurchase field=new ActionFieldPurchase();
        field.id=orderNo;
        field.affiliation=affiliation;
        field.revenue=revenue;
        field.tax=tax;
        field.shipping=shipping;
        field.coupon =coupon;
        mEcommercePurchase.purchase.actionField=field;
        GADataModel gaDataModel = generateGADataModel();
        gaDataModel.type = type;
        gaDataModel.title = title;
        gaDataModel.action = "purchase";
        // Here the category is fixed at "Ecommerce" and ignores any setCategory call, unlike the
        // other builders.
        gaDataModel.category = "Ecommerce";
        gaDataModel.label = "purchasepage";
        gaDataModel.dimensions = dimensions;
        gaDataModel.metrics = metrics;
        gaDataModel.ecommerce=mEcommercePurchase;
        if (mEcommercePurchase != null)
            mEcommercePurchase.currencyCode = currencyCode;
        return gaDataModel;
    }

    public PurchaseBuilder setAffiliation(String affiliation) {
        this.affiliation = affiliation;
        return this;
    }

    public PurchaseBuilder setCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }

    public PurchaseBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PurchaseBuilder setRevenue(long revenue) {
        this.revenue = revenue;
        return this;
    }

    public PurchaseBuilder setShipping(long shipping) {
        this.shipping = shipping;
        return this;
    }

    public PurchaseBuilder setTax(long tax) {
        this.tax = tax;
        return this;
    }
}
