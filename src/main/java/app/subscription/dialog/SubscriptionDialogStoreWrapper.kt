/*
 * Exposes the generic store as a SubscriptionDialogStore by delegation. Only dispose is
 * overridden: it disposes the inner store before unregistering the factory's state keeper, so the
 * registration ends together with the store.
 */
package app.subscription.dialog

import store2.Store
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore

class SubscriptionDialogStoreWrapper(
    private val store: Store<SubscriptionDialogStore.StoreAction, SubscriptionDialogStore.State, SubscriptionDialogStore.Effect>,
    private val factory: SubscriptionDialogStoreFactory
) : SubscriptionDialogStore,
    Store<SubscriptionDialogStore.StoreAction, SubscriptionDialogStore.State, SubscriptionDialogStore.Effect> by store {

    override fun dispose() {
        store.dispose()
        factory.stateKeeper.unregister()
    }
}
