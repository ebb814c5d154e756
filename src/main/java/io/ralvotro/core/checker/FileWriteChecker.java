/*
 * Tests whether the app can write under its private files directory, logging every step. fileCheck
 * makes sure a dump root folder and a per-process subfolder exist under getFilesDir(), creates a
 * throwaway CheckFile inside them, then deletes it. It reads the app context from CoreContext and
 * the process name from ProcessManager, so both must be available when it is called.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.IOException;

public class FileWriteChecker {

    private static final String TAG = "FileWriteChecker";

    public static void fileCheck() {
        String appFileDir = CoreContext.getInstance().getAppContext().getFilesDir().toString();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App File Dir : " + appFileDir);

        // Example: if getFilesDir() is /app/files and the process name is main, the paths are
        // /app/files/imqa_dump, then /app/files/imqa_dump/main, then
        // /app/files/imqa_dump/main/CheckFile.
        String saveRootDirName = appFileDir + "/imqa_dump";
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA root Dir : " + saveRootDirName);
        File saveRootDir = new File(saveRootDirName);
        if (!saveRootDir.exists()) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA root Dir Make");
            // mkdir makes one directory level at a time. That is why the root is made here, before
            // the per-process folder below it.
            saveRootDir.mkdir();
        }

        String saveFileDirName = saveRootDirName + "/" + ProcessManager.getInstance().getProcessName();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File Dir : " + saveFileDirName);
        File saveDir = new File(saveFileDirName);
        if (!saveDir.exists()) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File Dir Make");
            saveDir.mkdir();
        }

        File checkFile = new File(saveFileDirName + "/" + "CheckFile");
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File : " + checkFile.getAbsolutePath());
        // If a CheckFile already exists, creation is skipped. So "File can write" is logged only
        // when this call created the file itself.
        if (!checkFile.exists()) {
            try {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Do make file");
                checkFile.createNewFile();
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "File can write" );
            } catch (IOException e) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Error during make file");
                e.printStackTrace();
            }
        }

        // The file's existence is checked again, separately from the try block. This way a
        // CheckFile left over from an earlier run is removed too, and a creation that threw skips
        // deletion.
        if (checkFile.exists()) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Do delete file");
            checkFile.delete();
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Check File removed");
        }
    }
}
