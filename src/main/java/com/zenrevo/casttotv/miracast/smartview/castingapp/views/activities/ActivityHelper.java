package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Closes the screen in front. BaseActivity records that screen on every resume.
 */
public final class ActivityHelper {

    /** The last resumed screen; weak, so a closed screen is not kept alive. */
    public static WeakReference<Activity> front = new WeakReference<>(null);

    public static void goBack() {
        Activity activity = front.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
