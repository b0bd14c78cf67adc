/*
 * Returns the dialog store's current State; it is handed to the state keeper when the dialog store
 * is registered.
 */
package app.subscription.dialog

import fe.Mapper
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore

internal object SubscriptionDialogStateSelector :
    Mapper<SubscriptionDialogStore, SubscriptionDialogStore.State> {

    override fun invoke(param: SubscriptionDialogStore): SubscriptionDialogStore.State {
        return param.state
    }
}
