/*
 * Collects the products a shopper adds to the cart into an EcommerceAddToCart payload, then turns
 * it into a GADataModel event together with the shared dimensions from BasicBuilder. addProduct
 * may be called several times before build, and each call appends one Product to the same add
 * action.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

public class AddToCartBuilder extends BasicECommerceBuilder<AddToCartBuilder> {
    public EcommerceAddToCart mEcommerceAddToCart=new EcommerceAddToCart();
    /**
     * The add action and its product list are created on the first call, so if build runs with no
     * products, add stays null.
     */
    public AddToCartBuilder addProduct(String id,String name,String brand,String category,long price,long metric2,String variant,String coupon,int quantity){
        if(mEcommerceAddToCart.add==null){
            mEcommerceAddToCart.add=new Action();
        }
        if(mEcommerceAddToCart.add.products==null){
            mEcommerceAddToCart.add.products=new ArrayList<Product>(10);
        }
        Product product=new Product();
        product.id=id;
        product.name=name;
        product.brand=brand;
        product.category=category;
        product.price=price;
        product.metric2=metric2;
        product.quantity=quantity;
        product.variant=variant;
        product.coupon=coupon;
        mEcommerceAddToCart.add.products.add(product);
        return this;
    }

    @Override
    public GADataModel build() {
        GADataModel gaDataModel=generateGADataModel();
        gaDataModel.type=this.type;
        gaDataModel.title=this.title;
        gaDataModel.action="addToCart";
        gaDataModel.category=this.category;
        gaDataModel.label="Product Add";
        gaDataModel.dimensions=dimensions;
        gaDataModel.metrics=metrics;
        gaDataModel.ecommerce=mEcommerceAddToCart;
        // currencyCode is written after the payload is attached to the model, and the model still
        // sees it because both refer to the same object.
        if(mEcommerceAddToCart!=null){
            mEcommerceAddToCart.currencyCode=currencyCode;
        }
        return gaDataModel;
    }
}
