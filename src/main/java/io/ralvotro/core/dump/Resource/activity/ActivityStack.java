/*
 * Holds a process-wide list of activity names and a current-activity name, reached through one
 * shared instance.
 */
package io.ralvotro.core.dump.Resource.activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * Created eagerly, so getInstance rebuilds it only if this field has been set to null.
     */
    private static ActivityStack activityStack = new ActivityStack();

    private ArrayList<String> activityStackList;
    private String currentActivity;

    public ActivityStack() {
        activityStackList = new ArrayList<String>();
        currentActivity = "No Activity";
    }

    public static ActivityStack getInstance() {
        if (activityStack == null) activityStack = new ActivityStack();
        return activityStack;
    }

    public void clear() {
        activityStackList.clear();
    }

    /**
     * Hands out the instance's own list, so additions or removals made through it are what clear
     * and every other reader see.
     */
    public List<String> getActivityList() {
        return activityStackList;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(String activityName) {
        this.currentActivity = activityName;
    }
}
