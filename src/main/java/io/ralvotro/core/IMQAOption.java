/*
 * Holds every setting of one agent run in plain fields with their defaults. apply takes a key and
 * a loosely typed value, turns the value into both a string and a boolean, and applyParsed stores
 * whichever form the key needs, parsing numbers and dates from the string. Keys marked through
 * setUserSetting make apply skip them, so a value set in code stays in place over later sources.
 * The list and log option getters return the stored objects themselves, so a caller that changes
 * one changes this option.
 */
package io.ralvotro.core;

import io.ralvotro.core.http.URLBlacklist;
import io.ralvotro.core.network.AccessPoint;
import io.ralvotro.core.util.Constants;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.OSProhibitList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Settings of one agent run. Defaults collect everything except raw sockets; build type true turns
 * all collection off.
 */
public class IMQAOption {
    /**
     * apply has no case for this, so only setBuildType changes it.
     */
    private boolean buildType = false;
    private boolean printLog = false;
    private boolean printCrashLog = false;
    private String projectKey = Constants.PROJECT_KEY;
    private String serverUrl = Constants.SERVER_URL;
    private String crashServerUrl = Constants.CRASH_SERVER_URL;
    private boolean forceHttps = false;
    private boolean keepFileAtUploadFail = true;
    private boolean fileSave = true;
    private String uploadType = Constants.HTTP;
    private long dumpInterval = 1000;
    private long dumpSizeMax = 10;
    private int maximumEventCount = 10000;
    private boolean lifecycleTracing = true;
    private boolean fragmentLifecycleTracing = true;
    private boolean eventTracing = true;
    private boolean httpTracing = true;
    private boolean httpAddon = false;
    private boolean socketTracing = false;
    private boolean resourceTracing = true;
    private boolean webViewHttp = true;
    private boolean crashCollect = true;
    private boolean networkParams = false;
    private boolean remoteConfig = false;
    private int remoteTimeout = 3000;
    /**
     * Null means no value was given, and keeping it boxed lets callers tell that apart from 0.
     */
    private Integer randomCollect = null;
    /**
     * Stays null until IMQA_END_DATE is applied.
     */
    private Date endDate = null;
    /**
     * None of these lists, nor the log option, has an apply key; they change only through the
     * objects their getters return.
     */
    private List<Integer> osVersionLimitList = new ArrayList<>();
    private OSProhibitList osProhibitVersionLimitList = new OSProhibitList();
    private List<String> appVersionLimitList = new ArrayList<>();
    private List<AccessPoint> wifiLimitList = new ArrayList<>();
    private LogOption logOption = new LogOption();
    /**
     * Keys the app set in code; service (manifest) and remote settings leave these alone.
     */
    private Set<String> userSettings = new HashSet<>();

    /**
     * Applies one setting named by its Constants key. Values may be Boolean, Number or String (as
     * manifest meta-data and remote JSON give them); a key this option does not know is ignored,
     * and so is a key the app already set in code.
     */
    public void apply(String key, Object value) {
        // The null check has to come before String.valueOf, which would otherwise turn null into
        // the text "null" and store that in string settings.
        if (value == null || userSettings.contains(key)) {
            return;
        }
        // Each value is converted both ways once, and applyParsed uses the form its key needs:
        // Integer 3000 gives "3000" and false, and the meta-data string "true" gives "true" and
        // true.
        String s = String.valueOf(value);
        // Boolean.parseBoolean is true only for "true" in any letter case, so 1 or "yes" set a
        // boolean setting to false.
        boolean b = value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(s);
        try {
            applyParsed(key, s, b);
        } catch (NumberFormatException | ParseException ignored) {
            // An unreadable number or date leaves that setting as it was.
        }
    }

    /**
     * Only the date case throws the checked ParseException, and NumberFormatException is
     * unchecked; apply catches both.
     */
    private void applyParsed(String key, String s, boolean b) throws ParseException {
        // A String switch compares with equals, so key must not be null: switching on null throws
        // NullPointerException, which apply does not catch.
        switch (key) {
            case Constants.IMQA_PROJECT_KEY: projectKey = s; break;
            case Constants.IMQA_MPM_SERVER_URL: serverUrl = s; break;
            case Constants.IMQA_CRASH_SERVER_URL: crashServerUrl = s; break;
            case Constants.IMQA_FORCE_HTTPS: forceHttps = b; break;
            case Constants.IMQA_KEEP_FILE_ON_FAIL: keepFileAtUploadFail = b; break;
            case Constants.IMQA_FILE_SAVE: fileSave = b; break;
            // Stored as given, with no check against the known upload types.
            case Constants.IMQA_UPLOAD_TYPE: uploadType = s; break;
            // Long.parseLong accepts only an integer string: "1500" sets 1500, while "1500.0" or "
            // 1500" throws, and the earlier value stays.
            case Constants.IMQA_DUMP_INTERVAL: dumpInterval = Long.parseLong(s); break;
            case Constants.IMQA_DUMP_SIZE_MAX: dumpSizeMax = Long.parseLong(s); break;
            case Constants.IMQA_MAXIMUM_EVENT_COUNT: maximumEventCount = Integer.parseInt(s); break;
            case Constants.IMQA_PRINT_LOG: printLog = b; break;
            case Constants.IMQA_PRINT_CRASH_LOG: printCrashLog = b; break;
            case Constants.IMQA_LIFECYCLE_TRACING: lifecycleTracing = b; break;
            case Constants.IMQA_FRAGMENT_LIFECYCLE_TRACING: fragmentLifecycleTracing = b; break;
            case Constants.IMQA_EVENT_TRACING: eventTracing = b; break;
            case Constants.IMQA_HTTP_TRACING: httpTracing = b; break;
            case Constants.IMQA_HTTP_ADDON: httpAddon = b; break;
            case Constants.IMQA_SOCKET_TRACING: socketTracing = b; break;
            case Constants.IMQA_RESOURCE_TRACING: resourceTracing = b; break;
            case Constants.IMQA_WEBVIEW_HTTP: webViewHttp = b; break;
            case Constants.IMQA_CRASH_COLLECT: crashCollect = b; break;
            case Constants.IMQA_NETWORK_PARAMS: networkParams = b; break;
            case Constants.IMQA_REMOTE_CONFIG: remoteConfig = b; break;
            case Constants.IMQA_REMOTE_TIMEOUT: remoteTimeout = Integer.parseInt(s); break;
            // "abc" throws here, so randomCollect keeps its previous value, null if none was set.
            case Constants.IMQA_RANDOM_COLLECT: randomCollect = Integer.parseInt(s); break;
            // A new SimpleDateFormat per call, in the default time zone and lenient by default, so
            // an out-of-range month rolls into the next year rather than throwing, and text after
            // the date is ignored.
            case Constants.IMQA_END_DATE: endDate = new SimpleDateFormat("yyyy-MM-dd").parse(s); break;
            // Unknown keys land here and change nothing.
            default:
                break;
        }
    }

    public List<String> getAppVersionLimitList() { return appVersionLimitList; }

    public boolean getBuildType() { return buildType; }

    public boolean getCrashCollect() { return crashCollect; }

    public String getCrashServerUrl() { return crashServerUrl; }

    public long getDumpInterval() { return dumpInterval; }

    public long getDumpSizeMax() { return dumpSizeMax; }

    public Date getEndDate() { return endDate; }

    public boolean getEventTracing() { return eventTracing; }

    public boolean getFragmentLifecycleTracing() { return fragmentLifecycleTracing; }

    public boolean getHttpTracing() { return httpTracing; }

    /**
     * The key sent with crash reports is the project key.
     */
    public String getIMQAKey() { return projectKey; }

    /**
     * The crash report endpoint base, the same setting as getCrashServerUrl.
     */
    public String getImqaCrashServer() { return crashServerUrl; }

    public boolean getKeepFileAtUploadFail() { return keepFileAtUploadFail; }

    public boolean getLifecycleTracing() { return lifecycleTracing; }

    public LogOption getLogOption() { return logOption; }

    public int getMaximumEventCount() { return maximumEventCount; }

    public boolean getNetworkParams() { return networkParams; }

    public OSProhibitList getOSProhibitVersionLimitList() { return osProhibitVersionLimitList; }

    public List<Integer> getOSVersionLimitList() { return osVersionLimitList; }

    public boolean getPrintLog() { return printLog; }

    public String getProjectKey() { return projectKey; }

    public Integer getRandomCollect() { return randomCollect; }

    public boolean getRemoteConfig() { return remoteConfig; }

    public int getRemoteTimeout() { return remoteTimeout; }

    public boolean getResourceTracing() { return resourceTracing; }

    public String getServerUrl() { return serverUrl; }

    public boolean getSocketTracing() { return socketTracing; }

    /**
     * The agent's own collection hosts, so its uploads are never recorded as app traffic.
     */
    public URLBlacklist getURLBlacklist() { return new URLBlacklist(serverUrl, crashServerUrl); }

    public String getUploadType() { return uploadType; }

    public boolean getWebViewHttp() { return webViewHttp; }

    public List<AccessPoint> getWifiLimitList() { return wifiLimitList; }

    public boolean isFileSave() { return fileSave; }

    public boolean isForceHttps() { return forceHttps; }

    public boolean isHttpAddon() { return httpAddon; }

    public boolean isSetPrintCrashLog() { return printCrashLog; }

    /**
     * These direct setters do not go through apply and do not mark the key in userSettings;
     * setUserSetting does that on its own.
     */
    public void setBuildType(boolean buildType) { this.buildType = buildType; }

    public void setPrintLog(boolean printLog) { this.printLog = printLog; }

    public void setProjectKey(String projectKey) { this.projectKey = projectKey; }

    /**
     * A marked key makes apply ignore it from then on, and unmarking lets manifest or remote
     * values through again. Marking twice changes nothing, because the set holds each key once.
     */
    public void setUserSetting(String key, boolean set) {
        if (set) {
            userSettings.add(key);
        } else {
            userSettings.remove(key);
        }
    }
}
