/*
 * Checks the interpreters that turn a GADataModel into each provider's payload: the shared
 * event-type classification, the GA hit builder, and the AppsFlyer, Insider and Aiqua mappings,
 * including the inputs each one drops by returning null. setUp initialises AmoreTracker before
 * every test, and GA calls go through offMainThread.
 */
package com.elvelia.and.base.tracker.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.AddToCartBuilder;
import com.elvelia.and.base.tracker.builder.GeneralEventBuilder;
import com.elvelia.and.base.tracker.builder.PageViewBuilder;
import com.elvelia.and.base.tracker.builder.PurchaseBuilder;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class InterpretersTest {

    @Before
    public void setUp() {
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Bare model with only type and action set; every other field keeps its default, which several
     * cases below rely on to reach the null paths.
     */
    private static GADataModel model(String type, String action) {
        GADataModel model = new GADataModel();
        model.type = type;
        model.action = action;
        return model;
    }

    /** GA hits look up the advertising id, which refuses the main thread, as AmoreTracker's sending does. */
    private static <T> T offMainThread(Callable<T> call) throws Exception {
        // A fresh single-thread executor per call, shut down in finally so no worker outlives the
        // call; an exception from the call comes back wrapped by get().
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void eventTypeFollowsTypeLetterThenAction() {
        // getEventType is reached through a do-nothing subclass, since doAction is the only method
        // it has to supply.
        TrackerInterpreter<Object> interpreter = new TrackerInterpreter<Object>() {
            @Override
            public Object doAction(GADataModel data) { return null; }
        };
        assertEquals(0, interpreter.getEventType(model("P", "purchase")));
        assertEquals(14, interpreter.getEventType(model("I", "purchase")));
        assertEquals(13, interpreter.getEventType(model(null, "purchase")));
        assertEquals(1, interpreter.getEventType(model("E", null)));
        assertEquals(1, interpreter.getEventType(model("E", "상단메뉴")));
        assertEquals(2, interpreter.getEventType(model("E", "search")));
        assertEquals(8, interpreter.getEventType(model("E", "checkout3_orderpage")));
        assertEquals(10, interpreter.getEventType(model("E", "purchase")));
        assertEquals(12, interpreter.getEventType(model("E", "login")));
    }

    @Test
    public void gaPageViewRules() throws Exception {
        // isEmployee is stored through PrefsUtil, so the interpreter reads dimension 19 from
        // preferences, not from the model.
        GACommonUserData user = new GACommonUserData();
        user.isEmployee = "N";
        PrefsUtil.setTaggingUserData(RuntimeEnvironment.getApplication(), user);
        GADataModel view = new PageViewBuilder().setTitle("home").addDimension(19, "caller")
                .addDimension("noDigits", "x").addDimension(3, "three").build();
        // Campaign URL whose utm_source is expected as &cs on the next hit only.
        GoogleAnalyticsUtil.setCampaignUrl("beautyangel://main?utm_source=push&utm_campaign=spring");

        // Each hit uses a fresh interpreter, so the one-time campaign is held in
        // GoogleAnalyticsUtil, and getCampaignUrl returning null below confirms it was cleared.
        Pair<String, Map<String, String>> first = offMainThread(() -> new GAInterpreter().doAction(view));
        Pair<String, Map<String, String>> second = offMainThread(() -> new GAInterpreter().doAction(view));

        assertEquals("home", first.first);
        assertEquals("N", first.second.get("&cd19")); // the stored flag wins over the caller's 19
        assertEquals("three", first.second.get("&cd3"));
        // The dimension keyed by a name without digits never reaches the hit.
        assertFalse(first.second.containsValue("x"));
        assertEquals("push", first.second.get("&cs")); // the campaign goes with the first hit only
        assertNull(second.second.get("&cs"));
        assertNull(GoogleAnalyticsUtil.getCampaignUrl());
    }

    @Test
    public void gaEventRulesAndErrorPaths() throws Exception {
        GAInterpreter ga = new GAInterpreter();
        // The 7 passed to addProduct appears as product metric 2, &pr1cm2.
        GADataModel purchase = new PurchaseBuilder().setOrderNo("O-2")
                .addProduct("P1", "Cream", "B", "C", 100, 7, null, null, 1).build();
        Map<String, String> hit = offMainThread(() -> ga.doAction(purchase)).second;
        assertEquals("O-2", hit.get("&ti"));
        assertEquals("7", hit.get("&pr1cm2"));
        assertFalse(hit.containsKey("&pr1ps")); // position -1 is left out

        GADataModel other = new GeneralEventBuilder().setAction("상단메뉴").build();
        // An E model whose action names no special case is sent as a plain event hit.
        assertEquals("event", offMainThread(() -> ga.doAction(other)).second.get("&t"));

        GADataModel checkout = model("E", "checkout1_cartlist");
        checkout.ecommerce = new EcommerceCheckout(); // no checkout step: the hit is dropped
        assertNull(offMainThread(() -> ga.doAction(checkout)));
        assertNull(offMainThread(() -> ga.doAction(model("X", "purchase")))); // type 13 sends nothing
        assertNull(ga.doAction(new PageViewBuilder().setTitle("home").build())); // main thread: no ADID, no hit
    }

    @Test
    public void appsFlyerRulesAndErrorPaths() {
        AppsFlyerInterpreter af = new AppsFlyerInterpreter();
        // Two products with quantities 5 and 1; the event carries only the first product's id and
        // its name as content type, with a quantity of 1, not 5 or 6.
        GADataModel cart = new AddToCartBuilder().setCurrencyCode("KRW")
                .addProduct("P1", "Cream", "B", "skincare", 100, 0, null, null, 5)
                .addProduct("P2", "Toner", "B", "skincare", 200, 0, null, null, 1).build();
        Pair<String, Map<String, Object>> sent = af.doAction(cart);
        assertEquals("af_add_to_cart", sent.first);
        assertEquals("P1", sent.second.get("af_content_id"));
        assertEquals("Cream", sent.second.get("af_content_type"));
        assertEquals(1, sent.second.get("af_quantity"));

        // A join/registration event maps to values holding only the label as registration method.
        GADataModel registration = new GeneralEventBuilder().setCategory("join").setAction("registration").setLabel("kakao").build();
        Map<String, Object> expected = new HashMap<>();
        expected.put("af_registration_method", "kakao");
        assertEquals(expected, af.doAction(registration).second);
        assertEquals("af_login", af.doAction(model("E", "login")).first);
        assertNull(af.doAction(model("I", "purchase")));

        // A search is expected to carry search results in ecommerce; with product detail instead,
        // doAction throws ClassCastException, which the empty catch accepts.
        GADataModel search = model("E", "search");
        search.ecommerce = new EcommerceProductDetail();
        try {
            af.doAction(search);
            fail("a search without search results must not be sent");
        } catch (ClassCastException expectedError) {
        }
    }

    @Test
    public void insiderTakesOnlyInsiderEvents() {
        InsiderInterpreter insider = new InsiderInterpreter();
        // Insider matching uses the type letter I, and the upper-case action is copied into the
        // header as given.
        GADataModel purchase = model("I", "PURCHASE");
        purchase.title = "order";
        purchase.properties = new HashMap<>();
        // No currency is put in the product map, yet the header is expected to carry KRW.
        purchase.product = new HashMap<>();
        purchase.product.put("id", "P1");
        purchase.product.put("price", 100d);
        purchase.product.put("quantity", 0d);

        Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> sent = insider.doAction(purchase);
        assertEquals("PURCHASE", sent.first.action);
        assertEquals(1, sent.first.product.quantity); // zero counts as one
        assertEquals("KRW", sent.first.product.currency);
        // An E model is not an Insider event and yields null.
        assertNull(insider.doAction(model("E", "purchase")));

        // Without quantity, doAction is expected to throw a NullPointerException, which the catch
        // accepts.
        purchase.product.remove("quantity");
        try {
            insider.doAction(purchase);
            fail("a product without quantity must fail");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void aiquaSendsOnlyReadableSearches() throws Exception {
        AiquaInterpreter aiqua = new AiquaInterpreter();
        GADataModel search = model("E", "search");
        // Aiqua reads the search term from dimension21 and the result count from dimension24,
        // which must be a Double.
        search.dimensions = new HashMap<>();
        search.dimensions.put("dimension21", "cream");
        search.dimensions.put("dimension24", 3d);

        Pair<String, JSONObject> sent = aiqua.doAction(search);
        assertEquals("search", sent.first);
        assertEquals("cream", sent.second.getString("search_term"));
        assertEquals(3d, sent.second.getDouble("search_num"), 0);
        assertEquals("", sent.second.getString("search_type"));

        search.dimensions.put("dimension24", 3); // not a Double
        // The Integer 3 is refused, so the whole search is dropped rather than sent without a
        // count.
        assertNull(aiqua.doAction(search));
        assertNull(aiqua.doAction(model("E", "search"))); // no dimensions
        // A model that is not an E search gives null.
        assertNull(aiqua.doAction(model("P", null)));
    }
}
