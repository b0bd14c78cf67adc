/*
 * Defers lifecycle calls until an asynchronously supplied LifecycleDelegate exists. Each lifecycle
 * method either forwards straight to the delegate or, while it is null, wraps the call in a
 * PendingAction, appends it to a queue, merges any bundle into savedState and asks the subclass's
 * loadDelegate for the delegate. DelegateReadyCallback later stores the delegate and replays the
 * queue in order. Teardown calls made before then trim queued actions from the tail by priority,
 * and onCreateView shows a Play services error view in the meantime.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.zac;

import java.util.LinkedList;

public abstract class DelegateFragment<T extends LifecycleDelegate> {
    /**
     * Null until DelegateReadyCallback stores it; the lifecycle methods branch on this directly or
     * through runOrQueue.
     */
    private T delegate;
    private final DelegateCallback<T> readyCallback = new DelegateReadyCallback(this);
    /**
     * Merged copy of the bundles passed while no delegate exists, so onSaveInstanceState can still
     * return them; reset after replay.
     */
    private Bundle savedState;
    /**
     * Created on the first queued action; entries stay in call order, which for attach, create,
     * createView, start, resume is ascending priority.
     */
    private LinkedList<PendingAction> pendingActions;

    /**
     * Called by DelegateReadyCallback once queued actions have been delivered.
     */
    static void clearSavedState(DelegateFragment fragment, Bundle bundle) {
        fragment.savedState = null;
    }

    /**
     * Adds a vertical layout with error text for the current Play services status and, only when a
     * resolution intent exists, a button labelled from the same status.
     */
    public static void showPlayServicesError(FrameLayout container) {
        GoogleApiAvailability client = GoogleApiAvailability.getInstance();
        Context context = container.getContext();
        int status = client.isGooglePlayServicesAvailable(context);
        String errorText = zac.zad(context, status);
        String actionText = zac.zac(context, status);
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT for both width and height.
        layout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        container.addView(layout);
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorText);
        layout.addView(textView);
        Intent intent = client.getErrorResolutionIntent(context, status, null);
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(actionText);
            layout.addView(button);
            button.setOnClickListener(new StartIntentClickListener(context, intent));
        }
    }

    /**
     * These static accessors let the package's action and callback classes reach private fields.
     */
    static void setDelegate(DelegateFragment fragment, LifecycleDelegate delegate) {
        fragment.delegate = delegate;
    }

    static LifecycleDelegate getDelegate(DelegateFragment fragment) {
        return fragment.delegate;
    }

    static LinkedList getPendingActions(DelegateFragment fragment) {
        return fragment.pendingActions;
    }

    // Runs the action now if the delegate exists, otherwise queues it and requests the delegate.
    private final void runOrQueue(Bundle bundle, PendingAction pendingAction) {
        // With a delegate present the action runs at once; nothing is queued or merged.
        if (this.delegate != null) {
            pendingAction.run(this.delegate);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList();
        }
        this.pendingActions.add(pendingAction);
        // Cloning the first bundle keeps later putAll calls off the caller's bundle. Example:
        // onAttach with A then onCreate with B leaves a copy of A plus B's keys, B winning
        // duplicates.
        if (bundle != null) {
            if (this.savedState == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                this.savedState.putAll(bundle);
            }
        }
        // Requested again for each action queued before the delegate arrives.
        this.loadDelegate(this.readyCallback);
    }

    // Drops queued actions from the tail whose priority is at least the given one.
    private final void removePendingFrom(int n) {
        LinkedList<PendingAction> pendingActionLinkedList = this.pendingActions;
        // Stops at the first tail entry below n, so it relies on ascending order. Example:
        // priorities 0,1,2,4,5 with n=4 leave 0,1,2.
        while (!pendingActionLinkedList.isEmpty() && pendingActionLinkedList.getLast().getPriority() >= n) {
            pendingActionLinkedList.removeLast();
        }
    }

    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        } else {
            // Undoes a queued start that never reached a delegate.
            this.removePendingFrom(4);
        }
    }

    public void onDestroyView() {
        if (this.delegate != null) {
            this.delegate.onDestroyView();
        } else {
            // Removes a queued view creation and everything queued after it.
            this.removePendingFrom(2);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);
        } else if (this.savedState != null) {
            // Writes the merged bundles back so they survive until the delegate appears.
            outState.putAll(this.savedState);
        }
    }

    public void onLowMemory() {
        // There is no queued counterpart, so a low-memory signal before the delegate exists is
        // dropped.
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        this.runOrQueue(savedInstanceState, new CreateViewAction(this, frameLayout, inflater, container, savedInstanceState));
        // Checked after runOrQueue, so if loadDelegate delivered the delegate synchronously the
        // frame already holds its view and no fallback is drawn.
        if (this.delegate == null) {
            this.showFallback(frameLayout);
        }
        return frameLayout;
    }

    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        } else {
            this.removePendingFrom(5);
        }
    }

    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        } else {
            // With ascending order this leaves only a queued attach.
            this.removePendingFrom(1);
        }
    }

    public void onResume() {
        if (this.delegate != null) {
            this.delegate.onResume();
        } else {
            // Queued behind createView and start, to run once the delegate is ready.
            this.runOrQueue(null, new ResumeAction(this));
        }
    }

    public void onAttach(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        // attrs becomes the action's first bundle; savedInstanceState is its second and the one
        // merged into savedState.
        this.runOrQueue(savedInstanceState, new AttachAction(this, activity, attrs, savedInstanceState));
    }

    protected void showFallback(FrameLayout layout) {
        DelegateFragment.showPlayServicesError(layout);
    }

    protected abstract void loadDelegate(DelegateCallback<T> callback);

    public void onStart() {
        this.runOrQueue(null, new StartAction(this));
    }

    public void onCreate(Bundle savedInstanceState) {
        this.runOrQueue(savedInstanceState, new CreateAction(this, savedInstanceState));
    }

    /**
     * Null until the delegate has been delivered.
     */
    public T getDelegateOrNull() {
        return this.delegate;
    }
}
