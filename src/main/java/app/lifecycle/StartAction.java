package app.lifecycle;

final class StartAction implements PendingAction {
    final DelegateFragment delegate;

    StartAction(DelegateFragment fragment) {
        this.delegate = fragment;
    }

    @Override
    public final int getPriority() {
        // Rank 4: onStop without a delegate drops this start and any later resume.
        return 4;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Reads the delegate from the fragment rather than the passed argument.
        DelegateFragment.getDelegate(this.delegate).onStart();
    }
}
