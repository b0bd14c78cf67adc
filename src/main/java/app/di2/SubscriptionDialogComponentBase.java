/*
 * Joins GeneratedComponent, Component and SubscriptionDialogComponent, so one object can be used
 * as any of the three types.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.subscription4.SubscriptionDialogComponent;
import app.subscription4.Component;

abstract public class SubscriptionDialogComponentBase implements GeneratedComponent, Component, SubscriptionDialogComponent {
}
