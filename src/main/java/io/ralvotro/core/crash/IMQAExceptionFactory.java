/*
 * Assembles a crash report for upload. createErrorReport fills the report header with device, app
 * and time fields through setHeader, then builds the error body with createSendData.
 * createSendData first gathers device state, every thread's stack, CPU and memory figures and the
 * event path through setCommonData, then adds the crashing throwable's parsed call stack. Device
 * and memory objects are created fresh in each call, so a report reflects the moment it is built.
 * The CPU figure needs the monitoring thread to already hold a CPU monitor item.
 */
package io.ralvotro.core.crash;

import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.crash.data.CallStackData;
import io.ralvotro.core.crash.data.IMQAErrorData;
import io.ralvotro.core.crash.data.IMQAReportData;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.eventpath.EventPathManager;
import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.util.UnitCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@Deprecated
public class IMQAExceptionFactory {

    public static IMQAReportData createErrorReport(Throwable throwable, String crashType) {
        IMQAReportData reportData = new IMQAReportData();
        // setHeader fills and returns the same object it is given, so the reassignment keeps the
        // same reference.
        reportData = setHeader(reportData);
        reportData.errorData = createSendData(throwable, crashType, CoreContext.getInstance().getAppContext());
        return reportData;
    }

    /**
     * The call stack text is parsed into error name, class, line and activity; the tag carries
     * crashType unchanged and rank is always 0.
     */
    public static IMQAErrorData createSendData(Throwable throwable, String crashType, Context context) {
        IMQAErrorData sendData = new IMQAErrorData ();
        sendData = setCommonData(sendData, context);

        String callStack = IMQACrashCallstack.getCallStack(throwable);
        // Parsing takes both the throwable and its text form, so the two must come from the same
        // throwable.
        CallStackData callStackData = IMQACrashCallstack.ParseStackTrace(throwable, callStack);

        sendData.errorName = callStackData.errorName;
        sendData.errorClassName = callStackData.className;
        sendData.lineNum = callStackData.lineNum;
        sendData.lastActivity = callStackData.activityName;
        sendData.crashCallstack = callStack;
        sendData.tag = crashType;
        sendData.rank = 0;

        return sendData;

    }

    public static IMQAErrorData setCommonData(IMQAErrorData errorData, Context context) {

        // Dump stack tracing objects through this function
        ThreadTraceResource threadTraceResource = new ThreadTraceResource();

        // all_callstack : Accept the call stack of all threads
        HashMap<String, List<StackTraceElement>> traceHashMap  =  threadTraceResource.getAllThreadTracing();
        // Each key of the thread trace map becomes one entry in all_callstack, mapping that key to
        // its frames joined into a single string.
        Set<String> nameSet = traceHashMap.keySet();
        HashMap<String, String> callstackHashMap= new HashMap<String, String>();
        for (String name: nameSet) {
            StringBuilder callstack = new StringBuilder();
            List<StackTraceElement> list = traceHashMap.get(name);
            for(StackTraceElement tmp : list){
                callstack.append(tmp);
                // The Java literal here is the four characters backslash, n, backslash, t, so
                // frames are separated by that escape text rather than a real newline and tab, and
                // the last frame is followed by it too.
                callstack.append("\\n\\t");
            }
            callstackHashMap.put(name,callstack.toString());
        }

        DeviceData deviceData = new DeviceData();

        errorData.all_callstack = callstackHashMap;

        errorData.gpson       = deviceData.getGps()?1:0;
        errorData.wifion      = deviceData.getWiFiNetwork()?1:0;
        errorData.mobileon    = deviceData.getMobileNetwork()?1:0;
        errorData.scrwidth    = deviceData.getWidthScreenSize();
        errorData.scrheight   = deviceData.getHeightScreenSize();
        errorData.batterylevel  = deviceData.getBatteryLevel();
        // Available external storage is converted from bytes to megabytes before storing.
        errorData.availsdcard = UnitCalculator.byteToMegaByte(deviceData.getAvailableExternalMemorySize());
        errorData.rooted = deviceData.isRooted()?1:0;

        //cpu usage
        CPUMonitorItem cpuMonitorItem = (CPUMonitorItem) MonitoringThread.getInstance().getMonitorItem(CPUMonitor.class.getSimpleName());
        // The denominator sums the user, nice, system and idle values from the CPU monitor item.
        float deltaCpuTime = Integer.valueOf(cpuMonitorItem.getUserUsage()) + Integer.valueOf(cpuMonitorItem.getNiceUsage()) + Integer.valueOf(cpuMonitorItem.getSystemUsage()) + Integer.valueOf(cpuMonitorItem.getIdleUsage());
        // Only user time counts as usage: with user 30, nice 0, system 20 and idle 50 the total is
        // 100 and cpuusage is 30 / 100 * 100 = 30. If all four are 0, float 0/0 gives NaN and the
        // int cast yields 0.
        errorData.cpuusage = (int)(Integer.valueOf(cpuMonitorItem.getUserUsage()) / deltaCpuTime * 100);

        //memory resource
        MemoryResource mem  = new MemoryResource();
        errorData.appmemtotal = UnitCalculator.byteToMegaByte(mem.getTotalMemory());
        errorData.appmemfree  = UnitCalculator.byteToMegaByte(mem.getFreeMemory());
        errorData.appmemmax = UnitCalculator.byteToMegaByte(mem.getMaxMemory());
        errorData.appmemalloc = UnitCalculator.byteToMegaByte(mem.getAllocMemory());
        // Boolean device flags here and above are stored as 1 or 0.
        errorData.sysmemlow = mem.isLowMemory()?1:0;
        errorData.xdpi = deviceData.getXDPI();
        errorData.ydpi = deviceData.getYDPI();
        errorData.scrorientation = deviceData.getOrientation();

        //event path
        errorData.eventpaths = EventPathManager.getInstance().getEventPathList();

        return errorData;
    }

    public static IMQAReportData setHeader(IMQAReportData reportData){
        DeviceData deviceData = new DeviceData();
        MemoryResource mem = new MemoryResource();

        // The current instant is formatted as UTC in yyyy-MM-dd HH:mm:ss form, so datetime does
        // not depend on the device time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date date = calendar.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String dateString = dateFormat.format(date);

        // boottime receives the current epoch milliseconds at the time the header is built.
        reportData.boottime     = System.currentTimeMillis();
        // imqaVersion and appversion both receive the same fixed string rather than values read
        // from the device.
        reportData.imqaVersion     = "2.20.0";
        reportData.uuid    = deviceData.getDevicesUUID();
        // The project key comes from the global core options, so the core context must be set up
        // before a report is built.
        reportData.projectKey  = CoreContext.getInstance().getOption().getIMQAKey();
        reportData.datetime     = dateString;
        reportData.appversion   = "2.20.0";
        reportData.osversion    = deviceData.getDeviceOs();
        reportData.device       = deviceData.getDeviceModel();
        reportData.kernelversion = deviceData.getKernelVersion();
        reportData.locale       = deviceData.getLocale();
        reportData.carrier      = deviceData.getCarrierName();
        reportData.stage        = deviceData.getBuildType();
        reportData.build_id     = deviceData.getApplicationId();
        reportData.version_code = deviceData.getVersionCode();
        reportData.version_name = deviceData.getVersionName();
        reportData.architecture = deviceData.getArchitecture();
        reportData.rooted       = deviceData.isRooted()?1:0;
        reportData.sysmemlow    = mem.isLowMemory()?1:0;
        reportData.manufacturer = deviceData.getManufacturer();

        return reportData;
    }

}
