/*
 * Receives the delegate once loadDelegate has obtained it.
 */
package app.lifecycle;

public interface DelegateCallback<T extends LifecycleDelegate> {
    void onReady(T delegate);
}
