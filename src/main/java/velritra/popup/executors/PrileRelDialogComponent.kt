/*
 * Builds the popup dialog store, whose initial state comes from the state keeper under a fixed key
 * or, failing that, from the dialog arguments. The factory joins that state with the bootstrapper,
 * the executors and the reducer. The result is wrapped so that dispose also unregisters from the
 * keeper, and that wrapper is then registered with the keeper. Each createStore call builds and
 * registers a new wrapper.
 */
package velritra.popup.executors

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore.Event
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore.Intent2
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore.Label
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore.State
import ru.caldefen.domain.model.product.Product
import app.state2.StateKeeper

public class PrileRelDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PrileRelDialogExecutorsFactory,
    private val args: PrileRelDialogArgs,
) {

    public companion object {
        /**
         * The same key is used for both get and register, so a restored state is the one kept by
         * an earlier registration.
         */
        private const val INSTANCE_ID = "product_day_popup_dialog_store_state"
    }

    private val stateRelay: IntentList<Label.Idle> = IntentList(Label.Idle)

    private fun restoreState(): PrileRelDialogStore.State {
        // Args are used only when the keeper returns null; a fresh state always starts with
        // loading off and an empty Product.
        return stateKeeper.get(INSTANCE_ID) ?: PrileRelDialogStore.State(
            isDeepLink = args.isDeepLink,
            popupId = args.popupId,
            groupCode = args.groupCode,
            title = args.title,
            subtitle = args.subtitle,
            subtitleText = args.subtitleText,
            text = args.text,
            buttonText = args.buttonText,
            isLoading = false,
            velriTra = Product(),
            productId = args.productId,
            shopId = args.shopId,
        )
    }

    private fun saveStore(store: PrileRelDialogStore) {
        stateKeeper.register(store, INSTANCE_ID) { state }
    }

    public fun createStore(): PrileRelDialogStore {
        // Initial state is read here, before this store registers itself.
        val store = storeFactory.create(
            name = PrileRelDialogComponent::class.java.name,
            initialState = restoreState(),
            bootstrapper = stateRelay,
            executorFactory = executorsFactory.create(),
            reducer = PrileRelDialogReducer(),
        )
        // Every Store member is delegated to the created store, and only dispose is overridden.
        return object : PrileRelDialogStore, Store<Intent2, State, Event> by store {
            // Drops the kept state together with the store
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also(::saveStore)
    }
}
