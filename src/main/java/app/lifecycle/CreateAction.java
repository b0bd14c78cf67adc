/*
 * Queued create step with priority 1, so only onDestroy can drop it; when run, it passes the saved
 * bundle to the delegate's onCreate.
 */
package app.lifecycle;

import android.os.Bundle;

final class CreateAction implements PendingAction {
    final DelegateFragment owner;
    final Bundle savedState;

    CreateAction(DelegateFragment fragment, Bundle savedState) {
        this.owner = fragment;
        this.savedState = savedState;
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        DelegateFragment.getDelegate(owner).onCreate(savedState);
    }
}
