package com.qiang.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (BaseActivity adds and removes itself), so the app can close them
 * all or all but one screen.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every open activity whose class is not the given one.
     */
    public void exitExceptCurrent(Class<?> current) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != current) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
