/*
 * Builds the dialog component; withArgs supplies SubscriptionDialogArgs and returns the builder
 * for chaining before build.
 */
package app.subscription4

import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs

interface SubscriptionDialogComponentBuilder {
    fun build(): Component
    fun withArgs(args: SubscriptionDialogArgs): SubscriptionDialogComponentBuilder
}
