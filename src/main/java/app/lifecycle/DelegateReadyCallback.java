/*
 * Completes delegate loading: stores the delegate, replays each queued action in queue order, then
 * empties the queue and the merged saved state.
 */
package app.lifecycle;

import java.util.Iterator;

final class DelegateReadyCallback implements DelegateCallback {
    final DelegateFragment fragment;

    DelegateReadyCallback(DelegateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady(LifecycleDelegate delegate) {
        // Must come first, because each action fetches the delegate from the fragment rather than
        // its argument.
        DelegateFragment.setDelegate(this.fragment, delegate);
        Iterator iterator = DelegateFragment.getPendingActions(this.fragment).iterator();
        while (iterator.hasNext()) {
            ((PendingAction) iterator.next()).run(DelegateFragment.getDelegate(this.fragment));
        }
        DelegateFragment.getPendingActions(this.fragment).clear();
        DelegateFragment.clearSavedState(this.fragment, null);
    }
}
