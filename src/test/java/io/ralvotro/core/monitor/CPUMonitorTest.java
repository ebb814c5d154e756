package io.ralvotro.core.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.ralvotro.core.monitor.item.CPUMonitorItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CPUMonitorTest {
    @Test
    public void firstSampleHasNoUsageAndLaterOnesAreTickDeltas() {
        CPUMonitor monitor = new CPUMonitor();
        // The first sample has no earlier tick counts to subtract, so its usage is -1.
        CPUMonitorItem first = (CPUMonitorItem) monitor.monitoring();
        assertEquals(-1, first.getUserUsage());
        // the host's /proc/stat (Linux) stands in for the device's
        assertTrue(first.getUser() >= 0);
        CPUMonitorItem second = (CPUMonitorItem) monitor.monitoring();
        assertTrue(second.getUserUsage() >= 0);
        // Usage is the rise in the cumulative tick counts between two samples.
        assertEquals(second.getIdle() - first.getIdle(), second.getIdleUsage());
        // getItem hands back the latest sample itself, not a copy.
        assertTrue(monitor.getItem() == second);
    }
}
