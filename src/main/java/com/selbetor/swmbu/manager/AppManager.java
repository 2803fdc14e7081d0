/*
 * Keeps an app-wide list of live activities in the order they registered, so callers can unwind
 * back to an activity class or finish them all. The list is only accurate if each activity adds
 * itself and removes itself.
 */
package com.selbetor.swmbu.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类页面（最上面的一个）之上的页面，回到该页面；栈里没有该类时不关闭
     */
    public void finishTopActivity(Class<?> cls) {
        int top = activities.size() - 1;
        // Scans down from the top for the nearest instance of exactly cls; subclasses do not
        // match. Example: list A, B, C, D with cls B stops at top 1, and the loop below finishes
        // D, then C.
        while (top >= 0 && !activities.get(top).getClass().equals(cls)) {
            top--;
        }
        for (int i = activities.size() - 1; top >= 0 && i > top; i--) {
            activities.get(i).finish();
        }
    }

    public void finishAllActivity() {
        // Iterates a copy so that removals while activities finish cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
