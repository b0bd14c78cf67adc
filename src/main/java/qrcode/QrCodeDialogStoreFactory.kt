/*
 * Assembles the QR code dialog store. Initial state is restored from the state keeper if one was
 * saved, or built from the dialog arguments otherwise. The store is created with a no-op
 * bootstrapper, the executor factory and a reducer that never changes state. It is then wrapped so
 * that the same object is registered for state saving, and disposing it also unregisters from the
 * keeper.
 */
package qrcode

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore
import app.state2.StateKeeper

class QrCodeDialogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: QrCodeArgs,
) {

    /**
     * A single NoOp action that the executor ignores, so bootstrapping triggers no work.
     */
    private val initialAction = IntentList(QrCodeDialogStore.QrCodeDialogNoOp)

    /**
     * Saved state takes precedence over args; the key must match the one saveStore registers.
     */
    private fun loadState(): QrCodeDialogStore.State =
        stateKeeper.consume<QrCodeDialogStore.State>(key = "qr_code_dialog_store_state") ?: QrCodeDialogStore.State(
            title = args.title,
            desc = args.desc,
            qrCode = args.qrCode,
            productTitle = args.productTitle,
            image = args.image,
            productPrice = args.productPrice,
            oldPrice = args.oldPrice,
            measure = args.measure,
            button = args.button
        )

    /**
     * Registers under the same key loadState consumes, supplying state through the lambda.
     */
    private fun saveStore(store: QrCodeDialogStore) = stateKeeper.register(
        store = store,
        key = "qr_code_dialog_store_state"
    ) { state }

    fun create(): QrCodeDialogStore {
        val store = storeFactory.create(
            name = QrCodeDialogStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = initialAction,
            executorFactory = executorsFactory.createExecutor(),
            reducer = QrCodeReducer()
        )
        // The wrapper is what gets registered and returned, so that the caller's dispose also
        // reaches the keeper.
        val disposable = DisposableQrCodeDialogStore(store, this)
        saveStore(disposable)

        return disposable
    }

    /**
     * Delegates every Store member to the wrapped store and overrides only dispose.
     */
    private class DisposableQrCodeDialogStore(
        private val store: Store<
                QrCodeDialogStore.QrCodeDialogIntent,
                QrCodeDialogStore.State,
                QrCodeDialogStore.QrCodeDialogLabel
                >,
        private val factory: QrCodeDialogStoreFactory
    ) : QrCodeDialogStore,
        Store<QrCodeDialogStore.QrCodeDialogIntent, QrCodeDialogStore.State, QrCodeDialogStore.QrCodeDialogLabel> by store {
        override fun dispose() {
            store.dispose()
            // Runs after the store is disposed, so the keeper stops holding the dead store.
            factory.stateKeeper.unregister()
        }
    }

    companion object

}
