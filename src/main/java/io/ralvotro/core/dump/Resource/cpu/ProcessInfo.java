/*
 * Pairs a process name with its pid; both fields are public and mutable.
 */
package io.ralvotro.core.dump.Resource.cpu;

public class ProcessInfo {
    public int pid;
    public String processName;

    public ProcessInfo(String processName, int pid) {
        this.pid = pid;
        this.processName = processName;
    }
}
