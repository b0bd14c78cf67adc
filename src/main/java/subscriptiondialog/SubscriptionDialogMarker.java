package subscriptiondialog;

/**
 * Tags the component surface app.di2.BaseLima; it declares nothing.
 */
public interface SubscriptionDialogMarker {
}
