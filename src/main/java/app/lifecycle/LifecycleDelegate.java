/*
 * Callbacks DelegateFragment forwards. Attach, create, createView, start and resume can be queued
 * and replayed; the others reach the delegate only if it already exists.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
    void onDestroyView();

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onPause();

    void onAttach(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onResume();

    void onDestroy();

    void onLowMemory();

    void onStart();

    void onCreate(Bundle savedInstanceState);

    void onStop();
}
