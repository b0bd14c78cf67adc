/*
 * A deferred lifecycle call; priority decides which teardown calls trim it.
 */
package app.lifecycle;

interface PendingAction {
    void run(LifecycleDelegate lifecycleDelegate);

    int getPriority();
}
