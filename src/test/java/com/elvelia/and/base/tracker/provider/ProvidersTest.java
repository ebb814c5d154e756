/*
 * Checks two tracker providers against the Insider and QG singletons, whose recorded calls the
 * tests read: the Insider provider on a purchase, and the Aiqua provider as user data is set and
 * reset. setUp initialises AmoreTracker and clears the Insider singleton's recorded events,
 * purchased order ids and user attributes, which otherwise persist between tests.
 */
package com.elvelia.and.base.tracker.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.quantumgraph.sdk.QG;
import com.useinsider.insider.Insider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Before
    public void setUp() {
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        Insider.Instance.events.clear();
        Insider.Instance.purchasedOrderIds.clear();
        Insider.Instance.getCurrentUser().attributes.clear();
    }

    @Test
    public void insiderPurchaseIsSentTwiceAndOddValuesAreDropped() {
        InsiderTrackerProvider insider = new InsiderTrackerProvider("partner", false);
        insider.init();
        GADataModel purchase = new GADataModel();
        purchase.type = "I";
        purchase.action = "purchase";
        purchase.properties = new HashMap<>();
        purchase.properties.put("order_total", 100d);
        purchase.properties.put("count", 2L); // Long is not an Insider type
        purchase.attributes = new HashMap<>();
        purchase.attributes.put("grade", "VIP");
        purchase.attributes.put("visits", 3L);
        purchase.product = new HashMap<>();
        purchase.product.put("orderid", "O-3");
        purchase.product.put("price", 100d);
        purchase.product.put("quantity", 1d);

        // One send records the order id, logs a purchase event with the properties and copies
        // attributes onto the current user, keeping the Double and String values but dropping the
        // Long ones.
        insider.send(purchase);

        assertEquals("O-3", Insider.Instance.purchasedOrderIds.get(0));
        assertEquals("purchase", Insider.Instance.events.get(0).name);
        assertEquals(100d, Insider.Instance.events.get(0).parameters.get("order_total"));
        assertFalse(Insider.Instance.events.get(0).parameters.containsKey("count"));
        assertEquals("VIP", Insider.Instance.getCurrentUser().attributes.get("grade"));
        assertFalse(Insider.Instance.getCurrentUser().attributes.containsKey("visits"));

        purchase.properties = null; // nothing is sent without properties
        insider.send(purchase);
        // Still one event, so the second send added nothing.
        assertEquals(1, Insider.Instance.events.size());
    }

    @Test
    public void aiquaUserDataStopsAtABadBirthDate() {
        AiquaTrackerProvider aiqua = new AiquaTrackerProvider("app", "sender");
        aiqua.init();
        QG qg = QG.getInstance(null);
        // QG is a shared instance, so its custom parameters are cleared first.
        qg.customUserParameters.clear();
        GACommonUserData user = new GACommonUserData();
        user.userProfileId = "u1";
        user.dayOfBirth = "x";
        user.gender = "F";

        // The birth day "x" is not a number: the user id is set, but processing stops there, so
        // gender never reaches QG.
        aiqua.setUserData(user);
        assertEquals("u1", qg.userId);
        assertNull(qg.customUserParameters.get("user_gender"));

        user.dayOfBirth = "5";
        user.loginStatus = "Y";
        user.loginType = "NORMAL"; // only an auto login counts as logged in
        // With a numeric birth day the rest is applied, day 5 and gender F, while login_status
        // stays absent rather than "false".
        aiqua.setUserData(user);
        assertEquals(5, qg.dayOfBirth);
        assertEquals("F", qg.customUserParameters.get("user_gender"));
        assertNull(qg.customUserParameters.get("login_status"));

        // Resetting writes login_status "false" and sets the day of birth back to 0.
        aiqua.resetUserData();
        assertEquals("false", qg.customUserParameters.get("login_status"));
        assertTrue(qg.dayOfBirth == 0);
    }
}
