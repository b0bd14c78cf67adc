/*
 * Render input for the dialog: the subscription arguments plus a loading flag.
 */
package app.subscription4

import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs

data class Model(
    val subscription: SubscriptionDialogArgs,
    val isLoading: Boolean
)
