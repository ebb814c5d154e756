/*
 * Holds five per-process CPU time values, with a matching usage number for each. All values start
 * at -1 and stay there until they are set. isNew looks only at utime. toJsonString does not print
 * the stored values. It reads every "cpu MHz" entry from the CPUProcessorInfo singleton and sums
 * the utime, stime, cutime and cstime usages. That sum divided by the clock value is emitted as a
 * single "usage" figure, rounded down to two decimals. toJson and toLogString both build on that
 * string.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.dump.Resource.cpu.CPUProcessorInfo;
import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUAppMonitorItem implements MonitorItem{
    /**
     * The label order fixes the index used by each getter and setter; the accessors and init work
     * on indices 0 to 4 only.
     */
    public String[] label = {"utime","stime","cutime","cstime","starttime"};
    public long[] items = {-1,-1,-1,-1,-1,-1};
    public int[] itemUsages= {-1,-1,-1,-1,-1,-1};

    public CPUAppMonitorItem(){
        // Sets every value and usage to -1 so isNew reports true until setUtime stores a
        // non-negative value.
        init();
    }

    public long getCstime() {
        return items[3];
    }

    public int getCstimeUsage() {
        return itemUsages[3];
    }

    public long getCutime() {
        return items[2];
    }

    public int getCutimeUsage() {
        return itemUsages[2];
    }

    public long getStarttime() {
        return items[4];
    }

    public int getStarttimeUsage() {
        return itemUsages[4];
    }

    public long getStime() {
        return items[1];
    }

    public int getStimeUsage() {
        return itemUsages[1];
    }

    public long getUtime() {
        return items[0];
    }

    public int getUtimeUsage() {
        return itemUsages[0];
    }

    @Override
    public void init() {
        for(int i =0; i< label.length; i++) {
            items[i] = -1;
            itemUsages[i] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // Only utime decides newness; the other fields may be set while the item still counts as
        // new.
        if( items[0] < 0){
            return  true;
        }
        return false;
    }


    public void setCstime(long cstime) {
        items[3] = cstime;
    }

    public void setCstimeUsage(int cstimeUsage) {
        itemUsages[3] = cstimeUsage;
    }

    public void setCutime(long cutime) {
        items[2] = cutime;
    }

    public void setCutimeUsage(int cutimeUsage) {
        itemUsages[2] = cutimeUsage;
    }

    public void setStarttime(long systime) {
        items[4] = systime;
    }
    public void setStarttimeUsage(int systimeUsage) {
        itemUsages[4] = systimeUsage;
    }

    public void setStime(long stime) {
        items[1] = stime;
    }

    public void setStimeUsage(int stimeUsage) {
        itemUsages[1] = stimeUsage;
    }

    public void setUtime(long utime) {
        items[0] = utime;
    }

    public void setUtimeUsage(int utimeUsage) {
        itemUsages[0] = utimeUsage;
    }

    @Override
    public JSONArray toJsonArray() {
        //not supported
        return null;
    }

    @Override
    public JSONObject toJson() {
        // If toJsonString returns "" after an exception, parsing throws JSONException and this
        // empty object is returned instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(this.toJsonString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toJsonString() {
        String result = "";
        double cpuUsage = 0;
        int clock = 0;
        double cpu_hz = 0;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Get Process info");

            // Each map holds one processor's fields, keyed by the field names from the CPU info
            // source.
            List<Map<String, String>> cpuInfo = CPUProcessorInfo.getInstance().getCpuInfoList();

            // the last reported "cpu MHz" entry wins
            for (Map<String, String> cpu : cpuInfo){
                if(cpu.get("cpu MHz") != null){
                    String cpu_mhzString = cpu.get("cpu MHz");
                    Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", cpu_mhzString+"");
                    // A value that is not numeric throws NumberFormatException here; the outer
                    // catch then turns the whole result into "".
                    cpu_hz = Double.parseDouble((cpu.get("cpu MHz")));
                }
            }
            // With no "cpu MHz" entry, or a value of zero, the usage stays 0 and the output is
            // {"usage":0.0}.
            if( cpu_hz > 0 ) {
                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", cpu_hz+"");
                // Starttime usage is left out of the sum, and any usage still at -1 is added as
                // -1.
                clock = getUtimeUsage()+
                        getStimeUsage()+
                        getCutimeUsage()+
                        getCstimeUsage();
                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Total Clock : "+clock);

                // Example: clock 7 and cpu_hz 3000.0 give 7/3000 × 10000 = 23.33, floored to 23,
                // divided by 100 = 0.23.
                cpuUsage = Math.floor(((double)clock)/cpu_hz * 10000) / (double)100;
                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Usage : "+cpuUsage);
            }

            stringBuilder.append("\"");
            stringBuilder.append("usage");
            stringBuilder.append("\":");
            stringBuilder.append(cpuUsage);

            stringBuilder.append("}");
            result = stringBuilder.toString();
        } catch(Exception e) {
            // Any failure while reading or parsing gives an empty string rather than a partial
            // object.
            result ="";
        }
        return result;
    }

    @Override
    public String toLogString() {
        return this.toJsonString();
    }
}
