/*
 * Carries a checkout step number and option; the text form puts the step directly after the word
 * step, with no separator.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class ActionFieldCheckout {

    public int step;
    public String option;

    public ActionFieldCheckout() {}

    @Override
    public String toString() {
        return  "\n  actionfield : step" + step + ", option = " + option;
    }
}
