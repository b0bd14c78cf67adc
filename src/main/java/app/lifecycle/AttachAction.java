/*
 * Queued attach step with priority 0, so no teardown call in DelegateFragment ever trims it from
 * the queue; when run, it forwards the activity and both bundles to the owner's delegate.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

final class AttachAction implements PendingAction {
    final DelegateFragment owner;
    final Activity activity;
    final Bundle savedState;
    final Bundle persistentState;

    AttachAction(DelegateFragment fragment, Activity activity, Bundle bundle, Bundle bundle2) {
        this.owner = fragment;
        this.activity = activity;
        this.savedState = bundle;
        this.persistentState = bundle2;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Reads the delegate from the owner rather than the parameter; both paths pass that same
        // delegate.
        DelegateFragment.getDelegate(this.owner).onAttach(this.activity, this.savedState, this.persistentState);
    }
}
