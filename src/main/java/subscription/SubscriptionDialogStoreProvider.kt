/*
 * Creates a SubscriptionDialogStore by forwarding to the factory's createStore, returning whatever
 * that factory produces.
 */
package subscription

import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore
import app.subscription.dialog.SubscriptionDialogStoreFactory

object SubscriptionDialogStoreProvider {
    fun provideStore(factory: SubscriptionDialogStoreFactory): SubscriptionDialogStore {
        return factory.createStore()
    }
}
