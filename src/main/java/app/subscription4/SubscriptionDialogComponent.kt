/*
 * Exposes the dialog binder through a javax.inject Provider rather than as a direct instance.
 */
package app.subscription4

import javax.inject.Provider

interface SubscriptionDialogComponent {
    val binder: Provider<SubscriptionDialogBinder>
}
