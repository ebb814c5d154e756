/*
 * Base for checkout-step builders: addProduct appends Product entries to a checkout action inside
 * an EcommerceCheckout payload, which subclasses attach in their own build.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.ecommerce.CheckoutAction;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

/**
 * checkout basic builder
 */
public abstract class BasicECommerceCheckoutBuilder<T> extends BasicECommerceBuilder<T> {

    public EcommerceCheckout mEcommerceCheckout =new EcommerceCheckout();

    /**
     * The checkout action and its list are created on first use. Each call adds one product with
     * position set to -1, unlike search impressions, which carry the caller's position.
     */
    public T addProduct(String id,String name,String brand,String category,long price,long metric2,String variant,String coupon,int quantity){
        if(mEcommerceCheckout.checkout==null){
            mEcommerceCheckout.checkout =new CheckoutAction();
        }
        if(mEcommerceCheckout.checkout.products==null){
            mEcommerceCheckout.checkout.products=new ArrayList<Product>(10);
        }
        Product product=new Product();
        product.id=id;
        product.name=name;
        product.brand=brand;
        product.category=category;
        product.price=price;
        product.metric2=metric2;
        product.position=-1;
        product.quantity=quantity;
        product.variant=variant;
        product.coupon=coupon;
        mEcommerceCheckout.checkout.products.add(product);
        return (T)this;
    }
}
