/*
 * Collects device, app and environment facts for dumps, reading them from the application context
 * held by CoreContext and from android.os.Build. Every getter queries the system afresh on each
 * call, and the class keeps no state besides its constants. Getters that can fail mostly fall back
 * to a sentinel instead of throwing: ERROR or -1 for numbers, "unknown", "" or null for strings,
 * and false for flags. getDumpData assembles a JSON header from several of the same sources plus
 * entries in the "pref" shared preferences file. The reflective getters locate the app's
 * BuildConfig class from the Application class name.
 */
package io.ralvotro.core.dump.header;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceData implements DumpData {
    private static final String TAG = "DeviceInfo";
    /**
     * Sentinel returned by the numeric getters when a value can't be read; getXDPI and getYDPI
     * widen it to -1.0f.
     */
    public final static int ERROR = -1;

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getProjectKey() {
        // Returns "" when no project key has been stored; mode 0 is MODE_PRIVATE.
        return CoreContext.getInstance().getAppContext().getSharedPreferences("pref", 0).getString("imqa_projectKey", "");
    }

    public String getLocale() {
        // Gives the language's name in the default locale, e.g. "English" for en_US, not a
        // language code.
        return CoreContext.getInstance().getAppContext().getResources().getConfiguration().locale.getDisplayLanguage();
    }

    public String getCarrierName() {
        try {
            // A null manager on a device without telephony ends in the catch, so the method
            // reports "unknown" rather than throwing.
            TelephonyManager man = (TelephonyManager) CoreContext.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM operator is preferred; the network operator is used only when the SIM value
            // is null or "", and "unknown" covers both being empty.
            String carrierName = man.getSimOperatorName();
            if (carrierName == null || "".equals(carrierName)) {
                carrierName = man.getNetworkOperatorName();

                if (carrierName == null) {
                    return "unknown";
                } else if ("".equals(carrierName)) {
                    return "unknown";
                } else {
                    return carrierName;
                }
            } else {
                return carrierName;
            }
        } catch (Exception e) {
            return "unknown";
        }
    }

    public String getCountryIso() {
        try {
            TelephonyManager man = (TelephonyManager) CoreContext.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Same SIM-then-network fallback as getCarrierName, yielding a two-letter code such as
            // "us" or "unknown".
            String countryIso = man.getSimCountryIso();
            if (countryIso == null || "".equals(countryIso)) {
                countryIso = man.getNetworkCountryIso();

                if (countryIso == null) {
                    return "unknown";
                } else if ("".equals(countryIso)) {
                    return "unknown";
                } else {
                    return countryIso;
                }
            } else {
                return countryIso;
            }
        } catch (Exception e) {
            return "unknown";
        }
    }

    public boolean getMobileNetwork() {
        return getNetwork(ConnectivityManager.TYPE_MOBILE);
    }

    public boolean getWiFiNetwork() {
        return getNetwork(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * destNetworkInfo is a ConnectivityManager type constant; the result is true only if a network
     * of that type is connected.
     */
    private boolean getNetwork(int destNetworkInfo) {
        boolean isNetwork = false;

        try {
            PackageManager packageManager = CoreContext.getInstance().getAppContext().getPackageManager();
            // Without ACCESS_NETWORK_STATE the answer is false and ConnectivityManager is never
            // queried, since it needs that permission.
            int state = packageManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, CoreContext.getInstance().getAppContext().getPackageName());
            if (state == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager manager = (ConnectivityManager) CoreContext.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before API 23 a single lookup by type is used; a null info for an absent
                    // type throws and lands in the catch as false.
                    NetworkInfo info = manager.getNetworkInfo(destNetworkInfo); // 0 : mobile network, 1 : wifi network
                    isNetwork = info.isConnected();

                } else {
                    // From API 23 every network is scanned, and the |= makes the result true if
                    // any matching one is connected, e.g. two mobile networks with one connected
                    // gives true.
                    Network[] networkInfos = manager.getAllNetworks();
                    for (int index = 0; index < networkInfos.length; index++) {
                        if (manager.getNetworkInfo(networkInfos[index]).getType() == destNetworkInfo) {
                            isNetwork |= manager.getNetworkInfo(networkInfos[index]).isConnected();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure is reported as not connected.
            isNetwork = false;
        }

        return isNetwork;
    }

    public int getBatteryLevel() {
        int level = -1;
        try {
            Intent batteryIntent = new Intent();
            // A null receiver registers nothing and just returns the last sticky
            // ACTION_BATTERY_CHANGED intent.
            batteryIntent = CoreContext.getInstance().getAppContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // EXTRA_LEVEL is a raw level on the EXTRA_SCALE scale, not necessarily a percent;
            // ERROR when the extra is absent.
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, ERROR);
        } catch (Exception e) {
            level = ERROR;
        }
        return level;
    }

    public float getBatteryPercent() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = CoreContext.getInstance().getAppContext().registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // The float cast avoids integer division: level 45 on scale 50 gives 45/50.0*100 = 90.0,
        // where int math would give 0. Unlike getBatteryLevel, no exception is caught here.
        return level / (float) scale * 100;
    }

    public boolean getGps() {
        boolean flag = false;

        try {
            PackageManager packageManager = CoreContext.getInstance().getAppContext().getPackageManager();
            // Without ACCESS_FINE_LOCATION the method returns false before touching
            // LocationManager.
            int state = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, CoreContext.getInstance().getAppContext().getPackageName());

            if (state == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                return false;
            }

            LocationManager locationManager = (LocationManager) CoreContext.getInstance().getAppContext().getSystemService(Context.LOCATION_SERVICE);

            // Reflects whether the GPS provider is switched on, not whether a position fix exists.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public int getWidthScreenSize() {
        int width = -1;
        try {
            Display display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Display.getSize exists from API 13; older releases use the deprecated getWidth.
            if (Build.VERSION.SDK_INT < 13) {
                width = display.getWidth();
            } else {
                Point size = new Point();
                display.getSize(size);
                width = size.x;
            }
        } catch (Exception e) {
            // -1 when the window service or display can't be read.
            width = -1;
        }
        return width;
    }

    public int getHeightScreenSize() {
        int height = -1;
        try {
            Display display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Same API 13 split as getWidthScreenSize, taking the y component.
            if (Build.VERSION.SDK_INT < 13) {
                height = display.getHeight();
            } else {
                Point size = new Point();
                display.getSize(size);
                height = size.y;
            }
        } catch (Exception e) {
            height = -1;
        }
        return height;
    }

    private String getPackageNameWithoutFlavor() {
        String[] packageNameWithoutFlavor = CoreContext.getInstance().getAppContext().getPackageName().split("." + CoreContext.getInstance().getFlavor());
        if (packageNameWithoutFlavor.length > 0) {
            return packageNameWithoutFlavor[0];
        } else {
            return CoreContext.getInstance().getAppContext().getPackageName();
        }
    }

    public float getXDPI() {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
            return ERROR;
        }
        // Physical pixels per inch along the X axis as reported by DisplayMetrics; getYDPI reads
        // the Y axis the same way.
        return metrics.xdpi;
    }

    public float getYDPI() {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
            return ERROR;
        }

        return metrics.ydpi;
    }

    /**
     * Builds the dump header: top-level app, process and version values, a custom_user_id object,
     * a device_info object and a "data" array that is always empty here.
     */
    @Override
    @Deprecated
    public JSONObject getDumpData() {
        JSONObject topData = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        JSONArray data = new JSONArray();

        // Stays "" when the package can't be found, so the header is still produced.
        String appVersionName = "";
        try {
            PackageManager pm = CoreContext.getInstance().getAppContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0);
            appVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException cnfe) {
            StringWriter sw = new StringWriter();
            cnfe.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        }

        try {
            SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", 0);

            // launch_time is the wall-clock time of this call in milliseconds, not of process
            // start.
            topData.put("launch_time", System.currentTimeMillis());
            // Falls back to 1000 when no interval has been saved.
            topData.put("dump_interval", pref.getInt("dump_term", 1000));
            topData.put("package_name", CoreContext.getInstance().getAppContext().getPackageName());
            topData.put("process_name", ProcessManager.getInstance().getProcessName());
            topData.put("project_key", pref.getString("imqa_projectKey", ""));
            topData.put("mpm_version",CoreContext.getInstance().getMpmVersion());
            topData.put("crash_version",CoreContext.getInstance().getCrashVersion());
            topData.put("core_version",CoreContext.getInstance().getCoreVersion());

            JSONObject custom_userid = new JSONObject();

            // Each user field is "" when it has not been stored.
            custom_userid.put("id", pref.getString("imqa_user_id", ""));
            custom_userid.put("name", pref.getString("imqa_user_name", ""));
            custom_userid.put("email", pref.getString("imqa_user_email", ""));

            topData.put("custom_user_id", custom_userid);

            deviceInfo.put("os", Build.VERSION.RELEASE);
            deviceInfo.put("app", appVersionName);
            deviceInfo.put("device", Build.MODEL);
            deviceInfo.put("brand", Build.BRAND);

            deviceInfo.put("uuid", pref.getString("imqa_uuid", ""));

            topData.put("device_info", deviceInfo);
            topData.put("data", data);
        } catch (JSONException e) {
        }
        // A JSONException stops filling at the failing put, so the object returned may hold only
        // the keys added before it.
        return topData;
    }

    public int getOrientation() {
        int orientation = -1;
        try {
            // getRotation gives Surface.ROTATION_0 to ROTATION_270 (0 to 3), the screen's turn
            // from its natural orientation; -1 on failure.
            orientation = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        } catch (Exception e) {
            orientation = ERROR;
        }
        return orientation;
    }


    public String getAppVersion() {
        // Stays "" if the package lookup fails.
        String version = "";
        try {
            PackageInfo i = CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0);
            version = i.versionName;
        } catch (PackageManager.NameNotFoundException cnfe) {
            StringWriter sw = new StringWriter();
            cnfe.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        }

        return version;
    }

    public String getVersionCode() {
        try {
            // Concatenation turns the int versionCode into text, e.g. 42 becomes "42"; null when
            // the lookup fails.
            return CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException cnfe) {
            StringWriter sw = new StringWriter();
            cnfe.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        }
        return null;
    }

    public String getDeviceOs() {
        return Build.VERSION.RELEASE;
    }

    public String getDevicesUUID() {
        return CoreContext.getInstance().getAppContext().getSharedPreferences("pref", 0).getString("imqa_uuid", "");
    }

    public String getProcessName() {
        return ProcessManager.getInstance().getProcessName();
    }

    /*
     * get Application Layer Information
     */
    public String getApplicationClassName() {
        // ApplicationInfo.className is null when the app declares no Application subclass, which
        // the reflective getters below turn into a null result through their catch.
        return CoreContext.getInstance().getAppContext().getApplicationInfo().className;
    }

    public String getApplicationId() {
        try {
            return CoreContext.getInstance().getAppContext().getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    public String getBuildType() {
        try {
            // Derives the app's code package from its Application class, e.g. "x.y.App" gives
            // "x.y" and then "x.y.BuildConfig".
            String app_name = getApplicationClassName();
            String last_package_name = app_name.substring(0, app_name.lastIndexOf("."));

            // Reflection means this only works when BuildConfig sits in the same package as the
            // Application class.
            final Class<?> clazz = Class.forName(last_package_name + ".BuildConfig");
            // get(null) reads a static field, so no BuildConfig instance is needed.
            return (String) clazz.getField("BUILD_TYPE").get(null);

        } catch (Exception e) {
            // Null covers a missing class name, a name without a dot (substring with -1 throws), a
            // missing class or a missing field.
            return null;
        }
    }

    public String getArchitecture() {
        // Primary ABI reported by the device; getArchitecture2 returns the secondary one.
        return Build.CPU_ABI;
    }

    public String getArchitecture2() {
        return Build.CPU_ABI2;
    }

    public String getVersionName() {
        try {
            return CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException cnfe) {
            StringWriter sw = new StringWriter();
            cnfe.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
        }
        return null;
    }

    public String getPackageName() {
        try {
            String app_name = getApplicationClassName();
            String last_package_name = app_name.substring(0, app_name.lastIndexOf("."));

            // Returns the Java package of the BuildConfig found, which can differ from
            // getApplicationId, since that returns the context's package name.
            return Class.forName(last_package_name + ".BuildConfig").getPackage().getName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Static, so it can be called without an instance; logs each Build field as its own info line.
     */
    public static void printDeviceInfo() {
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "BOARD = " + Build.BOARD);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "BRAND = " + Build.BRAND);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "CPU_ABI = " + Build.CPU_ABI);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "DEVICE = " + Build.DEVICE);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "DISPLAY = " + Build.DISPLAY);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "FINGERPRINT = " + Build.FINGERPRINT);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "HOST = " + Build.HOST);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "ID = " + Build.ID);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "MANUFACTURER = " + Build.MANUFACTURER);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "MODEL = " + Build.MODEL);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "PRODUCT = " + Build.PRODUCT);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "TAGS = " + Build.TAGS);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "TYPE = " + Build.TYPE);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "USER = " + Build.USER);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "VERSION.RELEASE = " + Build.VERSION.RELEASE);
    }


    public long getAvailableExternalMemorySize() {
        if (isExternalMemoryAvailable()) {
            StatFs stat = null;
            long blockSize = -1;
            long availableBlocks = -1;
            try {
                File path = Environment.getExternalStorageDirectory();
                stat = new StatFs(path.getPath());
                // The long-returning StatFs getters exist from API 18; older releases use the int
                // ones.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = stat.getBlockSize();
                    availableBlocks = stat.getAvailableBlocks();
                } else {
                    blockSize = stat.getBlockSizeLong();
                    availableBlocks = stat.getAvailableBlocksLong();
                }
            } catch (Exception e) {
                return -1;
            }
            // Both factors are long, so large volumes don't overflow: 1,000,000 blocks of 4096
            // bytes gives 4,096,000,000 bytes, beyond int range.
            return availableBlocks * blockSize;
        } else {
            // -1 when the storage permission is missing or storage isn't mounted.
            return -1;
        }
    }

    public boolean isExternalMemoryAvailable() {
        // READ_EXTERNAL_STORAGE must be granted before the storage state is consulted.
        int hasPermission = CoreContext.getInstance().getAppContext().getPackageManager().checkPermission("android.permission.READ_EXTERNAL_STORAGE", CoreContext.getInstance().getAppContext().getPackageName());
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            try {
                // Only MEDIA_MOUNTED counts, so read-only media (MEDIA_MOUNTED_READ_ONLY) gives
                // false.
                return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isRooted() {
        // Each directory is probed for an "su" binary by appending "su" to the path.
        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

        boolean result = false;
        for (String path : paths) {
            File rootedFile = new File(path + "su");
            result = rootedFile.exists();
            // Stops at the first hit, so the result is true if any listed path has su and false
            // only after all are checked.
            if (result) {
                break;
            }
        }
        return result;
    }

    public String getKernelVersion() {
        String kernelVersion = null;
        // On Android "os.version" holds the Linux kernel release string; null if the property is
        // unset.
        kernelVersion = System.getProperty("os.version");
        return kernelVersion;
    }
}
