package io.ralvotro.core.monitor;

import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Samples the device CPU tick counters of /proc/stat's "cpu" line and reports each as the change
 * since the previous sample. The first sample, and any sample where the file cannot be read
 * (Android 8 and later deny it to apps), keeps usages at -1.
 */
public class CPUMonitor implements Monitor {
    private static final String TAG = "CPUMonitor";
    /**
     * Starts blank and is replaced only by a sample that was read without error.
     */
    private CPUMonitorItem oldMonitorItem = new CPUMonitorItem();

    @Override
    public MonitorItem getItem() {
        return oldMonitorItem;
    }

    @Override
    public void init() {
        oldMonitorItem.init();
    }

    @Override
    public MonitorItem monitoring() {
        CPUMonitorItem item = new CPUMonitorItem();
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
            String line;
            try {
                line = reader.readLine();
            } finally {
                reader.close();
            }
            // "cpu  4705 356 584 3699 23 23 0 0 0 0": ten counters after the label.
            String[] tokens = line == null ? new String[0] : line.trim().split("\\s+");
            if (tokens.length > 1 && tokens[0].equals("cpu")) {
                // Stops at whichever is shorter, the counters present or the item's slots; extra
                // counters are dropped.
                for (int i = 1; i < tokens.length && i <= item.items.length; i++) {
                    // A counter above Integer.MAX_VALUE throws NumberFormatException, and the
                    // whole sample is dropped.
                    item.items[i - 1] = Integer.parseInt(tokens[i]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            Logger.e("Common", LogOption.Type.CPU, TAG, String.valueOf(e));
            // After a failed read the previous sample is returned and stays the baseline for the
            // next one.
            return oldMonitorItem;
        }
        // Usages need two samples that were read. The first sample after start keeps -1.
        if (!item.isNew() && !oldMonitorItem.isNew()) {
            for (int i = 0; i < item.items.length; i++) {
                // For example, user ticks 4705 now and 4600 before give 105. A counter that was
                // not read gives -1.
                item.itemUsages[i] = item.items[i] < 0 ? -1 : item.items[i] - oldMonitorItem.items[i];
            }
        }
        oldMonitorItem = item;
        Logger.d("Common", LogOption.Type.MONITOR, TAG, item.toLogString());
        return item;
    }
}
