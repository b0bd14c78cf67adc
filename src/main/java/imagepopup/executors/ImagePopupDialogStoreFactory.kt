/*
 * Builds the image popup dialog store. The starting state comes from the state keeper under a
 * fixed key or, when that returns null, is filled field by field from the dialog arguments.
 * create() gives the generic store factory that state, an IntentList holding Action as
 * bootstrapper, the executor factory's result and a reducer that keeps the state unchanged. It
 * then wraps the store and registers it with the state keeper under the same key. Disposing the
 * wrapper disposes the inner store first and then unregisters from the state keeper.
 */
package imagepopup.executors

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore
import app.state2.StateKeeper

class ImagePopupDialogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ImagePopupDialogExecutorsFactory,
    private val args: ImagePopupDialogArgs
) {

    /**
     * This key must stay equal to the one in saveStore, or a registered state is never looked up
     * again.
     */
    private fun initialState(): ImagePopupDialogStore.State =
        stateKeeper.consume(key = "image_popup_dialog_store_state")
            ?: ImagePopupDialogStore.State(
                title = args.title,
                subtitle = args.subtitle,
                subtitleText = args.subtitleText,
                text = args.text,
                buttonText = args.buttonText,
                imageLink = args.imageLink,
                isDeepLink = args.isDeepLink,
                popupId = args.popupId,
                groupCode = args.groupCode
            )

    fun create(): ImagePopupDialogStore =
        ImagePopupDialogStoreWrapper(
            store = storeFactory.create(
                name = ImagePopupDialogStoreFactory::class.java.name,
                initialState = initialState(),
                bootstrapper = storeHolder,
                executorFactory = executorsFactory.create(),
                reducer = ImagePopupDialogReducer()
            ),
            factory = this
        ).also(::saveStore)

    /**
     * This is set while the factory is constructed, so it is ready before any create() call reads
     * it.
     */
    private val storeHolder = IntentList(ImagePopupDialogStore.Action)

    private fun saveStore(store: ImagePopupDialogStore) {
        stateKeeper.register(
            store = store,
            key = "image_popup_dialog_store_state",
            supplier = { state }
        )
    }

    // Delegates to the created store and drops the kept state once it is disposed.
    private class ImagePopupDialogStoreWrapper(
        private val store: Store<ImagePopupDialogStore.Intent, ImagePopupDialogStore.State, ImagePopupDialogStore.Effect>,
        private val factory: ImagePopupDialogStoreFactory
    ) : ImagePopupDialogStore, Store<ImagePopupDialogStore.Intent, ImagePopupDialogStore.State, ImagePopupDialogStore.Effect> by store {

        override fun dispose() {
            store.dispose()
            // The wrapper reaches the outer class's private stateKeeper through the factory
            // reference.
            factory.stateKeeper.unregister()
        }

    }

    companion object
}
