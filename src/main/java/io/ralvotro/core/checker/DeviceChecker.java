/*
 * Writes a diagnostic report of the host device and app to the log. deviceCheck creates one
 * DeviceData and logs its properties one per line, each on the "Common" channel with the ALWAYS
 * option and this class's TAG. The class keeps no state, so each call works from a new DeviceData
 * instance.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class DeviceChecker {

    public static final String TAG = "DeviceChecker";

    public static void deviceCheck() {
        // This single instance feeds every log line below, so all values in one report come from
        // the same object. The getters run in the order listed, which is also the order of the
        // lines in the log.
        DeviceData data = new DeviceData();

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Process Name: " + data.getProcessName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Package Name: " + data.getPackageName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Application ID: " + data.getApplicationId());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App Version: " + data.getAppVersion());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "OS Version: " + data.getDeviceOs());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Kernel Version: " + data.getKernelVersion());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Locale: " + data.getLocale());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Carrier: " + data.getCarrierName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Build Type: " + data.getBuildType());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Application Class: " + data.getApplicationClassName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Version Code: " + data.getVersionCode());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Version Name: " + data.getVersionName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "CPU Architecture: " + data.getArchitecture());
        // Paired values share one line as "x, y". For example, an X DPI of 420 and a Y DPI of 420
        // log as "X, Y DPI: 420, 420".
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "X, Y DPI: " + data.getXDPI() + ", " + data.getYDPI());
        // Width comes first and height second, so a 1080 by 2340 screen logs as "Screen Size:
        // 1080, 2340".
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Screen Size: " + data.getWidthScreenSize() + ", " + data.getHeightScreenSize());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Screen Orientation: " + data.getOrientation());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Rooted: " + data.isRooted());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "GPS On: " + data.getGps());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Wifi On: " + data.getWiFiNetwork());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Mobile Network On: " + data.getMobileNetwork());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "External Memory Available: " + data.isExternalMemoryAvailable());
    }
}
