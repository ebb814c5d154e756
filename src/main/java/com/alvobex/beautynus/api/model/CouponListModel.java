/*
 * Carries a sequence value and how many coupons are requested for it; both are set once, in the
 * constructor.
 */
package com.alvobex.beautynus.api.model;

public class CouponListModel {
    private String seq;
    private int requestCouponCnt;

    public CouponListModel(String sequance, int requestCoupon) {
        seq = sequance;
        requestCouponCnt = requestCoupon;
    }
}
