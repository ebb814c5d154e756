/*
 * Pairs an image path with an event type.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeSpecialBenefit_item {
    public String eventType;
    public String imagePath;

    /**
     * The arguments come image first, then event type.
     */
    public MainHomeSpecialBenefit_item(String image, String event) {
        eventType = event;
        imagePath = image;
    }

}
