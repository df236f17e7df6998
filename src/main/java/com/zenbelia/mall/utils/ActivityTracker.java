/*
 * Keeps a static, process-wide list of activities so they can be finished in bulk. onCreate adds
 * an activity and onDestory removes it, and both reject null. finishAll and finishOther finish
 * tracked activities, and their parents when present, and drop them from the list.
 */
package com.zenbelia.mall.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity管理类
 */
public class ActivityTracker {

    /**
     * Holds strong references until removal. A repeated registration is stored as a separate
     * entry, and remove drops only the first.
     */
    private static final List<Activity> sActivities = new LinkedList<Activity>();

    /**
     * 记录放入Activity实例
     * @param activity Activity实例
     */
    public final static void onCreate(Activity activity) {
        if (activity == null)
            throw new IllegalArgumentException("Activity instance is null");
        sActivities.add(activity);
    }

    /**
     * 删除Activity实例
     * @param activity Activity实例
     */
    public final static void onDestory(Activity activity) {
        if (activity == null)
            throw new IllegalArgumentException("Activity instance is null");
        sActivities.remove(activity);
    }

    public final static void finishAll() {
        for (Activity activity : sActivities) {
            if (activity.getParent() != null)
                activity.getParent().finish();
            activity.finish();
        }
        // Clearing after the loop, not inside it, avoids changing the list while the for-each
        // walks it.
        sActivities.clear();
    }

    public final static void finishOther(Activity... activitys) {
        boolean isFinished;
        Iterator<Activity> iterator = sActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            isFinished = true;
            for (Activity a : activitys) {
                // Matching is by identity, so only the exact instances passed stay open and
                // tracked.
                if (activity == a) {
                    isFinished = false;
                    break;
                }
            }
            if (isFinished) {
                if (activity.getParent() != null)
                    activity.getParent().finish();
                activity.finish();
                iterator.remove();
            }
        }
    }

}
