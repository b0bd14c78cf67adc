package app.lifecycle;

final class PauseAction implements PendingAction {
    final DelegateFragment delegate;

    PauseAction(DelegateFragment fragment) {
        this.delegate = fragment;
    }

    @Override
    public final int getPriority() {
        // Pause ranks 5, the highest, so onDestroyView drops only a queued pause.
        return 5;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Uses the fragment's stored delegate, not the argument; both are the same once ready.
        DelegateFragment.getDelegate(this.delegate).onPause();
    }
}
