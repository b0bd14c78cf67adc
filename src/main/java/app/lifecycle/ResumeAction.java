package app.lifecycle;

final class ResumeAction implements PendingAction {
    final DelegateFragment delegate;

    ResumeAction(DelegateFragment fragment) {
        this.delegate = fragment;
    }

    @Override
    public final int getPriority() {
        // Resume ranks 5, the highest, so onPause drops only a queued resume.
        return 5;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Uses the fragment's stored delegate, not the argument; both are the same once ready.
        DelegateFragment.getDelegate(this.delegate).onResume();
    }
}
