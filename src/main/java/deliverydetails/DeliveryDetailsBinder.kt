package deliverydetails

import app.dispatchers2.CoroutineDispatchers
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore
import ru.caldefen.mvi.DefaultBinder

class DeliveryDetailsBinder(
    store: DeliveryDetailsStore,
    dispatchersProvider: CoroutineDispatchers,
    private val router: RootRouter
) : DefaultBinder<
    DeliveryDetailsStore.Intent,
    DeliveryDetailsStore.State,
    DeliveryDetailsStore.Label,
    DeliveryDetailsIntent,
    DeliveryDetailsModel,
    Any
    >(store, dispatchersProvider) {
    // The view sees only the URL; any other store state field is dropped here.
    override val modelTransformer: suspend (state: DeliveryDetailsStore.State) -> DeliveryDetailsModel = {
        DeliveryDetailsModel(url = it.url)
    }

    // The when is the lambda's result, so adding a DeliveryDetailsIntent subclass breaks
    // compilation until it is mapped here.
    override val eventMapper: suspend (event: DeliveryDetailsIntent) -> DeliveryDetailsStore.Intent = {
        when (it) {
            DeliveryDetailsIntent.BackClick -> DeliveryDetailsStore.Intent.Refresh
        }
    }

    override fun handleLabel(label: DeliveryDetailsStore.Label) {
        when(label){
            DeliveryDetailsStore.Label.Navigate -> router.startScreen()
        }
    }
}
