/*
 * Reads the kernel stat line of one running process of this app and exposes its fields as an array
 * of selected CPU counters, a JSON object or a JSON string. The constructor does all the reading,
 * and the other methods only read the statList it fills. When nothing could be read, statList
 * stays empty and each output falls back to "-1" values.
 */
package io.ralvotro.core.dump.Resource.cpu;

import android.app.ActivityManager;
import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUAppResource implements Resource {

    private static final String TAG = "CPUAppResource";

    /**
     * Second token of the stat line, which is the command name as the kernel prints it.
     */
    public String processAppName;
    /**
     * Stat fields after the command name, so index 0 is the state field; it stays empty until a
     * read succeeds.
     */
    public List<String> statList = new ArrayList<String>();

    public CPUAppResource() { // parsing /proc/pid/stat
        String cpuAppInfoPathName = "";

        try {
            final List<ProcessInfo> taskList = new ArrayList<ProcessInfo>();
            ActivityManager am = (ActivityManager) CoreContext.getInstance().getAppContext().
                    getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
            // A null process list ends construction early with statList still empty.
            if (tasks == null) return;
            for (ActivityManager.RunningAppProcessInfo rapi : tasks) {
                taskList.add(new ProcessInfo(rapi.processName, rapi.pid));
                Logger.d("Common", LogOption.Type.CPU, "TASK INFO", rapi.processName);
            }

            // Only the first process the system reports is read; an empty list throws here, the
            // generic catch below logs it, and statList stays empty.
            cpuAppInfoPathName = "/proc/" + taskList.get(0).pid + "/stat";
            RandomAccessFile cpuRaf = new RandomAccessFile(cpuAppInfoPathName, "r");

            String line = cpuRaf.readLine();
            // Splitting on runs of spaces puts the pid at index 0 and the command name at index 1.
            String[] longTypeToken = line.split(" +");
            List<String> appStatList = new LinkedList<String>(Arrays.asList(longTypeToken));

            // After the pid and the name are removed, 1-based stat field n sits at index n-3; for
            // example, utime, field 14, lands at 11 and starttime, field 22, at 19.
            appStatList.remove(0);
            processAppName = appStatList.remove(0);

            statList = new ArrayList<String>();
            for (String e : appStatList) {
                statList.add(e);
            }
            cpuRaf.close();

        } catch (IOException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String sStackTrace = sw.toString(); // stack trace as a string
            Logger.e("Common", LogOption.Type.CPU, TAG, sStackTrace);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String sStackTrace = sw.toString(); // stack trace as a string
            Logger.e("Common", LogOption.Type.CPU, TAG, sStackTrace);
        }
    }

    /**
     * Indices are relative to state: 11..14 are utime, stime, cutime, cstime and 19 is starttime;
     * all "-1" when nothing was read.
     */
    public String[] getCpuUsageInfo() {
        // With no data, five "-1" strings keep the array the same length as after a real read.
        if(statList.size() == 0){
            return new String[]{"-1", "-1", "-1", "-1", "-1"};
        }
        return new String[]{statList.get(11), statList.get(12), statList.get(13), statList.get(14), statList.get(19)};
    }

    /**
     * toJson and toJsonString pair label i with statList entry i.
     */
    public String[] cpuAppLabel = { // labels for the stat fields
            "state", "ppid", "pgrp", "session", "tty_nr", "tpgid", "flags", "minflt",
            "cminfltmajflt", "cmajflt", "utime", "stime", "cutime", "cstime", "priority", "nice",
            "num_threadsitrealvalue", "starttime", "vsize", "rss_", "rsslim", "startcode", "endcode",
            "startstackkstkesp", "kstkeip", "signal", "blocked", "sigignore", "sigcatch", "wchan", "nswap" };

    @Override
    public JSONObject toJson() {
        JSONObject jObject = new JSONObject();
        try {
            for (int i = 0; i < cpuAppLabel.length; i++) {
                // Every label is always written, and with an empty statList each one maps to "-1".
                String tmp = statList.size() == 0 ? "-1" : statList.get(i);
                jObject.put(cpuAppLabel[i], tmp);
            }
        } catch (JSONException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String sStackTrace = sw.toString(); // stack trace as a string
            Logger.e("Common", LogOption.Type.CPU, TAG, sStackTrace);
        }

        return jObject;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // The closing brace is added on the last label's pass, and since the labels are never
        // empty the object is always closed, as in {"state":"S",...}.
        for (int i = 0; i < cpuAppLabel.length; i++) {
            sb.append("\"");
            sb.append(cpuAppLabel[i]);
            sb.append("\":");

            // Read values are written as quoted strings, like toJson; the default is written raw.
            if (statList.size() == 0) {
                sb.append("-1");
            } else {
                sb.append("\"").append(statList.get(i)).append("\"");
            }

            if (i != cpuAppLabel.length-1) {
                sb.append(",");
            } else {
                sb.append("}");
            }
        }

        return sb.toString();
    }
}
