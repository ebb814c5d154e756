/*
 * Buffers collected dump records into JSON files on local storage and hands finished files to an
 * upload task. Each process writes into its own subdirectory of a shared dump root. initDumpFile
 * opens a new timestamped file and initDumpHead writes its header, after which saveDumpData
 * appends records to that file. An ApplicationLifeCycleData record, or the agent returning to
 * foreground, rotates the file and then calls sendFile, which collects the dump files judged
 * closed across the process directories through getFileList. The name of the open file is static
 * state that getFileList reads to keep that file out of uploads.
 */
package io.ralvotro.mpm.collector;

import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.DataUploadTask;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.logs.IdentifierCollector;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class DumpFileManager {

    private final String TAG = "DumpFileManager";
    /**
     * Starts as the bare directory name. The constructor turns it into an absolute path under the
     * app's files directory, and getFileList and readDumpStream resolve paths against it.
     */
    private static String IMQA_PATH = "imqa_dump";
    private String FILE_PATH = "";
    /**
     * Name of the dump file currently being appended to, shaped as prefix_date_millis; it stays
     * empty until initDumpFile first runs.
     */
    private static String FILE_NAME = "";
    private String PROCESS_NAME = "";
    /**
     * Created eagerly at class load, so the constructor's path setup runs before any static method
     * can read IMQA_PATH; CoreContext must already hold an app context by then.
     */
    private static DumpFileManager dumpFileManager = new DumpFileManager();
    private String cachePath = "";
    /**
     * True only between writing a header and writing the first record, so that record goes out
     * without a leading comma.
     */
    private boolean isFirstData = false;

    /**
     * Constructor
     */
    private DumpFileManager(){
        // 프로그램 실행 후 최초 1번만 실행됨
        cachePath = CoreContext.getInstance().getAppContext().getFilesDir().toString();
        IMQA_PATH = cachePath + "/"+IMQA_PATH;
        // For example, a process named p gets <filesDir>/imqa_dump/p as its directory.
        FILE_PATH = IMQA_PATH + "/"+ProcessManager.getInstance().getProcessName();
        // Directories are created only when getBuildType() is false. mkdir creates a single level,
        // which is why the root is made before the process directory.
        if(!CoreContext.getInstance().getOption().getBuildType()){
            File dir = new File(IMQA_PATH);
            File dir2 = new File(FILE_PATH);
            if(!dir.exists()){
                dir.mkdir();
            }
            if(!dir2.exists()){
                dir2.mkdir();
            }
        }
    }

    /**
     * Stored Dump Data in file
     * @param dumpDatas
     */
    public synchronized boolean saveDumpData(DumpData dumpDatas){
        // Returns false without writing when getBuildType() is true or file saving is off.
        if(CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().isFileSave()){
            return false;
        }else if(dumpDatas instanceof ApplicationLifeCycleData){
            // Rotation comes before sendFile so FILE_NAME already names the new file; the file
            // just finished no longer matches it and becomes eligible for upload.
            getInstance().initDumpFile();
            sendFile();
        }else if (dumpDatas instanceof AgentLifeCycleData
                && ((AgentLifeCycleData)dumpDatas).getCycleName()== AgentLifeCycleData.AgentCycle.FOREGROUND){
            getInstance().initDumpFile();
            sendFile();
            // After rotation and the upload start, a process directory still over the limit causes
            // this record to be dropped, while the new file keeps its header.
            if(isFileSizeMax())return false;
        }else{
            // Other records only log the directory size and are dropped while that size exceeds
            // the limit.
            Logger.d("MPM",LogOption.Type.DUMP_SIZE,"Current Size",""+getFileFolderSize(new File(FILE_PATH)));
            if(isFileSizeMax())return false;
        }
        try {
            Logger.d("MPM",LogOption.Type.DATA_DUMP,"Save Dump", "save Dump File"+dumpDatas.getClass());
            JSONObject data = dumpDatas.getDumpData();

            synchronized (FILE_NAME){
                Logger.d("MPM",LogOption.Type.DATA_DUMP,"dumpdata",data.toString());
                Logger.d("MPM",LogOption.Type.DATA_DUMP,"directory path",FILE_PATH+"/"+FILE_NAME);
                File dumpFile = new File(FILE_PATH+"/"+FILE_NAME);
                // FileWriter opens in append mode, so each call adds to the end of the file
                // initDumpHead began; the file is reopened and closed for every record.
                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(dumpFile, true)));
                Logger.d("MPM",LogOption.Type.DATA_DUMP,"Data Dump Order","isFirstData : "+isFirstData);
                // Every record after the first gets a comma prefix, which keeps the data array a
                // comma-separated list.
                if(isFirstData){
                    pw.write(data.toString());
                    isFirstData = false;
                }else{
                    pw.write(","+data.toString());
                }
                pw.flush();
                pw.close();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Write exceptions are only printed, so true means the record passed the checks, not that
        // it reached the disk.
        return true;
    }

    /**
     * Get paths of the dump files to upload.
     *
     * @return Dump file paths
     */
    public static String[] getFileList() {
        ArrayList<String> fileNames = new ArrayList<String>();
        File f = new File(IMQA_PATH);
        // This value matters only for a file whose name equals FILE_NAME. While FILE_NAME is empty
        // no name matches it, so the default is never consulted.
        long time_min = System.currentTimeMillis();
        /* 데이터와 파일 관리를 동시에 하는 것을 방지하기 위해 락을 걸음*/
        synchronized (FILE_NAME){
            //*** 최초에 호출 되는 부분을 예외처리함**//
            if(!FILE_NAME.equals("")) {
                //** 열려있는 파일은 업로드하지 않게함**//
                String[] getTime = FILE_NAME.split("_");
                Calendar cal = Calendar.getInstance();
                // The third underscore-separated part of the name is its creation time in
                // milliseconds; for example, a name ending in _5000 gives time_min 5000.
                cal.setTimeInMillis(Long.parseLong(getTime[2]));
                time_min = cal.getTimeInMillis();
            }
            // Walks one level of process directories under the dump root, so files lying directly
            // in the root are skipped.
            for (File processDir : f.listFiles()) {
                if (processDir.isDirectory()) {
                    Logger.d("MPM",LogOption.Type.DATA_DUMP,"ALL PROCESS NAME",processDir.getName());
                    // In the calling process's own directory FILE_NAME identifies the open file,
                    // so -1 turns off the newest-file exclusion. For example, another process's
                    // directory holding files stamped 3000 and 6000 yields 6000, which leaves only
                    // the 3000 file eligible.
                    long newest = processDir.getName().equals(ProcessManager.getInstance().getProcessName())
                            ? -1 : newestDumpTime(processDir);
                    for (File file : processDir.listFiles()) {

                        if (file.isFile()) {
                            String rawFileName = file.getName();
                            String fileName = processDir.getName() + "/" + rawFileName;
                            Logger.d("MPM",LogOption.Type.DATA_DUMP,"ALL FILELIST NAME",fileName);
                            String[] split = rawFileName.split("_");
                            if(split[0].equals("imqa-mpm-dump")){
                                // A file is uploaded when it is not the one currently open. Older
                                // files carrying the same name also pass the timestamp test. In
                                // another process's directory the newest file is treated as open.
                                if((!rawFileName.equals(FILE_NAME)||Long.parseLong(split[2])<time_min)
                                        && Long.parseLong(split[2]) != newest){
                                    Logger.d("MPM",LogOption.Type.DATA_DUMP,"Add DUMP FILE",fileName);
                                    // Returned paths are absolute, built as
                                    // IMQA_PATH/process/file.
                                    fileNames.add(IMQA_PATH+"/"+fileName);
                                }
                            }else{
                                // A file here whose name lacks the dump prefix is deleted during
                                // the scan instead of being uploaded.
                                deleteDumpFile(file);
                            }
                        }
                    }
                }
            }
        }
        Logger.d("MPM",LogOption.Type.DATA_DUMP,"RETURN FILELIST",fileNames.toString());
        if(fileNames.size() == 0) return new String[0];
        String[] array = fileNames.toArray(new String[fileNames.size()]);
        return array;
    }

    /**
     * Returns the largest creation timestamp among the dump-prefixed files in dir, or -1 when it
     * holds none.
     */
    private static long newestDumpTime(File dir) {
        long newest = -1;
        for (File file : dir.listFiles()) {
            String[] split = file.getName().split("_");
            if (file.isFile() && split[0].equals("imqa-mpm-dump")) {
                newest = Math.max(newest, Long.parseLong(split[2]));
            }
        }
        return newest;
    }

    /**
     * Singleton pattern : Get a single instance of this class
     *
     * @return DumpFileManager instance
     */
    public static DumpFileManager getInstance() {
        return dumpFileManager;
    }

    /**
     * Creates the file named by FILE_NAME if needed, then appends the opening of the JSON
     * document: the header fields followed by an open data array, which saved records and the
     * upload footer complete.
     */
    private void initDumpHead(){
        try{
            synchronized (FILE_NAME){
                File dumpFile = new File(FILE_PATH+"/"+FILE_NAME);
                if(!dumpFile.exists()){
                    dumpFile.createNewFile();
                }

                DeviceData deviceHeader = new DeviceData();
                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(dumpFile, true)));

                /*Dump Start <Header>*/
                StringBuilder strHeader = new StringBuilder();
                strHeader.append("{");
                strHeader.append("\"launch_time\":"+"\""+ CoreContext.getInstance().getLaunchTime()+"\"");
                strHeader.append(",");
                // Unlike the other header values, dump_init_time is written as a bare number
                // rather than a quoted string.
                strHeader.append("\"dump_init_time\":"+System.currentTimeMillis());
                strHeader.append(",");
                strHeader.append("\"mpm_version\":"+"\""+CoreContext.getInstance().getMpmVersion()+"\"");
                strHeader.append(",");
                strHeader.append("\"crash_version\":"+"\""+CoreContext.getInstance().getCrashVersion()+"\"");
                strHeader.append(",");
                strHeader.append("\"core_version\":"+"\""+CoreContext.getInstance().getCoreVersion()+"\"");
                strHeader.append(",");

                strHeader.append("\"dump_interval\":"+"\""+CoreContext.getInstance().getOption().getDumpInterval()+"\"");
                strHeader.append(",");
                strHeader.append("\"package_name\":"+"\""+deviceHeader.getPackageName()+"\"");
                strHeader.append(",");
                strHeader.append("\"process_name\":"+"\""+deviceHeader.getProcessName()+"\"");
                strHeader.append(",");
                strHeader.append("\"project_key\":"+"\""+deviceHeader.getProjectKey()+"\"");
                strHeader.append(",");
                strHeader.append("\"custom_user_id\":{\"id\":\""+IdentifierCollector.getCustomUserId()+"\"");
                strHeader.append(",");
                strHeader.append("\"name\":\""+IdentifierCollector.getCustomUserName()+"\"");
                strHeader.append(",");
                strHeader.append("\"email\":\""+IdentifierCollector.getCustomUserMail()+"\"}");
                strHeader.append(",");
                strHeader.append("\"device_info\":{\"os\":\""+deviceHeader.getDeviceOs()+"\"");
                strHeader.append(",");
                strHeader.append("\"app\":\""+deviceHeader.getAppVersion()+"\"");
                strHeader.append(",");
                strHeader.append("\"device\":\""+deviceHeader.getDeviceModel()+"\"");
                strHeader.append(",");
                strHeader.append("\"brand\":\""+deviceHeader.getDeviceBrand()+"\"");
                strHeader.append(",");
                strHeader.append("\"carrier\":\""+deviceHeader.getCarrierName()+"\"");
                strHeader.append(",");
                strHeader.append("\"uuid\":\""+deviceHeader.getDevicesUUID()+"\"}");
                strHeader.append(",");

                strHeader.append("\"data\":[");

                //** DUMP HEADER JSON 데이터 입력**//
                pw.write(strHeader.toString());
                // Set after the header is written so the next saveDumpData call omits its leading
                // comma.
                isFirstData = true;
                pw.flush();
                pw.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public String getFilePath(){
        return FILE_PATH;
    }

    /**
     * Get Dump file stream for send
     *
     * @param fileName
     * @return File stream
     * @throws FileNotFoundException
     */
    public static FileInputStream readDumpStream(String fileName) throws FileNotFoundException {
        // fileName is resolved relative to the dump root, so it must include the process
        // subdirectory, as in process/file.
        return new FileInputStream(new File(IMQA_PATH+"/"+fileName));
    }

    public static void sendFile() {
        // Only the package process uploads. Other processes keep their files until this process
        // scans their directories.
        if(ProcessManager.getInstance().isPackageProcess()){
            String url = CoreContext.getInstance().getOption().getServerUrl();

            // Removes one trailing slash, so a base URL with or without a final / both end up as
            // base/api/upload.
            int index = url.lastIndexOf("/");
            if (index == url.length()-1) {
                url = url.substring(0,url.length()-1);
            }
            url += "/api/upload";

            // getFileList runs at call time, so the list of files is fixed before the task starts.
            new DataUploadTask(IMQAMpmAgent.getInstance().getContext(), url, getFileList(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // A what of 0 deletes the file whose path arrives in msg.obj. Any other value
                    // leaves the file on disk, where the next getFileList finds it again.
                    if (msg.what == 0) {
                        deleteDumpFile((String)msg.obj);
                    }
                    return true;
                }
            }).setFooter("]}").start();
        }

    }

    /**
     * Each call starts a new file, so records saved afterwards go to it and earlier files become
     * eligible for upload.
     */
    public synchronized void initDumpFile(){
        if(!CoreContext.getInstance().getOption().getBuildType()){
            synchronized (FILE_NAME){
                Logger.d("MPM",LogOption.Type.DATA_DUMP,"DumpFileManager","initDumpFile");
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // The name is the prefix, then year, month and day run together without padding,
                // then the millisecond timestamp, joined by underscores. getFileList and
                // newestDumpTime rely on the timestamp being the third part.
                FILE_NAME = "imqa-mpm-dump_" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1)
                        + cal.get(Calendar.DAY_OF_MONTH) + "_" + cal.getTimeInMillis();
                Logger.d("MPM",LogOption.Type.DATA_DUMP,"FILENAME",FILE_NAME);
                initDumpHead();
            }
        }
    }

    public static void deleteDumpFile(String fileName){
        File file = new File(fileName);
        if(file.delete()){
            Logger.d("MPM",LogOption.Type.DATA_DUMP,"File delete","파일 지우기 성공");
        }else{
            Logger.d("MPM",LogOption.Type.DATA_DUMP,"File delete","파일 지우기 실패");
        }
    }

    public static void deleteDumpFile(File file){
        if(file.delete()){
            Logger.d("MPM",LogOption.Type.DATA_DUMP,"File delete","파일 지우기 성공");
        }else{
            Logger.d("MPM",LogOption.Type.DATA_DUMP,"File delete","파일 지우기 실패");
        }
    }

    /*********** 용량 관련 Start ***********/
    /**
     * 용량 계산
     */
    private long getFileFolderSize(File dir) {
        // Sums file lengths recursively, so files in nested directories count toward the total.
        long size = 0;
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    size += file.length();
                } else
                    size += getFileFolderSize(file);
            }
        } else if (dir.isFile()) {
            size += dir.length();
        }
        return size;
    }

    public boolean isFileSizeMax(){
        boolean returnValue = false;
        long total = getFileFolderSize(new File(FILE_PATH));
        // Integer division truncates to whole megabytes, so the limit trips only at max+1 MB. With
        // max 5, 6,291,455 bytes gives 5 and passes, while 6,291,456 gives 6 and exceeds. Only
        // this process's directory is measured.
        long total_MB = total / 1024 /1024;
        long max  = CoreContext.getInstance().getOption().getDumpSizeMax();
        if(total_MB > max){
            returnValue = true;
        }
        return returnValue;
    }

    /*********** 용량 관련 End ***********/

}
