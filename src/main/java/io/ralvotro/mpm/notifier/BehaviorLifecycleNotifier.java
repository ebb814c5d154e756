/*
 * On each activity resume, records a behavior entry holding the time, the screen's simple class
 * name and BehaviorFileManager's current depth.
 */
package io.ralvotro.mpm.notifier;

import android.app.Activity;

import io.ralvotro.core.behavior.BehaviorData;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.mpm.collector.BehaviorFileManager;

public class BehaviorLifecycleNotifier extends LifecycleNotifier {

    public static final String NOTIFIER_KEY = "behavior";

    @Override
    public void resumed(Activity activity) {
        //동일 화면에서 onResume 반복호출 시, 이전 behavior data 중복 저장
        if (BehaviorFileManager.getInstance().getCurrentBehavior() == null || !activity.getClass().getSimpleName().equals(BehaviorFileManager.getInstance().getCurrentBehavior().getScreenName())) {
            BehaviorFileManager.getInstance().saveBehaviorData(new BehaviorData(System.currentTimeMillis(), activity.getClass().getSimpleName(), BehaviorFileManager.getInstance().currentDepth()));
        }
    }
}
