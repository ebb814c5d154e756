/*
 * Holds one print switch per log category and answers, through isSetLog, whether a given
 * LogOption.Type may print. Logger asks isSetLog on every call, so a public field changed at run
 * time is seen by the next call that reaches this instance. All switches start true.
 */
package io.ralvotro.core.util;

public class LogOption {

    /**
     * ALL and ALWAYS are aggregate entries; every other constant maps to exactly one switch in
     * isSetLog.
     */
    public enum Type {
        ALL, ALWAYS,
        INIT, SOCKET, RESOURCE, EVENT, RENDER, PROCESS, DATA_DUMP, DATA_UPLOAD,
        LIFE_CYCLE, ACTIVITY, CPU, MEMORY, NETWORK, STACKTRACE, STATISTICS, SYSTEM_SERVICE,
        MONITOR, FRAGMENT, OUTPUT_STREAM, INPUT_STREAM, DATABASE, ADDITIONAL_HTTP, BEHAVIOR, DUMP_SIZE, CRASH, REMOTE
    }

    /**
     * Must stay declared above the switches that copy it, since Java rejects a simple-name forward
     * reference in a field initializer; it is private and not reassigned here, so ALWAYS always
     * yields true.
     */
    private Boolean printAlways = Boolean.TRUE;

    public Boolean printSocketLog = printAlways;
    public Boolean printResourceLog = printAlways;
    public Boolean printEventLog = printAlways;
    public Boolean printRenderLog = printAlways;
    public Boolean printProcessLog = printAlways;
    public Boolean printDataDumpLog = printAlways;
    public Boolean printDataUploadLog = printAlways;
    public Boolean printLifeCycleLog = printAlways;
    public Boolean printInitLog = printAlways;
    public Boolean printActivityLog = printAlways;
    public Boolean printCpuLog = printAlways;
    public Boolean printMemoryLog = printAlways;
    public Boolean printNetworkLog = printAlways;
    public Boolean printStacktraceLog = printAlways;
    public Boolean printStatisticsLog = printAlways;
    public Boolean printSystemServiceLog = printAlways;
    public Boolean printMonitorLog = printAlways;
    public Boolean printFragmentLog = printAlways;

    public Boolean printOutputStream = printAlways;
    public Boolean printInputStream = printAlways;
    public Boolean printDatabase = printAlways;

    public Boolean printAdditionalHttp = printAlways;
    public Boolean printBehavior = printAlways;
    public Boolean printDumpSize = printAlways;


    /**
     * A primitive, unlike the Boolean switches, so it cannot be null; any Boolean switch set to
     * null makes isSetLog throw NullPointerException when it unboxes that switch.
     */
    public boolean printRemote = true;
    public Boolean printCrash = printAlways;

    public boolean isSetLog(Type type) {
        switch (type) {
            case ALL:
                // True only when every switch named here is true; printDataDumpLog and
                // printMonitorLog are not in the list, so turning either off leaves ALL true.
                // Short-circuiting stops at the first false switch.
                return !(!printInitLog || !printSocketLog || !printResourceLog || !printEventLog || !printRenderLog || !printProcessLog || !printDataUploadLog || !printLifeCycleLog || !printActivityLog || !printCpuLog || !printMemoryLog || !printNetworkLog || !printStacktraceLog || !printStatisticsLog || !printSystemServiceLog || !printFragmentLog || !printOutputStream || !printInputStream || !printDatabase || !printAdditionalHttp || !printBehavior || !printDumpSize || !printCrash || !printRemote);
            case ALWAYS:
                return printAlways;
            case INIT:
                return printInitLog;
            case SOCKET:
                return printSocketLog;
            case RESOURCE:
                return printResourceLog;
            case EVENT:
                return printEventLog;
            case RENDER:
                return printRenderLog;
            case PROCESS:
                return printProcessLog;
            case DATA_DUMP:
                return printDataDumpLog;
            case DATA_UPLOAD:
                return printDataUploadLog;
            case LIFE_CYCLE:
                return printLifeCycleLog;
            case ACTIVITY:
                return printActivityLog;
            case CPU:
                return printCpuLog;
            case MEMORY:
                return printMemoryLog;
            case NETWORK:
                return printNetworkLog;
            case STACKTRACE:
                return printStacktraceLog;
            case STATISTICS:
                return printStatisticsLog;
            case SYSTEM_SERVICE:
                return printSystemServiceLog;
            case MONITOR:
                return printMonitorLog;
            case FRAGMENT:
                return printFragmentLog;
            case OUTPUT_STREAM:
                return printOutputStream;
            case INPUT_STREAM:
                return printInputStream;
            case DATABASE:
                return printDatabase;
            case ADDITIONAL_HTTP:
                return printAdditionalHttp;
            case BEHAVIOR:
                return printBehavior;
            case DUMP_SIZE:
                return printDumpSize;
            case CRASH:
                return printCrash;
            case REMOTE:
                return printRemote;
            // Every current Type has its own case, so this branch is reached only by a constant
            // added to Type without a case, which then counts as enabled; a null type throws
            // NullPointerException at the switch.
            default:
                return true;
        }
    }

}
