/*
 * Holds one tracking event as public fields that the interpreters and providers read: plain text
 * fields, open maps for dimensions, metrics, properties, product and attributes, and an optional
 * Ecommerce payload. A dimension is looked up by its number through a key built from a fixed
 * prefix and that number.
 */
package com.elvelia.and.base.tracker.model;

import com.elvelia.and.base.tracker.model.ecommerce.Ecommerce;

import java.util.Map;

public class GADataModel {
    public String type;
    public String title;
    public String category;
    public String action;
    public String label;
    public Map<String, Object> dimensions; // key = "dimension" + index
    public Map<String, Double> metrics;
    public Map<String, Object> properties;
    public Map<String, Object> product;

    public Map<String, Object> attributes;
    public Ecommerce ecommerce;

    public boolean containsDimension(int id) {
        if (dimensions == null) return false;
        return dimensions.containsKey("dimension" + id);
    }

    /**
     * Returns null both when the map is absent and when the key is missing, so a dimension stored
     * as null looks the same as a missing one; containsDimension tells them apart.
     */
    public Object getDimension(int id) {
        if (dimensions != null && dimensions.containsKey("dimension" + id)) {
            return dimensions.get("dimension" + id);
        }
        return null;
    }

    @Override
    public String toString() {
        // Null ecommerce and properties print as "empty", while null dimensions and metrics print
        // as "null".
        return "type = " + type + ", title = " + title + ", category = " + category +
                "\n, action = " + action + ",  label = " + label +
                ", dimensions : " + dimensions +
                "\n, metrics = " + metrics +
                "\n, ecommerce : " + (ecommerce == null ? "empty" : ecommerce.toString()) +
                "\n, properties : " + (properties != null ? properties.toString() : "empty");
    }
}
