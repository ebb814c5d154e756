/*
 * Builds a ("search", JSONObject) pair from a GADataModel's numbered dimensions 21 to 24, copying
 * each into a fixed search_* key; a dimension that is absent falls back to an empty string or 0.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;

import org.json.JSONObject;

public class AiquaInterpreter extends GenericTrackerInterpreter<Pair<String, JSONObject>> {

    @Override
    public Pair<String, JSONObject> getSearchResultValues(GADataModel mode) {
        try {
            // With no dimension map at all, null is returned instead of a pair full of defaults.
            if (mode.dimensions == null) {
                return null;
            }

            String term = "";
            double num = 0;
            String type = "";
            String result = "";

            if (mode.containsDimension(21)) {
                term = (String) mode.getDimension(21);
            }

            if (mode.containsDimension(24)) {
                num = (double) mode.getDimension(24);
            }

            if (mode.containsDimension(23)) {
                type = (String) mode.getDimension(23);
            }

            if (mode.containsDimension(22)) {
                result = (String) mode.getDimension(22);
            }

            JSONObject obj = new JSONObject();
            obj.put("search_term", term);
            obj.put("search_num", num);
            obj.put("search_type", type);
            obj.put("search_result", result);

            return new Pair<>("search", obj);
        } catch (Exception e) {
            return null;
        }
    }
}
