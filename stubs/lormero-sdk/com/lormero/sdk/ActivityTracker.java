// Stand-in for the fraud-prevention SDK's activity tracker (the SDK is not served): follows the app's activities,
// tells the dispatcher when one is created (event 4), and passes accessibility events to the listener the SDK's
// service sets.
package com.lormero.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface AccessibilityListener {
        void onAccessibilityEvent(String event);
    }

    private WeakReference<Activity> current = new WeakReference<>(null);
    private AccessibilityListener listener = null;

    public synchronized void attachActivity(Activity activity) {
        if (activity != null) current = new WeakReference<>(activity);
    }

    public synchronized AccessibilityListener getListener() {
        return listener;
    }

    public synchronized void setListener(AccessibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        attachActivity(activity);
        // 4 - activity created event
        EventDispatcher.instance.dispatch(4, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        attachActivity(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) current = new WeakReference<>(null);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
