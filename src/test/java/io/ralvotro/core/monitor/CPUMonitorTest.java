/*
 * Checks CPUMonitor's sampling and CPUProcessorInfo's parsing against the host machine's /proc
 * files. monitoring() returns a sample whose usage fields are differences from the previous
 * sample, and the cpuinfo list holds one map per processor block, in order.
 */
package io.ralvotro.core.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.ralvotro.core.dump.Resource.cpu.CPUProcessorInfo;
import io.ralvotro.core.monitor.item.CPUMonitorItem;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CPUMonitorTest {
    @Test
    public void firstSampleHasNoUsageAndLaterOnesAreTickDeltas() {
        CPUMonitor monitor = new CPUMonitor();
        CPUMonitorItem first = (CPUMonitorItem) monitor.monitoring();
        // -1 marks that there is no earlier sample yet to take a difference from.
        assertEquals(-1, first.getUserUsage());
        // the host's /proc/stat (Linux) stands in for the device's
        assertTrue(first.getUser() >= 0);
        CPUMonitorItem second = (CPUMonitorItem) monitor.monitoring();
        assertTrue(second.getUserUsage() >= 0);
        // Usage is the tick delta between samples: idle 5000 then 5040 gives an idle usage of 40.
        assertEquals(second.getIdle() - first.getIdle(), second.getIdleUsage());
        // Compared by identity, so getItem returns the very object of the latest sample.
        assertTrue(monitor.getItem() == second);
    }

    @Test
    public void eachProcessorBlockOfCpuinfoKeepsItsOwnId() {
        // the host's /proc/cpuinfo (Linux) stands in for the device's
        List<Map<String, String>> cores = CPUProcessorInfo.getInstance().getCpuInfoList();
        assertTrue(!cores.isEmpty());
        for (int i = 0; i < cores.size(); i++) {
            // Entry i must carry processor i, so no block is merged into another or overwritten by
            // the next one.
            assertEquals(String.valueOf(i), cores.get(i).get("processor"));
        }
    }
}
