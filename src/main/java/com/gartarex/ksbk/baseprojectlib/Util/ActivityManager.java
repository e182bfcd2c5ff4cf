package com.gartarex.ksbk.baseprojectlib.Util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈：基类 Activity 在创建时 addActivity，销毁时 removeActivity
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 栈顶的 Activity，没有时为 null
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /**
     * 结束全部 Activity
     */
    public void exit() {
        for (Activity activity : activities.toArray(new Activity[0])) {
            activity.finish();
        }
        activities.clear();
    }
}
