/*
 * Drives a singleton performance-monitoring agent. Callers first set the application, flavor,
 * project key and options through setContext, setProjectKey and setOption, and then init decides
 * whether collection may start. init saves the server URL and checks the Wi-Fi list, then either
 * waits for a remote configuration through a Handler or calls applicationInit directly.
 * applicationInit applies version, date and sampling gates, initialises CoreContext, and registers
 * notifiers, tracing and crash collection. Only when it returns true are startDump called and
 * isRunning set; until then every start and end timing method returns early. Render, fragment and
 * event times live in static fields shared by all screens, so each end call pairs with the most
 * recent matching start.
 */
package io.ralvotro.mpm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.IMQAServiceOption;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.config.ConfigObject;
import io.ralvotro.core.config.IMQARemoteOption;
import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.EventRunTimeData;
import io.ralvotro.core.dump.FragmentRenderData;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.HttpCollectCallback;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkOption;
import io.ralvotro.core.network.AccessPointList;
import io.ralvotro.core.notify.LifecycleReceiver;
import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.store.RenderSummary;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.BehaviorFileManager;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.collector.DumpMassageQueue;
import io.ralvotro.mpm.network.MPMSocketFactory;
import io.ralvotro.mpm.notifier.ActivityLifecycleNotifier;
import io.ralvotro.mpm.notifier.BehaviorLifecycleNotifier;
import io.ralvotro.mpm.notifier.DumpScreenNotifier;
import io.ralvotro.mpm.notifier.FlowLifecycleNotifier;
import io.ralvotro.mpm.notifier.StartScreenNotifier;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Date;
import java.util.Random;

import javax.net.ssl.SSLSocket;

/**
 * Agent Class of Mobile Performance Management
 */
public class IMQAMpmAgent {
    /**
     * Created eagerly when the class loads, so the constructor's ActivityStack clear runs once,
     * before any setContext call.
     */
    private static IMQAMpmAgent mIMQAMpmAgent = new IMQAMpmAgent();
    private static Application mApplication = null;
    private static String projectKey;
    private static String flavor;
    /**
     * Set to true only after applicationInit returns true. init returns at once while it is true,
     * so a second init does nothing.
     */
    private static boolean isRunning = false;
    private IMQAOption imqaOption = null;


    /**
     * The start value is one static shared by all activities. endRender reports whatever the last
     * startRender stored, whichever activity stored it.
     */
    private static long startActivityTime, endActivityTime =
            0;    // Screen의 랜더링 성능 측정을 위한 변수로써 각 Activity의 onCreate ~ onResume (또는 onStart)까지의 시간을 의미합니다.

    private static long startFragmentTime, endFragmentTime = 0;

    private static long eventStartTime;
    private static long eventEndTime;

    private IMQAMpmAgent() {
        ActivityStack.getInstance().clear();
    }

    /**
     * Holds start times per activity simple name and lifecycle name. startRender fills it, and
     * endRender reads it on onResume to compute the render duration.
     */
    private LifecycleTimeTable activityTimeTable = new LifecycleTimeTable();

    /**
     * Returns false only when a gate rejects this run. If build type is already true or no
     * application is set, the body is skipped and true is still returned. Each failing gate sets
     * build type to true and re-applies the option through setOption, which also re-applies the
     * log-print flag. The gates run in order: prohibited OS versions, allowed OS versions, allowed
     * app versions, end date, then random sampling. Each runs only while isContinue is still true.
     */
    private boolean applicationInit() {
        boolean isContinue;
        int now_version = Build.VERSION.SDK_INT;
        if (!imqaOption.getBuildType()) {
            if (mApplication != null) {

                isContinue = true;
                if (null != imqaOption.getOSProhibitVersionLimitList() && !imqaOption.getOSProhibitVersionLimitList().isEmpty()) {
                    if (imqaOption.getOSProhibitVersionLimitList().checkOSProhibitVersionLimitBelow(now_version)) {
                        isContinue = false;
                        imqaOption.setBuildType(true);
                        setOption(imqaOption);
                    }
                }

                if (isContinue && null != imqaOption.getOSVersionLimitList() && imqaOption.getOSVersionLimitList().size() > 0) {
                    if (false == imqaOption.getOSVersionLimitList().contains(now_version)) {
                        isContinue = false;
                        imqaOption.setBuildType(true);
                        setOption(imqaOption);
                    }
                }

                if (isContinue && null != imqaOption.getAppVersionLimitList() && imqaOption.getAppVersionLimitList().size() > 0) {
                    String appVersion = "";
                    try {
                        // If the package lookup throws, appVersion keeps its initial value and is
                        // checked against the allowed list like any other version.
                        PackageInfo pi = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                        appVersion = pi.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (false == imqaOption.getAppVersionLimitList().contains(appVersion)) {
                        isContinue = false;
                        imqaOption.setBuildType(true);
                        setOption(imqaOption);
                    }
                }

                if (isContinue && null != imqaOption.getEndDate() && imqaOption.getEndDate().before(new Date())) {
                    isContinue = false;
                    imqaOption.setBuildType(true);
                    setOption(imqaOption);
                }

                if (isContinue && null != imqaOption.getRandomCollect() && imqaOption.getRandomCollect() > 0) {
                    Random random = new Random();
                    random.setSeed(System.currentTimeMillis());
                    // nextInt(100) yields 0 to 99, and the run continues only when the draw is
                    // below randomCollect. With randomCollect 30, draws 0 to 29 continue and 30 to
                    // 99 stop, so about 30 percent of launches collect.
                    int randomInt = random.nextInt(100);
                    if (randomInt > imqaOption.getRandomCollect() - 1) {
                        isContinue = false;
                        imqaOption.setBuildType(true);
                        setOption(imqaOption);
                    }
                }

                if (isContinue) {
                    CoreContext.getInstance().init(getContext(), getFlavor(), getOption(), imqaOption.getProjectKey());
                } else {
                    return false;
                }

                imqaOption.setBuildType(false);
                setOption(imqaOption);

                // Screen notifiers and the dump queue are set up before the first
                // ApplicationLifeCycleData is passed to CollectorManager. That record carries the
                // process name and the current time.
                installScreenListener();
                DumpMassageQueue.getInstance().start();
                CollectorManager.getInstance().collect(new ApplicationLifeCycleData(ProcessManager.getInstance().getProcessName(), System.currentTimeMillis()));

                // Lifecycle notifiers are registered under the keys activity, flow and behavior
                // only when lifecycle tracing is on. The receiver's init runs before any notifier
                // is added.
                if (imqaOption.getLifecycleTracing()) {
                    LifecycleReceiver.getInstance().init();
                    LifecycleReceiver.getInstance().addNotifier("activity", new ActivityLifecycleNotifier());
                    LifecycleReceiver.getInstance().addNotifier("flow", new FlowLifecycleNotifier());
                    LifecycleReceiver.getInstance().addNotifier("behavior", new BehaviorLifecycleNotifier());
                }

                if (imqaOption.getSocketTracing()) {
                    startNetworkTracing();
                }
                if (imqaOption.getHttpTracing()) {
                    startHttpTracing();
                }

                // Crash setup runs last and only when every gate above has passed.
                crashInit();

            }
        }

        return true;
    }

    private void checkIMQAVersion() {
        // 각 모듈의 버전은 해당 모듈이 포함된 경우에만 출력됩니다.
        try {
            // get(null) reads the static PUBLISH_VERSION field. Each of the three reflective
            // exceptions is caught and ignored, so a failure simply produces no log line.
            String IMQACoreVersion = (String) Class.forName("io.ralvotro.core.BuildConfig").getField("PUBLISH_VERSION").get(null);
            Logger.d("MPM", LogOption.Type.ALWAYS, "IMQA CORE VERSION", IMQACoreVersion);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        try {
            String IMQAMpmVersion = (String) Class.forName("io.ralvotro.mpm.BuildConfig").getField("PUBLISH_VERSION").get(null);
            Logger.d("MPM", LogOption.Type.ALWAYS, "IMQA MPM VERSION", IMQAMpmVersion);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        try {
            String IMQACrashVersion = (String) Class.forName("io.ralvotro.crash.BuildConfig").getField("PUBLISH_VERSION").get(null);
            Logger.d("MPM", LogOption.Type.ALWAYS, "IMQA CRASH VERSION", IMQACrashVersion);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Looks up the crash agent class by name and invokes the public static method whose generic
     * signature string equals desc exactly, passing context, flavor, project key and option. The
     * receiver argument is ignored for a static method. Lookup and invocation failures are
     * swallowed and leave validMethod false, which selects the failure log line. A signature that
     * differs from desc matches nothing and raises no exception.
     */
    private void crashInit() {
        if (imqaOption.getCrashCollect()) {
            Class<?> cls = null;
            Method[] methods = null;
            String desc = null;
            boolean validMethod = false;
            try {
                cls = Class.forName("io.ralvotro.crash.IMQACrashAgent");
                methods = cls.getMethods();
                desc = "public static void io.ralvotro.crash.IMQACrashAgent.InitializeAndStartSession(android.content.Context,java.lang.String,java.lang.String,io.ralvotro.core.IMQAOption)";
                for (Method m : methods) {
                    if (m.toGenericString().equals(desc)) {
                        m.invoke(cls, getContext(), flavor, imqaOption.getProjectKey(), imqaOption);
                        validMethod = true;
                    }
                }
            } catch (ClassNotFoundException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            if (validMethod) {
                Logger.d("MPM", LogOption.Type.ALWAYS, "CRASH", "IMQA CRASH INITIALIZED");
            } else {
                Logger.d("MPM", LogOption.Type.ALWAYS, "CRASH", "IMQA CRASH INITIALIZING FAIL..");
            }
        }

    }

    public static IMQAMpmAgent getInstance() {
        return mIMQAMpmAgent;
    }

    private void installScreenListener() {
        ScreenReceiver.getInstance().addNotifier("dump", new DumpScreenNotifier());
        ScreenReceiver.getInstance().addNotifier("start", new StartScreenNotifier());
    }

    public static boolean isRunning() {
        return isRunning;
    }

    private void startHttpTracing() {
        HttpCollector.addCallback(new HttpCollectCallback() {
            @Override
            public void call(HttpData data) {
                CollectorManager.getInstance().collect(new HttpResponseData(data));
            }
        });
    }

    private void startNetworkTracing() {
        // A boolean stored under imqa_net_params in the private "pref" preferences overrides the
        // option's network-params value. The option value is used only when that key is absent.
        SharedPreferences prefs = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        NetworkOption.setParam(prefs.getBoolean("imqa_net_params", imqaOption.getNetworkParams()));

        try {
            // A socket implementation factory can be installed only once per process. An
            // IOException whose message is one of the two "already" texts just writes a log line;
            // any other IOException prints its stack trace.
            MPMSocketFactory factory = new MPMSocketFactory();
            Socket.setSocketImplFactory(factory);
            SSLSocket.setSocketImplFactory(factory);
        } catch (IOException e) {
            if (e.getMessage().equals("factory already defined") || e.getMessage().equals("Factory already set")) {
                Logger.e("IMQAMpmAgent", "IMQAMpmAgent Socket factory already set");
            } else {
                e.printStackTrace();
            }
        }
    }


    /**
     * 이벤트 종료 시간을 측정하기 위한 메서드입니다.
     *
     * @param Name 이벤트 종료 시 발생한 View의 Name을 나타냅니다.
     * @param Id   이벤트 종료 시 발생한 view의 Id 또는 클래스명 + 해시코드를 나타냅니다.
     */
    public void endEvent(String Name, String Id) {
        // All four guards must pass: the agent is running, an application is set, build type is
        // false and event tracing is on.
        if (!isRunning || getContext() == null || imqaOption.getBuildType() || !imqaOption.getEventTracing()) {
            return;
        }

        Logger.d("MPM", LogOption.Type.EVENT, "Event End", Name + " : " + Id);
        eventEndTime = System.currentTimeMillis();
        Logger.d("MPM", LogOption.Type.EVENT, "END Activity Time",
                "Activity Name: " + ActivityStack.getInstance().getCurrentActivity() +
                        ", LFC Name: " + Id + ", Time: " + (eventStartTime - eventEndTime));

        // Pairs this end time with the start time from the most recent startEvent, whatever view
        // started it. The record is filed under the activity returned by ActivityStack's
        // getCurrentActivity.
        CollectorManager.getInstance().collect(new EventRunTimeData(ActivityStack.getInstance().getCurrentActivity(),
                Id,
                eventStartTime,
                eventEndTime));
    }

    public void endFragmentRender(String FragmentName, String status) {
        if (!isRunning || getContext() == null || imqaOption.getBuildType() || !imqaOption.getFragmentLifecycleTracing()) {
            return;
        }
        endFragmentTime = System.currentTimeMillis();
        Logger.d("MPM", LogOption.Type.FRAGMENT, "END Fragment Time",
                "Activity Name: " + ActivityStack.getInstance().getCurrentActivity() + ", Fragment Name: " + FragmentName
                        + ", LFC Name: " + status + ", Time: " + endFragmentTime);

        // Uses the single static startFragmentTime, so overlapping fragments report the start of
        // whichever startFragmentRender ran last.
        CollectorManager.getInstance().collect(new FragmentRenderData(ActivityStack.getInstance().getCurrentActivity(),
                FragmentName,
                status,
                startFragmentTime,
                endFragmentTime));
    }


    /**
     * 화면 Activity의 랜더링 성능을 측정하기 위한 핵심 부분으로써 각각의 Activity의 랜더링이 끝난 시점을 확인합니다.
     *
     * @param activity 현재 확인이 필요한 현재 실행 중인 Activity를 나타냅니다. (대상 Class에 Override 시 다음과 같이 코드를 추가합니다.
     *                 onResume() {
     *                 IMQAMpmAgent.getInstance().endRender(this, "onResume");
     *                 })
     */
    public void endRender(Activity activity, String lfcName) {
        if (!isRunning || getContext() == null || imqaOption.getBuildType() || !imqaOption.getLifecycleTracing()) {
            return;
        }

        endActivityTime = System.currentTimeMillis();

        Logger.d("MPM", LogOption.Type.RENDER, "END Activity Time",
                "Activity Name: " + activity.getClass().getSimpleName() +
                        ", LFC Name: " + lfcName + ", Time: " + endActivityTime);

        // Every call that passes the guard emits an ActivityRenderData built from the shared
        // startActivityTime. The summary below is added only for onResume.
        CollectorManager.getInstance().collect(new ActivityRenderData(activity.getClass().getSimpleName(),
                lfcName,
                startActivityTime,
                endActivityTime));

        // For onResume the start is looked up for this activity under onCreate first, then under
        // onStart. A value of -1 means neither was found, and no summary is stored. Example:
        // onCreate stored at 1000 ms and onResume at 1350 ms give a render speed of 350 ms.
        if (lfcName.equals("onResume")) {
            long start = activityTimeTable.getScreenTime(activity.getClass().getSimpleName(), "onCreate");
            if (start == -1) {
                start = activityTimeTable.getScreenTime(activity.getClass().getSimpleName(), "onStart");
            }

            if (start == -1) {
                return;
            }

            RenderSummary renderItem = new RenderSummary();
            renderItem.setScreenName(activity.getClass().getSimpleName());
            renderItem.setRenderSpeed(endActivityTime - start);
            renderItem.setRenderTime(new Date());
            IMQADatabaseManager.getInstance().addRender(renderItem);
            // Reached only when a start was found and the summary was added. An onResume with no
            // start returns above and leaves the table untouched.
            activityTimeTable.deleteScreenTime(activity.getClass().getSimpleName());
        }
    }

    /**
     * 프로젝트의 Context 값을 반환합니다.
     */
    public Context getContext() {
        return mApplication;
    }

    /**
     * 프로젝트의 flavor 값을 반환합니다.
     */
    public String getFlavor() {
        return flavor;
    }

    /**
     * 프로젝트의 MPM 설정값을 반환합니다.
     */
    public IMQAOption getOption() {
        return imqaOption;
    }

    /**
     * 각 프로젝트의 모듈의 config 값을 가져오기 위한 init 초기화 함수입니다.
     */
    public IMQAMpmAgent init() {

        if (isRunning) {
            return mIMQAMpmAgent;
        }
        // Reuses an option already set by setOption or setContext, creating a default IMQAOption
        // only when none exists. The key from setProjectKey or setContext always overwrites the
        // option's project key.
        if (imqaOption == null) {
            imqaOption = new IMQAOption();
        }
        imqaOption.setProjectKey(projectKey);

        // Requires setContext to have run first, because getContext().getPackageName() is called
        // on the stored application.
        IMQAServiceOption.initOption(getContext(), getContext().getPackageName(), imqaOption);

        checkIMQAVersion();

        // Saves a non-empty server URL in the private "pref" preferences under imqa_server_url.
        if (!imqaOption.getServerUrl()
                .equals("") && mApplication != null) {

            SharedPreferences prefs = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("imqa_server_url", imqaOption.getServerUrl());
            editor.apply();
        }

        // When a Wi-Fi list is given and AccessPointList's check fails, build type becomes true
        // and init returns before collection starts, leaving isRunning false.
        if (null != imqaOption.getWifiLimitList() && imqaOption.getWifiLimitList().size() > 0) {
            AccessPointList.getInstance().setApList(imqaOption.getWifiLimitList());
            if (AccessPointList.getInstance().check(getContext()) == false) {
                imqaOption.setBuildType(true);
                setOption(imqaOption);
                return mIMQAMpmAgent;
            }
        }

        // With remote config on, applicationInit runs later inside the Handler callback. new
        // Handler() binds to the calling thread's Looper, so init must be called from a thread
        // that has one. A message whose what is 1 may carry a ConfigObject whose setConfig is
        // applied to imqaOption first. Any other what value starts collection with the local
        // options.
        if (imqaOption.getRemoteConfig()) {
            IMQARemoteOption remoteConfig = new IMQARemoteOption(imqaOption, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what != 1) {
                        if (applicationInit()) {
                            startDump();
                            isRunning = true;
                        }
                    } else {
                        if (msg.obj != null) {
                            ((ConfigObject) msg.obj).setConfig(imqaOption);
                        }
                        Log.d("THREAD", Thread.currentThread()
                                .getName());
                        if (applicationInit()) {
                            startDump();
                            isRunning = true;
                        }
                    }
                }
            }, imqaOption.getRemoteTimeout());

            remoteConfig.start();

        } else {
            if (applicationInit()) {
                startDump();
                isRunning = true;
            }
        }
        // Logged even while the remote config is still pending or after applicationInit returned
        // false.
        Logger.d("MPM", LogOption.Type.ALWAYS, "MPM", "IMQA MPM INITIALIZED");

        return mIMQAMpmAgent;
    }

    /**
     * 미사용 메소드
     */
    @Deprecated
    public IMQAMpmAgent setActivityContext(Context context) {
        return mIMQAMpmAgent;
    }

    /**
     * Stores only the application and flavor; unlike the other setContext overloads it does not
     * call init.
     */
    public IMQAMpmAgent setContext(Application application, String flavor) {
        mApplication = application;
        IMQAMpmAgent.flavor = flavor;
        return mIMQAMpmAgent;
    }


    /**
     * MPM 설정값을 지정합니다.
     */
    public IMQAMpmAgent setOption(IMQAOption option) {
        imqaOption = option;
        Logger.setPrintLog(imqaOption.getPrintLog());   // 로그 출력 설정
        return mIMQAMpmAgent;
    }

    /**
     * Writes the static key that init copies into the option, so it must be called before init.
     */
    public IMQAMpmAgent setProjectKey(String projectKey) {
        this.projectKey = projectKey;
        return mIMQAMpmAgent;
    }

    /**
     * 컨텍스트 정보를 앱 실행시 최초 설정합니다.
     */
    @Deprecated
    public IMQAMpmAgent setContext(String appKey, Application application) {
        return this.setContext(appKey, application, false, false, "");
    }

    /**
     * Only the exact string "release" maps to build type false, which enables collection. Any
     * other value maps to true and turns collection off.
     */
    public IMQAMpmAgent setContext(String appKey, Application application, String buildType, String flavor) {
        if (buildType.equals("release")) {
            return this.setContext(appKey, application, false, false, flavor);
        } else {
            return this.setContext(appKey, application, true, false, flavor);
        }
    }

    public IMQAMpmAgent setContext(String appKey, Application application, boolean buildConfig, String flavor) {
        return this.setContext(appKey, application, buildConfig, false, flavor);
    }

    /**
     * The build type and print-log arguments reach the option only when no option was set earlier
     * through setOption. The logger's print flag comes from printlog either way. init runs at the
     * end, so this one call fully starts the agent.
     */
    public IMQAMpmAgent setContext(String appKey, Application application, boolean buildType, boolean printlog, String flavor) {
        mApplication = application;
        IMQAMpmAgent.flavor = flavor;
        projectKey = appKey;
        if (imqaOption == null) {
            imqaOption = new IMQAOption();
            imqaOption.setBuildType(buildType);
            imqaOption.setPrintLog(printlog);
        }
        Logger.setPrintLog(printlog);   // 로그 출력 설정
        init();
        return mIMQAMpmAgent;
    }

    /**
     * Acts only when build type is false and resource tracing is on. init and the remote-config
     * Handler call it right after applicationInit returns true.
     */
    public void startDump() {
        Boolean debug = imqaOption.getBuildType();
        boolean trace = imqaOption.getResourceTracing();

        if (!imqaOption.getBuildType() && imqaOption.getResourceTracing()) {
            Logger.d("MPM", LogOption.Type.INIT, "IMQAMpmAgent", "startResDump()");
            CollectingThread.getInstance().execute();
            BehaviorFileManager.getInstance().sendFile();
            BehaviorFileManager.getInstance().initBehaviorFile();
        }
    }

    /**
     * 미사용 메소드
     */
    @Deprecated
    public void startResDump() {
        // Acts only before the agent is running and only when no option exists yet. In that case
        // it builds an option, fills it through IMQAServiceOption and runs init.
        if (isRunning) {
            return;
        }
        if (imqaOption == null) {
            imqaOption = new IMQAOption();
            imqaOption.setProjectKey(projectKey);
            IMQAServiceOption.initOption(getContext(), getContext().getPackageName(), imqaOption);
            init();
        }
    }

    /**
     * 별도의 View 를 가지지 않고 이벤트를 발생 시켰을 때, 이벤트의 시작 시간을 측정하기 위한 메서드입니다.
     *
     * @param Name 이벤트 종료 시 발생한 View의 Name을 나타냅니다.
     * @param Id   이벤트 종료 시 발생한 view의 Id 또는 클래스명 + 해시코드를 나타냅니다.
     */
    public void startEvent(String Name, String Id) {
        if (!isRunning || getContext() == null || imqaOption.getBuildType() || !imqaOption.getEventTracing()) {
            return;
        }

        Logger.d("MPM", LogOption.Type.EVENT, "Event Start", Name + " : " + Id);
        // Each call overwrites this value, so nested or overlapping events share one start time.
        eventStartTime = System.currentTimeMillis();
    }

    public void startFragmentRender(String FragmentName, String status) {
        if (!isRunning || getContext() == null) {
            return;
        }
        // The time is updated only when build type is false and fragment tracing is on. The log
        // line below runs either way and prints the last stored value.
        if (!imqaOption.getBuildType() && imqaOption.getFragmentLifecycleTracing()) {
            startFragmentTime = System.currentTimeMillis();
        }
        Logger.d("MPM", LogOption.Type.FRAGMENT, "START Fragment Time",
                "Activity Name: " + ActivityStack.getInstance().getCurrentActivity() + ", Fragment Name: " + FragmentName
                        + ", LFC Name: " + status + ", Time: " + startFragmentTime);
    }

    /**
     * 화면 Activity의 랜더링 성능을 측정하기 위한 핵심 부분으로써 각각의 Activity의 랜더링이 시작되는 시점을 확인합니다.
     *
     * @param activity 현재 확인이 필요한 현재 실행 중인 Activity를 나타냅니다. (대상 Class에 Override 시 다음과 같이 코드를 추가합니다.
     *                 onCreate() {
     *                 IMQAMpmAgent.getInstance().startRender(this, "onCreate");
     *                 })
     */
    public void startRender(Activity activity, String lfcName) {
        if (!isRunning || getContext() == null) {
            return;
        }
        // Tests CoreContext's option rather than imqaOption. When the test fails,
        // startActivityTime keeps its previous value, which is still stored in the table and
        // logged.
        if (!CoreContext.getInstance().getOption().getBuildType() && CoreContext.getInstance().getOption().getLifecycleTracing()) {
            startActivityTime = System.currentTimeMillis();
        }

        // Keyed by simple class name, so two instances of one activity class share entries.
        activityTimeTable.addScreenTime(activity.getClass().getSimpleName(), lfcName, startActivityTime);

        Logger.d("MPM", LogOption.Type.RENDER, "START Activity Time",
                "Activity Name: " + activity.getClass().getSimpleName() +
                        ", LFC Name: " + lfcName + ", Time: " + startActivityTime);


    }
}
