/*
 * Pairs an ID string with a payload of any type, so that mixed brand sections can sit in one list.
 */
package com.alvobex.beautynus.api.model;

public class BrandMergeModel<T> {
    public static final String ID_EVENT = "event";
    public static final String ID_PROMOTION = "promotion";
    public static final String ID_RECOMMEND = "RecommendItem";
    public static final String ID_YOUTUBE = "youtube";

    private String id;
    private T data;

    public BrandMergeModel(String id, T model) {
        this.id = id;
        data = model;
    }

    public String getId() {
        return id;
    }

    /**
     * The cast is unchecked: the caller picks M, and a wrong type fails only where the result is
     * assigned, with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <M> M getData() {
        return (M) data;
    }
}
