/*
 * Pairs a section ID with a payload of any type, so that different main-screen sections can share
 * one list and be told apart by their ID.
 */
package com.alvobex.beautynus.api.model;

public class MainMergeModel<T> {
    /**
     * The first six IDs are lower-case keys; the last six equal their own constant names. Each
     * must stay distinct, or two sections could not be told apart.
     */
    public static final String ID_RESERVATION = "reservation_banner";
    public static final String ID_PROMOTION = "promotion";
    public static final String ID_FRESH = "fresh_item";
    public static final String ID_BRAND_EVENT = "brand_event";
    public static final String ID_EVENT = "event";
    public static final String ID_HOT_REVIEW = "hot_review";
    public static final String ID_SPECIAL_BENEFIT = "ID_SPECIAL_BENEFIT";
    public static final String ID_BRAND_DAY = "ID_BRAND_DAY";
    public static final String ID_ANGEL_PRD = "ID_ANGEL_PRD";
    public static final String ID_DEPARTMENT_NEWS = "ID_DEPARTMENT_NEWS";
    public static final String ID_MONTHLY_MAGAZINE = "ID_MONTHLY_MAGAZINE";
    public static final String ID_GIFT_HOT_PICK = "ID_GIFT_HOT_PICK";

    private String id;
    private T data;

    public MainMergeModel(String id, T model) {
        this.id = id;
        data = model;
    }

    public String getId() {
        return id;
    }

    /**
     * The cast is unchecked; the caller's target type decides M, and a mismatch shows up as a
     * ClassCastException only where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <M> M getData() {
        return (M) data;
    }
}
