/*
 * Parses /proc/cpuinfo once into one key-value map per processor block, kept by a shared instance,
 * and offers static helpers that count cores and read each core's current clock. The private
 * constructor does the parsing when the class is initialised, and getCpuInfoList returns the
 * result. If the file can't be opened or read, the error is logged and the list stays empty.
 */
package io.ralvotro.core.dump.Resource.cpu;

import android.os.Build;
import android.util.Pair;

import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class CPUProcessorInfo {
    private static CPUProcessorInfo cpuProcessorInfo = new CPUProcessorInfo();

    /**
     * One map per processor block, in file order; keys are cpuinfo field names and values are
     * their trimmed text.
     */
    private ArrayList<Map<String, String>> cpuInfoList;

    private CPUProcessorInfo() {
        cpuInfoList = new ArrayList<Map<String, String>>();
        try {
            RandomAccessFile cpuRaf = new RandomAccessFile("/proc/cpuinfo", "r");
            StringBuilder cpuSb = new StringBuilder();
            String line;
            while ((line = cpuRaf.readLine()) != null) {
                cpuSb.append(line + "\n");
            }
            // Splitting on runs of newlines drops blank lines, so blocks are told apart only by
            // their "processor" lines.
            List<String> cpuTypeToken = new LinkedList<String>(Arrays.asList(cpuSb.toString().split("\n+")));

            boolean init = true;
            Map<String, String> cpuInfo = new HashMap<String, String>();
            for (String token : cpuTypeToken) {
                // Only the text before the first colon and between the first and second colons is
                // used; a line with nothing after its colon, such as "flags:", splits into one
                // part and gets "false".
                List<String> row = new ArrayList<String>(Arrays.asList(token.split(":")));

                row.set(0, row.get(0).trim());

                if (row.size() > 1) {
                    row.set(1, row.get(1).trim());
                } else {
                    row.add("false");
                }

                // A "processor" line past the first closes the block before it, and starts the
                // next block's map with its own id.
                if (!init && row.get(0).equals("processor")) {
                    cpuInfoList.add(cpuInfo);
                    cpuInfo = new HashMap<String, String>();
                }
                // Within a block a repeated key keeps its last value, and every line before the
                // second "processor" line, including any ahead of the first, goes into the first
                // map.
                cpuInfo.put(row.get(0), row.get(1));
                init = false;
            }
            // Adds the last block, which also takes any lines after the final "processor" line,
            // such as hardware fields.
            if (cpuInfo.size() > 0) {
                cpuInfoList.add(cpuInfo);
            }

            cpuRaf.close();
        } catch (IOException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String sStackTrace = sw.toString(); // stack trace as a string
            Logger.e("CPUProcessorInfo",sStackTrace);
        }
    }


        /**
         * Builds a "Cores" count entry followed by one "Core n" entry per core holding that core's
         * frequency text.
         */
        private static ArrayList<Pair<String, String>> getCoresInfo() {
            ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
            final int cores = getNumberOfCores();
            list.add(new Pair("Cores", String.valueOf(cores)));
            for (int core = 0; core < cores; ++core) {
                list.add(new Pair("Core " + core, tryToGetCurrentFreq(core)));
            }

            return list;
        }

        public static CPUProcessorInfo getInstance() {
            if (cpuProcessorInfo == null) cpuProcessorInfo = new CPUProcessorInfo();

            return cpuProcessorInfo;
        }

        private static int getNumberOfCores() {
            // From API 17 the runtime's processor count is used; older versions count the sysfs
            // cpu directories instead.
            if(Build.VERSION.SDK_INT >= 17) {
                return Runtime.getRuntime().availableProcessors();
            }
            else {
                return getNumCoresOldPhones();
            }
        }

        private static int getNumCoresOldPhones() {
            try {
                return new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        // Pattern.matches needs the whole name to match, so cpu0 counts but
                        // cpufreq and cpuidle don't.
                        if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
                            return true;
                        }
                        return false;
                    }
                }).length;
            }catch(Exception e) {
                // Any failure, including listFiles giving null, falls back to one core.
                return 1;
            }
        }

        private static String tryToGetCurrentFreq(int coreNum) {
            String kCpuFreqPathTemplate = "/sys/devices/system/cpu/cpu%d/cpufreq/scaling_cur_freq";
            String path = String.format(Locale.US, kCpuFreqPathTemplate, coreNum);
            try {
                RandomAccessFile raf = new RandomAccessFile(path, "r");
                // The sysfs value is in kHz, and integer division gives whole MHz, so 1804800
                // becomes "1804MHz".
                long freq = Long.parseLong(raf.readLine());
                raf.close();
                return (freq / 1000) + "MHz";
            } catch(FileNotFoundException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String sStackTrace = sw.toString(); // stack trace as a string
                Logger.e("CPUProcessorInfo",sStackTrace);
            } catch (IOException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String sStackTrace = sw.toString(); // stack trace as a string
                Logger.e("CPUProcessorInfo",sStackTrace);
            }
            // Reached only after a logged open or read failure, so "Stopped" marks a core whose
            // frequency file could not be read.
            return "Stopped";
        }

    public ArrayList<Map<String, String>> getCpuInfoList() {
        return cpuInfoList;
    }
}
