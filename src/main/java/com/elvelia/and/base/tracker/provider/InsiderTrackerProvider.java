/*
 * Forwards tracking events to the Insider SDK. send asks the interpreter from createInterpreter to
 * turn a GADataModel into a pair of an action header and a property map. It then copies the
 * header's attributes onto the current Insider user and routes the event by action name to a
 * purchase, add-to-cart or plain custom-event path. The purchase and add-to-cart paths report a
 * product first and then call the custom-event path, so those actions also arrive as custom
 * events. init must run before send, because every path reads the Insider instance that init
 * stores.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.InsiderInterpreter;
import com.elvelia.and.base.tracker.interpreter.SimpleTrackerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderEvent;
import com.useinsider.insider.InsiderProduct;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Insider 연동하기
 * - 사용자 속성, 커스텀 이벤트, 장바구니 담기, 결제 완료를 Insider 로 전송한다.
 **/
public class InsiderTrackerProvider extends TrackerProvider<Insider, Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> {

    /**
     * Partner name handed to Insider.Instance.init; both constructors store it and only init reads
     * it.
     */
    private String partnerName;

    @Deprecated
    public InsiderTrackerProvider(String PartnerName, String PartnerKey, Class<?> AppClass, boolean enableBacklogging) {
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.INSIDER;
        this.partnerName = PartnerName;
    }

    /**
     * Like the deprecated constructor, this passes a null tracker, so getTracker returns null
     * until init runs.
     */
    public InsiderTrackerProvider(String PartnerName, boolean enableBacklogging) {
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.INSIDER;
        this.partnerName = PartnerName;
    }

    @Override
    public void init() {
        /**
         * - Application Context 이여만 insider 를 사용할 수 있다.
         */
        if (AmoreTracker.getContext() instanceof Application) {
            Insider.Instance.init((Application) AmoreTracker.getContext(), partnerName);
        }
        // Runs whether or not the SDK init call above happened, so after init getTracker returns
        // the Insider instance even when the context was not an Application.
        setTracker(Insider.Instance);
    }

    @Override
    public TrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> createInterpreter() {
        // The TrackerProvider constructor calls this before partnerName is assigned, so the
        // interpreter must not depend on this provider's fields.
        return new InsiderInterpreter();
    }

    @Override
    public void send(GADataModel gaDataModel) {
        // The interpreter may return null or a partial pair; nothing is sent unless
        // isValidInterpreterResult accepts it.
        Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap = mTrackerInterpreter.doAction(gaDataModel);
        try {
            if (isValidInterpreterResult(actionMap)) {
                // User attributes are applied before every valid event, whichever branch then
                // handles it.
                updateUserAttribute(actionMap);

                // Action names match ignoring case, so "Purchase" and "PURCHASE" both take the
                // purchase path; any other non-empty name becomes a custom event.
                if ("purchase".equalsIgnoreCase(actionMap.first.action)) {
                    sendPurchase(actionMap);
                } else if ("addToCart".equalsIgnoreCase(actionMap.first.action)) {
                    sendItemAddToCart(actionMap);
                } else {
                    sendCustomEvent(actionMap);
                }
            }
        } catch (Exception ignored) {
            // Exceptions from attribute updates or product calls land here and are logged, and the
            // event is dropped rather than rethrown.
            Log.e(AmoreTracker.TAG, "    Insider tracker sending error = " + actionMap.first + ", properties : " + (actionMap.second == null ? "" : actionMap.second), ignored);
        }
    }

    /**
     * Both halves of the pair must be non-null and the action non-empty; an empty property map
     * still passes, since only null is rejected.
     */
    private boolean isValidInterpreterResult(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        return (actionMap != null
                && actionMap.first != null
                && actionMap.second != null
                && !TextUtils.isEmpty(actionMap.first.action));
    }

    /**
     * Copies the header's attributes, not the event properties, onto the Insider current user,
     * choosing the setter by each value's runtime type.
     */
    private void updateUserAttribute(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        Map<String, Object> map = actionMap.first.attributes;

        if (map != null && !map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                if (AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "    attribute key = " + (String)pair.getKey() + ", value : " + pair.getValue());

                // A value of any other type matches no branch and sets nothing: for example
                // Integer 5 calls setCustomAttributeWithInt, but Long 5L is skipped. A non-String
                // key throws ClassCastException, which ends the loop and is caught in send.
                if (pair.getValue() instanceof String) {
                    getTracker().getCurrentUser().setCustomAttributeWithString((String) pair.getKey(), (String) pair.getValue());
                }
                if (pair.getValue() instanceof Double) {
                    getTracker().getCurrentUser().setCustomAttributeWithDouble((String) pair.getKey(), (Double) pair.getValue());
                }
                if (pair.getValue() instanceof Date) {
                    getTracker().getCurrentUser().setCustomAttributeWithDate((String) pair.getKey(), (Date) pair.getValue());
                }
                if (pair.getValue() instanceof Integer) {
                    getTracker().getCurrentUser().setCustomAttributeWithInt((String) pair.getKey(), (Integer) pair.getValue());
                }
                if (pair.getValue() instanceof String[]) {
                    getTracker().getCurrentUser().setCustomAttributeWithArray((String) pair.getKey(), (String[]) pair.getValue());
                }
                if (pair.getValue() instanceof Boolean) {
                    getTracker().getCurrentUser().setCustomAttributeWithBoolean((String) pair.getKey(), (Boolean) pair.getValue());
                }
            }
        }
    }

    /**
     * Creates an Insider event named after the action and adds each property through the parameter
     * method for its type, skipping other types as updateUserAttribute does. Failures are caught
     * here, so they never reach the catch in send.
     */
    private void sendCustomEvent(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        if(AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "    Insider tracker sending CustomEvent = [" + actionMap.first + "], properties : [" + (actionMap.second == null ? "" : actionMap.second) + "]");
        try {
            InsiderEvent insiderEvent = getTracker().tagEvent(actionMap.first.action);
            for (Map.Entry<String, Object> entry : actionMap.second.entrySet()) {
                if (entry.getValue() instanceof String) insiderEvent.addParameterWithString(entry.getKey(), (String) entry.getValue());
                if (entry.getValue() instanceof Double) insiderEvent.addParameterWithDouble(entry.getKey(), (Double) entry.getValue());
                if (entry.getValue() instanceof Date) insiderEvent.addParameterWithDate(entry.getKey(), (Date) entry.getValue());
                if (entry.getValue() instanceof Integer) insiderEvent.addParameterWithInt(entry.getKey(), (Integer) entry.getValue());
                if (entry.getValue() instanceof String[]) insiderEvent.addParameterWithArray(entry.getKey(), (String[]) entry.getValue());
                if (entry.getValue() instanceof Boolean) insiderEvent.addParameterWithBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
            // Called once, after every parameter has been added.
            insiderEvent.build();
        } catch (Exception ignored) {
            Log.e(AmoreTracker.TAG, "    sendCustomEvent failed : ", ignored);
        }
    }

    private void sendPurchase(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        // Without a product, itemPurchased is skipped but the custom event below is still sent.
        SimpleTrackerInterpreter.Product product = actionMap.first.product;
        if(product != null) {
            // The category array holds the product category plus a fixed label that also fills the
            // brand argument; subCategory is only logged.
            InsiderProduct insiderProduct = Insider.Instance.createNewProduct(
                    product.prodCode,
                    product.prodName,
                    new String[]{product.category, "ETUDE"},
                    "ETUDE",
                    product.price,
                    product.currency);
            // orderId links the purchased item to its order; the cart path has no equivalent
            // argument.
            getTracker().itemPurchased(product.orderId, insiderProduct);
            if(AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "Insider tracker sendPurchase : product.orderId = " + product.orderId + ", product.prodCode = " + product.prodCode + ", product.prodName = " + product.prodName+ ", product.category  = " + product.category+ ", product.subCategory = " + product.subCategory+ ", product.price = " + product.price+ ", product.currency = " + product.currency);
        }

        // Sent for every purchase, with or without a product, so the action also appears as a
        // custom event.
        sendCustomEvent(actionMap);
    }

    private void sendItemAddToCart(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        SimpleTrackerInterpreter.Product product = actionMap.first.product;
        if(product != null) {
            InsiderProduct insiderProduct = Insider.Instance.createNewProduct(
                    product.prodCode,
                    product.prodName,
                    new String[]{product.category, "ETUDE"},
                    "ETUDE",
                    product.price,
                    product.currency);
            // The product is built exactly as in sendPurchase but reported without an order id.
            getTracker().itemAddedToCart(insiderProduct);
            if(AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "Insider tracker sendItemAddToCart : product.prodCode = " + product.prodCode + ", product.prodName = " + product.prodName+ ", product.category  = " + product.category+ ", product.subCategory = " + product.subCategory+ ", product.price = " + product.price+ ", product.currency = " + product.currency);
        }

        sendCustomEvent(actionMap);
    }

    /**
     * This provider takes nothing from the data card, so both user-data hooks do nothing.
     */
    @Override
    public void setUserData(GACommonUserData amoreCommonUserData) {

    }

    @Override
    public void resetUserData() {

    }
}
