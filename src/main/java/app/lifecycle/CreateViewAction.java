/*
 * Queued view-creation step with priority 2, dropped by onDestroyView or onDestroy. It keeps the
 * FrameLayout that DelegateFragment.onCreateView already returned, so the delegate's view can be
 * placed into it later.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class CreateViewAction implements PendingAction {
    final DelegateFragment delegate;
    final FrameLayout layout;
    final LayoutInflater inflater;
    final ViewGroup container;
    final Bundle savedState;

    CreateViewAction(DelegateFragment fragment, FrameLayout layout, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.delegate = fragment;
        this.layout = layout;
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedState;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Clears any Play services fallback drawn while no delegate existed, leaving only the
        // delegate's view.
        this.layout.removeAllViews();
        this.layout.addView(DelegateFragment.getDelegate(this.delegate).onCreateView(this.inflater, this.container, this.savedState));
    }
}
