/*
 * Connects the delivery details store to its web-view screen. Store states become models that
 * carry only the URL, view intents become store intents, and store labels drive navigation through
 * the root router.
 */
package deliverydetails

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore
import ru.caldefen.mvi.DefaultBinder

class DeliveryDetailsBinder(
    store: DeliveryDetailsStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter
) : DefaultBinder<
    DeliveryDetailsStore.Intent2,
    DeliveryDetailsStore.State,
    DeliveryDetailsStore.Label,
    DeliveryDetailsIntent,
    DeliveryDetailsModel,
    DeliveryDetailsViewDelegate
    >(store, dispatchersProvider) {
    override fun modelTransformer(): suspend (state: DeliveryDetailsStore.State) -> DeliveryDetailsModel = {
        DeliveryDetailsModel(url = it.url)
    }

    override fun eventMapper(): suspend (event: DeliveryDetailsIntent) -> DeliveryDetailsStore.Intent2 = {
        when (it) {
            // A back tap reaches the store as Refresh. Leaving the screen is left to the store's
            // Navigate label.
            DeliveryDetailsIntent.BackClick -> DeliveryDetailsStore.Intent2.Refresh
        }
    }

    override fun handleLabel(label: DeliveryDetailsStore.Label) {
        when(label){
            // Navigate closes the current screen through the router's exit.
            DeliveryDetailsStore.Label.Navigate -> router.exit()
        }
    }
}
