/*
 * Keeps a static list of activities that callers add and remove. Duplicates are allowed, and
 * remove drops only the first occurrence.
 */
package com.example.k.mazhangpro.biz;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities.
 */
public class ActivityCollector {
    static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
