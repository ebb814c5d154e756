package io.ralvotro.mpm.collector;

import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.behavior.BehaviorData;
import io.ralvotro.core.dump.DataUploadTask;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The screens the user went through in this run, one behavior record per screen change, kept in
 * files/imqa_behavior/&lt;process&gt; (outside imqa_dump, whose cleanup deletes foreign files).
 * Records are comma-joined; the upload wraps them as {"type":"behavior",...,"data":[...]}.
 */
public class BehaviorFileManager {
    /**
     * Created on first use, and the constructor needs the app context, so CoreContext must hold
     * one by the first getInstance() call.
     */
    private static BehaviorFileManager behaviorFileManager;
    private final File dir;
    private final File file;
    private BehaviorData currentBehavior = null;
    private int depth = 0;

    private BehaviorFileManager() {
        dir = new File(CoreContext.getInstance().getAppContext().getFilesDir(), "imqa_behavior");
        // One file per process name, so processes of the same app never append to each other's
        // file.
        file = new File(dir, new DeviceData().getProcessName());
    }

    public static synchronized BehaviorFileManager getInstance() {
        if (behaviorFileManager == null) {
            behaviorFileManager = new BehaviorFileManager();
        }
        return behaviorFileManager;
    }

    /**
     * Depth of the next screen: how many screens were recorded before it in this run.
     */
    public synchronized int currentDepth() {
        return depth;
    }

    public synchronized BehaviorData getCurrentBehavior() {
        return currentBehavior;
    }

    /**
     * Starts an empty record for a new run.
     */
    public synchronized void initBehaviorFile() {
        dir.mkdirs();
        // Records that sendFile() has not yet moved aside are lost here.
        file.delete();
        currentBehavior = null;
        depth = 0;
    }

    public synchronized void saveBehaviorData(BehaviorData data) {
        // Build type true turns collection off: nothing is written and depth stays as it is.
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        dir.mkdirs();
        try {
            // Only the first record goes without a leading comma. Two records give "{a},{b}",
            // which becomes a JSON array once the upload adds "[" and "]".
            boolean first = !file.exists() || file.length() == 0;
            FileWriter writer = new FileWriter(file, true);
            writer.write((first ? "" : ",") + data.getDumpData().toString());
            writer.close();
            // Depth and the current behavior advance only after a successful write.
            currentBehavior = data;
            depth++;
        } catch (IOException e) {
            Logger.e("MPM", LogOption.Type.BEHAVIOR, "BehaviorFileManager", String.valueOf(e));
        }
    }

    /**
     * Uploads the previous run's records to {server}/api/upload. The file is moved aside first, so
     * a new run can start at once; the moved file is deleted once it was sent (or when failed
     * uploads are not kept).
     */
    public synchronized void sendFile() {
        if (!file.exists() || file.length() == 0) {
            return;
        }
        // The timestamp in the name keeps an earlier .sending file that is still waiting from
        // being overwritten.
        File sending = new File(dir, file.getName() + "_" + System.currentTimeMillis() + ".sending");
        // If the rename fails, the records stay in place and go out with the next call.
        if (!file.renameTo(sending)) {
            return;
        }
        String url = CoreContext.getInstance().getOption().getServerUrl();
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        DeviceData device = new DeviceData();
        String header = "{\"type\":\"behavior\",\"project_key\":\"" + CoreContext.getInstance().getProjectKey()
                + "\",\"uuid\":\"" + device.getDevicesUUID() + "\",\"process_name\":\"" + device.getProcessName() + "\",\"data\":[";
        new DataUploadTask(CoreContext.getInstance().getAppContext(), url + "/api/upload", new String[]{sending.getPath()},
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Deletes the file whose path the upload task reports back in msg.obj.
                        new File((String) msg.obj).delete();
                        return true;
                    }
                }).setHeader(header).setFooter("]}").start();
    }
}
