/*
 * Checks how IMQAOption applies settings given as strings or typed values: a value that parses
 * takes effect, one that does not leaves the earlier value, an unknown key is ignored, and a key
 * flagged as set by the user is not overwritten.
 */
package io.ralvotro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.ralvotro.core.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMQAOptionTest {
    @Test
    public void settingsAreReadFromStringsAndBadOrUserSetOnesAreKept() {
        IMQAOption option = new IMQAOption();
        option.apply(Constants.IMQA_HTTP_TRACING, "false");
        option.apply(Constants.IMQA_SOCKET_TRACING, Boolean.TRUE);
        option.apply(Constants.IMQA_DUMP_INTERVAL, 2500);
        // "twenty" is not a number, so the dump size stays at 10.
        option.apply(Constants.IMQA_DUMP_SIZE_MAX, "twenty");
        option.apply(Constants.IMQA_END_DATE, "not a date");
        option.apply("imqa_unknown", "x");
        option.setUserSetting(Constants.IMQA_MPM_SERVER_URL, true);
        option.apply(Constants.IMQA_MPM_SERVER_URL, "http://elsewhere.example");

        assertFalse(option.getHttpTracing());
        assertTrue(option.getSocketTracing());
        assertEquals(2500, option.getDumpInterval());
        assertEquals(10, option.getDumpSizeMax());
        assertNull(option.getEndDate());
        assertEquals(Constants.SERVER_URL, option.getServerUrl());
        // The server URL is on the URL blacklist, so the agent's own uploads are filtered out.
        assertTrue(option.getURLBlacklist().isFilteredURL(Constants.SERVER_URL + "/api/upload"));
    }
}
