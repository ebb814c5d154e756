/*
 * Uploads crash reports and session data to the server through DataUploadTask. Endpoint URLs are
 * fixed from StateData.ServerAddress at class initialisation. Java exceptions send the report's
 * JSON through sendException. Native crashes first embed the dump file in the report as Base64 and
 * delete the file, then take the same path.
 */
package io.ralvotro.crash.common;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DataUploadTask;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.crash.session.SessionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;

public class Sender {

    /**
     * Built once when the class loads, so a later change to ServerAddress does not change these
     * URLs.
     */
    public final static String EXCEPTION_URL = StateData.ServerAddress + "/client/send/exception";
    public final static String NATIVE_EXCEPTION_URL = StateData.ServerAddress + "/client/send/exception/native";
    public final static String SESSION_URL = StateData.ServerAddress + "/client/connect";

    public static void sendException(ErrorReport data, String url) throws JSONException {
        sendException(data.makeJsonStr(), url, null);
    }

    /**
     * Native Exception 전송
     */
    public static void sendExceptionWithNative(ErrorReport data, String url, String filePath) {
        try {

            Logger.d("IMQA Crash Client", url);
            Logger.d("IMQA Crash Client", filePath);

            FileInputStream fis = new FileInputStream(filePath);
            File file = new File(filePath);

            // The buffer is sized to the whole file, so the dump is held in memory at once.
            byte fileContent[] = new byte[(int) file.length()];

            fis.read(fileContent);

            fis.close();

            // NO_WRAP keeps the Base64 text on one line inside the JSON string.
            data.NativeData = Base64.encodeToString(fileContent, Base64.NO_WRAP);
            // The dump file is deleted once its bytes are held in NativeData, before the upload
            // starts. Read and JSON errors are caught and printed, so callers get no exception.
            file.delete();
            sendException(data.makeJsonStrForNative(), url, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void sendSession(SessionInfo data, String url) throws JSONException {
        String dur = data.toJSONObject().toString();
        DataUploadTask sessionUploadTask = new DataUploadTask(CoreContext.getInstance().getAppContext(), url, dur, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Upload result messages are consumed and ignored.
                return true;
            }
        });
        sessionUploadTask.start();
    }

    public static void sendException(String jsonStr, String url, final Handler handler) throws JSONException {

        String dur = jsonStr;
        DataUploadTask sessionUploadTask = new DataUploadTask(CoreContext.getInstance().getAppContext(), url, dur, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Results are forwarded to the caller's handler only when one was given; with
                // null, nothing is reported back.
                if (handler != null)
                    handler.sendMessage(msg);
                return true;
            }
        });
        sessionUploadTask.start();
    }
}
