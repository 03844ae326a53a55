// Stand-in for the com.thinkcore library (not served by any registry): stack of the living activities.
package com.thinkcore.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class TActivityManager {
    private static final TActivityManager sInstance = new TActivityManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    public static TActivityManager getInstance() {
        return sInstance;
    }

    void addActivity(Activity activity) {
        mActivityStack.push(activity);
    }

    void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * The activity created last that is still alive, or null.
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.peek();
    }

    /**
     * Finishes every activity of exactly this class.
     */
    public void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(clazz)) {
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            activity.finish();
        }
        mActivityStack.clear();
    }
}
