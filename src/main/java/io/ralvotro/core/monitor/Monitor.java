package io.ralvotro.core.monitor;

/**
 * One sampled source. monitoring() takes a sample and returns it; getItem() is the last one kept.
 */
public interface Monitor {
    MonitorItem getItem();

    /**
     * Resets the kept item before sampling starts.
     */
    void init();

    MonitorItem monitoring();
}
