/*
 * Builds the gift card store. invoke asks the store factory for a store whose first state comes
 * from the state keeper or, when nothing is saved, from the gift card, its cached data and the
 * payment methods. FenleRioReducer applies the store's updates. The result is wrapped so that it
 * registers its state with the keeper when created and unregisters when disposed.
 */
package fenlerio

import app.giftcard.usecase.GetOrderDataProvider as GetCachedGiftCardDataUseCase
import app.giftcard.usecase.GetPaymentMethodsProvider
import app.giftcard.usecase.GiftCardProvider
import app.notify.channel.SendingMethodType
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore

class FenleRioFeature(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: FenleRioExecutorsFactory,
    private val getGiftCardValueUseCase: GiftCardProvider,
    private val getGiftCardDataUseCase: GetCachedGiftCardDataUseCase,
    private val getAvailablePaymentsUseCase: GetPaymentMethodsProvider,
) : () -> FenleRioStore {
    /**
     * Saved state wins. The providers in createInitialState run only when the keeper holds nothing
     * under the key, so a restored store keeps its earlier fields instead of fresh ones.
     */
    private fun loadState(): FenleRioStore.State =
        stateKeeper.get<FenleRioStore.State>(KEY_STORE_STATE) ?: createInitialState()


    /**
     * This is passed as the bootstrapper of each store that invoke creates. As a field, the same
     * instance, built with Navigation.Back, is shared across every invoke call.
     */
    private val storeHolder =
        IntentList<FenleRioStore.Navigation>(FenleRioStore.Navigation.Back)


    private fun saveStore(store: FenleRioStore) {
        // Registration uses the same key that loadState reads, and the lambda supplies the state
        // to keep for it.
        stateKeeper.register(store, KEY_STORE_STATE) { state }
    }

    private fun createInitialState(): FenleRioStore.State {
        val giftCard = getGiftCardValueUseCase()
        val giftCardData = getGiftCardDataUseCase()
        val availablePayments = getAvailablePaymentsUseCase()

        val toWhom = giftCardData.toWhomText
        // takeIf gives null unless the sending method is SMS or BOTH, and orEmpty turns that null
        // into an empty string. With EMAIL, the phone is therefore dropped even when the data
        // holds one.
        val recipientPhone = giftCardData.recipientPhone.takeIf {
            listOf(
                SendingMethodType.SMS,
                SendingMethodType.BOTH
            ).contains(giftCardData.sendingMethodType)
        }.orEmpty()
        // The email gets the same filter: it is kept for EMAIL or BOTH and left empty for SMS.
        val recipientEmail = giftCardData.recipientEmail.takeIf {
            listOf(
                SendingMethodType.EMAIL,
                SendingMethodType.BOTH
            ).contains(giftCardData.sendingMethodType)
        }.orEmpty()
        val congratulationsText = giftCardData.congratulationsText
        val fromWhomText = giftCardData.fromWhomText
        // The date is formatted twice. The comma form fills the UI field and the full form fills
        // the server field.
        val formattedSendingDateTime = giftCardData.formatCommaDateTime()
        val formattedFullDateTime = giftCardData.formatFullDateTime()
        val sendingTimeType = giftCardData.sendingTimeType
        val sendingMethodType = giftCardData.sendingMethodType

        return FenleRioStore.State(
            giftCard = giftCard,
            availablePaymentMethods = availablePayments,
            recipientName = toWhom,
            recipientPhone = recipientPhone,
            recipientEmail = recipientEmail,
            message = congratulationsText,
            from = fromWhomText,
            sendingDatetimeForUi = formattedSendingDateTime,
            sendingDatetimeForServer = formattedFullDateTime,
            sendingTimeType = sendingTimeType,
            sendingMethodType = sendingMethodType,
        )
    }

    private fun wrapStore(
        storeDelegate: Store<FenleRioStore.Event, FenleRioStore.State, FenleRioStore.Effect>
    ): FenleRioDelegatingStore {
        // The wrapper is registered right after it is built, so each store that invoke returns is
        // tracked by the keeper until it is disposed.
        return FenleRioDelegatingStore(
            storeDelegate = storeDelegate,
            feature = this
        ).also {
            saveStore(it)
        }
    }

    /**
     * Each call builds a new store and runs loadState again, so a later store picks up whatever
     * the keeper then holds for the key.
     */
    override fun invoke(): FenleRioStore {
        return wrapStore(
            storeFactory.create(
                name = FenleRioFeature::class.java.name,
                initialState = loadState(),
                bootstrapper = storeHolder,
                executorFactory = executorsFactory(),
                reducer = FenleRioReducer()
            )
        )
    }

    private class FenleRioDelegatingStore(
        private val storeDelegate: Store<FenleRioStore.Event, FenleRioStore.State, FenleRioStore.Effect>,
        private val feature: FenleRioFeature,
    ) : FenleRioStore,
        Store<FenleRioStore.Event, FenleRioStore.State, FenleRioStore.Effect> by storeDelegate {
        // Disposing the store also drops its saved state registration.
        override fun dispose() {
            // The delegate is disposed before the registration is removed.
            storeDelegate.dispose()
            feature.stateKeeper.unregister()
        }
    }

    private companion object {
        /**
         * loadState and saveStore share this key, so changing it leaves state saved under the old
         * key unread.
         */
        private const val KEY_STORE_STATE = "gift_card_data_verification_store_state"
    }
}
