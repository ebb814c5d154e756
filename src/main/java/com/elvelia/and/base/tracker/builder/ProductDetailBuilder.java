/*
 * Builds a product-detail page event: setProduct fills a detail action inside an
 * EcommerceProductDetail, and build wraps it with the shared dimensions, the fixed action
 * "product" and the label "productpage".
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

/**
 * Product detail builder
 */
public class ProductDetailBuilder extends BasicECommerceBuilder<ProductDetailBuilder> {

    public EcommerceProductDetail mEcommerceProductDetail=new EcommerceProductDetail();

    @Override
    public GADataModel build() {
        GADataModel gaDataModel = generateGADataModel();
        gaDataModel.type = type;
        gaDataModel.title = title;
        // Category comes from the field, which the BasicECommerceBuilder constructor sets to
        // "Ecommerce" but setCategory can change.
        gaDataModel.action = "product";
        gaDataModel.category = category;
        gaDataModel.label = "productpage";
        gaDataModel.dimensions = dimensions;
        gaDataModel.metrics = metrics;
        gaDataModel.ecommerce=mEcommerceProductDetail;
        if (mEcommerceProductDetail != null)
            mEcommerceProductDetail.currencyCode = currencyCode;
        return gaDataModel;
    }

    /**
     * Each call appends rather than replaces, so two calls leave two products in the detail list.
     * Only id, name, brand, category, price and metric2 are set; there is no variant, coupon or
     * quantity.
     */
    public ProductDetailBuilder setProduct(String id,String name,String brand,String category,long price,long metric2){
        if(mEcommerceProductDetail.detail==null){
            mEcommerceProductDetail.detail=new Action();
        }
        if(mEcommerceProductDetail.detail.products==null){
            mEcommerceProductDetail.detail.products=new ArrayList<Product>(10);
        }
        Product product=new Product();
        product.id=id;
        product.name=name;
        product.brand=brand;
        product.price=price;
        product.metric2=metric2;
        product.category=category;
        mEcommerceProductDetail.detail.products.add(product);
        return this;
    }

}
