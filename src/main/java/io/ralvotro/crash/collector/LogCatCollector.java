/*
 * Dumps the device log by running logcat and returns its last StateData.LogLine lines, each ending
 * in a newline. It returns an empty string when the read-logs flag is "FALSE" or the process
 * cannot start.
 */
package io.ralvotro.crash.collector;

import android.content.Context;

import io.ralvotro.crash.common.StateData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LogCatCollector {

    public static final String getLog(Context context){

        if(StateData.hasReadLogsPermission.equals("FALSE")){
            return "";
        }

        Process process = null;
        BufferedReader bufferedReader = null;

        StringBuilder command = new StringBuilder().append("logcat");
        // -d makes logcat print the current buffer and exit, so the read loop below ends.
        command.append(" -d");
        command.append(" -v").append(" time");
        command.append(" tags").append(" *:V");

        try {
            process = Runtime.getRuntime().exec(command.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> lines = new ArrayList<>();

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str;
            while((str = bufferedReader.readLine()) != null){
                lines.add(str);
            }

            bufferedReader.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // Keeps only the tail: 500 lines with LogLine 100 gives start 400. With fewer lines than
        // LogLine, start is 0 and all lines are kept. A read error keeps whatever lines arrived
        // before it.
        int start = Math.max(0,lines.size() - StateData.LogLine);

        for(int index = start ; index < lines.size() ; index++){
            stringBuilder.append(lines.get(index)).append("\n");
        }

        return stringBuilder.toString();
    }


}
