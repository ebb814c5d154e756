/*
 * Routes a data model to one overridable hook per event type number and returns what that hook
 * builds. Every hook returns null by default, so a subclass overrides only the events it sends and
 * the rest yield null.
 */
package com.elvelia.and.base.tracker.interpreter;

import com.elvelia.and.base.tracker.model.GADataModel;

public abstract class GenericTrackerInterpreter<T> extends TrackerInterpreter<T> {
    /**
     * Unlike GAInterpreter, types 11 and 12 go to separate hooks, and each checkout type from 5 to
     * 9 has its own.
     */
    @Override
    public T doAction(GADataModel data) {
        switch (getEventType(data)) {
            case 12:
                return getLoginEventValues(data);
            case 2:
                return getSearchResultValues(data);
            case 0:
                return getCommonView(data);
            case 3:
                return getAddToCartValues(data);
            case 4:
                return getProductDetailValues(data);
            case 10:
                return getPurchaseValues(data);
            case 1:
                return getCommonEvent(data);
            case 11:
                return getRegisgtrationEventValues(data);
            case 5:
                return getCheckout1CartListValues(data);
            case 6:
                return getCheckout2CartListValues(data);
            case 7:
                return getCheckout2PrdBtnValues(data);
            case 8:
                return getCheckout3OrderPageCartListValues(data);
            case 9:
                return getCheckout4OrderBtnValues(data);
        }
        // Reached for every type number without a case, such as 13, since there is no default
        // branch.
        return null;
    }

    /**
     * Default for type 3; override to build add-to-cart output.
     */
    public T getAddToCartValues(GADataModel data) {
        return null;
    }

    public T getCheckout1CartListValues(GADataModel data) {
        return null;
    }

    public T getCheckout2CartListValues(GADataModel data) {
        return null;
    }

    public T getCheckout2PrdBtnValues(GADataModel data) {
        return null;
    }

    public T getCheckout3OrderPageCartListValues(GADataModel data) {
        return null;
    }

    public T getCheckout4OrderBtnValues(GADataModel data) {
        return null;
    }

    public T getCommonEvent(GADataModel data) {
        return null;
    }

    public T getCommonView(GADataModel data) {
        return null;
    }

    public T getLoginEventValues(GADataModel data) {
        return null;
    }

    public T getProductDetailValues(GADataModel data) {
        return null;
    }

    public T getPurchaseValues(GADataModel data) {
        return null;
    }

    public T getRegisgtrationEventValues(GADataModel data) {
        return null;
    }

    public T getSearchResultValues(GADataModel data) {
        return null;
    }
}
