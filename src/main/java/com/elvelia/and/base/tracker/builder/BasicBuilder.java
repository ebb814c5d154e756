/*
 * Holds the state shared by every tracking builder (custom dimensions, metrics, free-form
 * properties and page fields), set through chained setters that return the subclass type T. Each
 * subclass calls generateGADataModel at the start of build, which merges session values read
 * through PrefsUtil into this builder's own dimensions map before the subclass copies that map
 * into the model. Building twice therefore rewrites the same keys rather than adding new ones.
 */
package com.elvelia.and.base.tracker.builder;

import android.text.TextUtils;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builder基础类
 */
public abstract class BasicBuilder<T> {

    public Map<String, Object> dimensions;
    public Map<String, Double> metrics;
    public String type;
    public String title;
    public String pageType;

    public static final String DIMENSION = "dimension";
    public static final String METRIC = "metric";
    public String breadCrumbTrail;
    public Map<String, Object> properties;

    /**
     * The key is DIMENSION plus the number, so index 14 becomes "dimension14". Null or empty
     * strings are dropped, but the map is still created first.
     */
    public T addDimension(int index, String value) {
        if (this.dimensions == null) {
            this.dimensions = new HashMap<>();
        }
        if (TextUtils.isEmpty(value)) {
            return (T) this;
        }
        return addDimension(DIMENSION + index, value);
    }

    public T addDimension(String key, Object value) {
        if (this.dimensions == null) {
            this.dimensions = new HashMap<>();
        }
        if (value != null)
            this.dimensions.put(key, value);
        return (T) this;
    }

    /**
     * Numbers go through the Object overload, so the value is stored boxed as a Double under
     * "dimension" plus the index.
     */
    public T addDimension(int index, double value) {
        if (this.dimensions == null) {
            this.dimensions = new HashMap<>();
        }
        return addDimension(DIMENSION + index, value);
    }

    public T addMetric(int index, double value) {
        if (this.dimensions == null) {
            this.dimensions = new HashMap<>();
        }
        return addMetric(METRIC + index, value);
    }

    /**
     * A later call with the same key replaces the earlier value.
     */
    public T addMetric(String key, double value) {
        if (this.metrics == null) {
            this.metrics = new HashMap<>();
        }
        this.metrics.put(key, value);
        return (T) this;
    }

    /**
     * 设置面包屑路径Dimension-17
     */
    public T setBreadCrumbTrail(String breadCrumbTrail) {
        this.breadCrumbTrail = breadCrumbTrail;
        return (T) this;
    }

    public T setPageType(String pageType) {
        this.pageType = pageType;
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    public T setType(String type) {
        this.type = type;
        return (T) this;
    }

    public GADataModel generateGADataModel() {
        GADataModel model = new GADataModel();
        // Dimensions 1 to 9 describe the logged-in user and are added only when the stored login
        // status is exactly "Y", so dimension4 then always holds "Y".
        if ("Y".equals(PrefsUtil.getTaggingLoginStatus(AmoreTracker.getContext()))) {
            addDimension(1, PrefsUtil.getTaggingUserLoginId(AmoreTracker.getContext()));
            addDimension(2, PrefsUtil.getTaggingUserBeautyNo(AmoreTracker.getContext()));
            addDimension(3, PrefsUtil.getTaggingBeautypointUser(AmoreTracker.getContext()));
            addDimension(4, PrefsUtil.getTaggingLoginStatus(AmoreTracker.getContext()));
            addDimension(5, PrefsUtil.getTaggingLoginType(AmoreTracker.getContext()));
            addDimension(6, PrefsUtil.getTaggingUserAge(AmoreTracker.getContext()));
            addDimension(7, PrefsUtil.getTaggingUserYearOfBirth(AmoreTracker.getContext()));
            addDimension(8, PrefsUtil.getTaggingUserGender(AmoreTracker.getContext()));
            addDimension(9, PrefsUtil.getTaggingCustomerLevel(AmoreTracker.getContext()));
        }
        addDimension(10, PrefsUtil.getTaggingSiteTitle(AmoreTracker.getContext()));
        // "APP" is never empty, so dimensions is non-null by the time a subclass copies it into
        // the model.
        addDimension(11, "APP");
        addDimension(12, PrefsUtil.getTaggingPageCountry(AmoreTracker.getContext()));
        addDimension(13, PrefsUtil.getTaggingPageLanguage(AmoreTracker.getContext()));
        // title, breadCrumbTrail and pageType come from their setters, so those setters must be
        // called before build for dimensions 14, 17 and 18 to appear.
        addDimension(14, title);
        addDimension(15, PrefsUtil.getTaggingSite(AmoreTracker.getContext()));
        addDimension(17, breadCrumbTrail);
        addDimension(18, pageType);
        addDimension(25, PrefsUtil.getTaggingGACID(AmoreTracker.getContext()));
        // properties is handed over by reference and stays null if addProperties was never called.
        model.properties = properties;
        return model;
    }

    /**
     * The LinkedHashMap keeps properties in insertion order, and null values are skipped.
     */
    public T addProperties(String key, String value) {
        if (this.properties == null) {
            this.properties = new LinkedHashMap<>();
        }
        if (value != null)
            this.properties.put(key, value);
        return (T) this;
    }

    public abstract GADataModel build();
}
