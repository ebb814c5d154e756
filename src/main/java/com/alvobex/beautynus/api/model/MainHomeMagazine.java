/*
 * Bundles the magazine items with the main image URL and two texts.
 */
package com.alvobex.beautynus.api.model;

import java.util.List;

public class MainHomeMagazine {
    public List<MainHomeMagazine_item> magazineList;
    public String magazineImgURL;
    public String magazineMainText;
    public String magazineSubText;

    /**
     * The image comes second in the argument list but is assigned last; the list is kept as given,
     * not copied.
     */
    public MainHomeMagazine(List<MainHomeMagazine_item> mammoth, String mainImage, String mainText, String subText) {
        magazineList = mammoth;
        magazineMainText = mainText;
        magazineSubText = subText;
        magazineImgURL = mainImage;
    }
}
