/*
 * Exercises AmoreTracker end to end under Robolectric: a tracker is set up with several providers,
 * a page view and a purchase are sent, and the test reads back what each provider received and
 * what the tracker stored in its tagging database. Storing happens on the tracker's executor, so
 * the tests poll by submitting queries to that executor until the expected rows appear or ten
 * seconds pass. A second test swaps the static HTTP client for an interceptor to check that stored
 * hits are posted as a JSON array in batches, kept while the collector answers 500 and deleted
 * once it answers 200.
 */
package com.elvelia.and.base.tracker;

import com.alvobex.beautynus.analysis.TrackingHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.elvelia.and.base.tracker.builder.PageViewBuilder;
import com.elvelia.and.base.tracker.builder.PurchaseBuilder;
import com.elvelia.and.base.tracker.interpreter.AppsFlyerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.provider.AiquaTrackerProvider;
import com.elvelia.and.base.tracker.provider.AppsFlyerTrackerProvider;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.elvelia.and.base.tracker.provider.InsiderTrackerProvider;
import com.elvelia.and.base.tracker.provider.TrackerProvider;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.quantumgraph.sdk.QG;
import com.useinsider.insider.Insider;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntPredicate;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AmoreTrackerTest {
    /** What the AppsFlyer provider handed to the SDK. */
    static final List<Pair<String, Map<String, Object>>> appsFlyerSent = new CopyOnWriteArrayList<>();

    /**
     * Wraps the real AppsFlyer interpreter so each pair it builds, event name and values, is
     * recorded and then returned unchanged to the provider.
     */
    static class RecordingAppsFlyerProvider extends AppsFlyerTrackerProvider {
        RecordingAppsFlyerProvider() { super(false); }

        @Override
        public TrackerInterpreter<Pair<String, Map<String, Object>>> createInterpreter() {
            return new AppsFlyerInterpreter() {
                @Override
                public Pair<String, Map<String, Object>> doAction(GADataModel mode) {
                    Pair<String, Map<String, Object>> sent = super.doAction(mode);
                    appsFlyerSent.add(sent);
                    return sent;
                }
            };
        }
    }

    @Test
    public void pageViewAndPurchaseReachEachProviderAndHitsAreKept() throws Exception {
        // The GA provider's tracker keeps each hit as a map in sentHits, which the assertions
        // below read.
        GATrackerProvider ga = new GATrackerProvider(0, true);
        // The throwing provider is listed first, so its exception comes before the other providers
        // are reached; their hits below show the failure did not stop them.
        AmoreTracker tracker = AmoreTracker.init(RuntimeEnvironment.getApplication(), false, new ThrowingProvider(),
                ga, new RecordingAppsFlyerProvider(), new InsiderTrackerProvider("partner", false),
                new AiquaTrackerProvider("app", "sender"))
                .setSiteInfo("beautyangel", "BeautyAngel", "KR", "ko");
        GACommonUserData user = new GACommonUserData();
        user.loginStatus = "Y";
        user.userLevel = "VIP";
        // User data is set before sending so both GA hits carry the user level in dimension 9.
        AmoreTracker.setUserData(user);
        // The SDK singletons and the recording list are static, so they are cleared to drop
        // anything earlier tests left behind.
        Insider.Instance.events.clear();
        QG.getInstance(null).events.clear();
        appsFlyerSent.clear();

        // The app's page view as IntroActivity logs it; the purchase with the same page fields.
        TrackingHelper.logScreen("뷰티엔젤>인트로", "intro");
        // Revenue 30000 and shipping 2500 reappear in GA as "30000.0" and "2500.0", while
        // AppsFlyer gets revenue as the long 30000; the product quantity 2 becomes pr1qt and a
        // one-entry af_quantity array.
        tracker.sendTrackingData(new PurchaseBuilder()
                .setTitle("뷰티엔젤>주문완료").setBreadCrumbTrail("뷰티엔젤>주문완료").setPageType("order")
                .setCurrencyCode("KRW").setOrderNo("O-1").setRevenue(30000).setShipping(2500)
                .addProduct("P1", "Cream", "Brand", "skincare", 30000, 0, "50ml", null, 2).build());

        // Both hits are stored asynchronously; poll until two rows exist or ten seconds pass,
        // after which the size assertion below reports any shortfall.
        long end = System.currentTimeMillis() + 10000;
        List<TaggingData> rows;
        do {
            rows = tracker.executor.submit(() -> tracker.taggingDatabase.taggingDao().getTaggingDataListByLimit(10)).get();
        } while (rows.size() < 2 && System.currentTimeMillis() < end);

        // Hits are in send order: the screen view first, the purchase second.
        List<Map<String, String>> hits = ga.getTracker().sentHits;
        assertEquals(2, hits.size());
        Map<String, String> view = hits.get(0);
        // &cd carries the title, &cd18 the page type passed to logScreen and &cd10 the site name
        // given to setSiteInfo.
        assertEquals("screenview", view.get("&t"));
        assertEquals("뷰티엔젤>인트로", view.get("&cd"));
        assertEquals("intro", view.get("&cd18"));
        assertEquals("APP", view.get("&cd11"));
        assertEquals("BeautyAngel", view.get("&cd10"));
        assertEquals("VIP", view.get("&cd9"));
        Map<String, String> purchase = hits.get(1);
        assertEquals("purchase", purchase.get("&pa"));
        assertEquals("O-1", purchase.get("&ti"));
        assertEquals("30000.0", purchase.get("&tr"));
        assertEquals("2500.0", purchase.get("&ts"));
        assertEquals("P1", purchase.get("&pr1id"));
        assertEquals("2", purchase.get("&pr1qt"));
        assertEquals("Ecommerce", purchase.get("&ec"));

        // AppsFlyer gets a custom page view event with the title, then af_purchase whose product
        // ids and quantities are arrays with one entry per product.
        assertEquals("af_custom_pageview", appsFlyerSent.get(0).first);
        assertEquals("뷰티엔젤>인트로", appsFlyerSent.get(0).second.get("title"));
        Map<String, Object> afPurchase = appsFlyerSent.get(1).second;
        assertEquals("af_purchase", appsFlyerSent.get(1).first);
        assertEquals(30000L, afPurchase.get("af_revenue"));
        assertEquals("O-1", afPurchase.get("af_order_id"));
        assertEquals("KRW", afPurchase.get("af_currency"));
        assertArrayEquals(new String[]{"P1"}, (String[]) afPurchase.get("af_content_id"));
        assertArrayEquals(new long[]{2}, (long[]) afPurchase.get("af_quantity"));

        // Insider takes only Insider events and Aiqua only searches.
        assertTrue(Insider.Instance.events.isEmpty());
        assertTrue(QG.getInstance(null).events.isEmpty());

        // The order of the two stored rows is not pinned here, so their contents are joined before
        // searching for the order id and the screen view type.
        assertEquals(2, rows.size());
        String kept = rows.get(0).content + rows.get(1).content;
        assertTrue(kept, kept.contains("\"ti\":\"O-1\"") && kept.contains("\"t\":\"screenview\""));

        // The AppsFlyer provider starts the SDK with the tracker settings' key (without one it stops).
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AmoreTracker.TAG)) {
            assertFalse(item.msg, item.msg.contains("AppsFlyer is not started"));
        }
    }

    @Test
    public void keptHitsArePostedInBatchesAndDeletedOnlyWhenAccepted() throws Exception {
        // Each request the interceptor sees, as its URL, a space, then the body.
        List<String> posted = new CopyOnWriteArrayList<>();
        // One-element array so the interceptor reads the status the test changes later; 500 first
        // so the first post is refused.
        int[] answer = {500};
        // No network is used: the interceptor records the request and answers with the current
        // status and an empty body.
        AmoreTracker.httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            posted.add(chain.request().url() + " " + body.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(answer[0]).message("-").body(ResponseBody.create(null, "")).build();
        }).build();
        AmoreTracker tracker = AmoreTracker.init(RuntimeEnvironment.getApplication(), false, new GATrackerProvider(0, true));

        // Exactly one batch worth of page views, expected to trigger a single post holding all of
        // them.
        for (int i = 0; i < AmoreTracker.BACKLOG_BATCH_SIZE; i++) {
            tracker.sendTrackingData(new PageViewBuilder().setTitle("page" + i).build());
        }
        // After the refused post, all BACKLOG_BATCH_SIZE rows must still be stored.
        assertEquals(AmoreTracker.BACKLOG_BATCH_SIZE, waitForRows(tracker, r -> posted.size() == 1));
        assertTrue(posted.get(0), posted.get(0).startsWith("http://collector.tracker.example/collect/tagging ["));
        // The body after the first space is a JSON array with one element per stored hit.
        assertEquals(AmoreTracker.BACKLOG_BATCH_SIZE, new JSONArray(posted.get(0).split(" ", 2)[1]).length());

        // From here the collector accepts, so the next post should delete what it sent.
        answer[0] = 200;
        tracker.sendTrackingData(new PageViewBuilder().setTitle("last").build());
        // One more hit triggers a second post; afterwards a single row remains, so the accepted
        // batch was deleted and only one hit stayed behind.
        assertEquals(1, waitForRows(tracker, r -> posted.size() == 2 && r == 1));
        // Resets the static client set at the start of this test so it does not carry into other
        // tests.
        AmoreTracker.httpClient = null;
    }

    /**
     * Polls the stored row count on the tracker's executor until the predicate holds or ten
     * seconds pass, and returns the last count so the caller can assert on it even after a
     * timeout.
     */
    private static int waitForRows(AmoreTracker tracker, IntPredicate done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        int rows;
        do {
            rows = tracker.executor.submit(() -> tracker.taggingDatabase.taggingDao().getTaggingRowCount()).get();
        } while (!done.test(rows) && System.currentTimeMillis() < end);
        return rows;
    }

    /** A provider that fails on every model; the others must still get theirs. */
    static class ThrowingProvider extends TrackerProvider<Object, Object> {
        ThrowingProvider() { super(false); }

        @Override
        public TrackerInterpreter<Object> createInterpreter() { return null; }

        @Override
        public void send(GADataModel gaDataModel) { throw new IllegalStateException("down"); }
    }
}
