package app.di2;

import generated.GeneratedComponent;
import subscriptiondialog.SubscriptionDialogComponent;
import subscriptiondialog.SubscriptionDialogMarker;

/**
 * Component surface for the subscription dialog marker and its component.
 */
abstract public class BaseLima implements GeneratedComponent, SubscriptionDialogMarker, SubscriptionDialogComponent {
}
