package jalverex

import app.auth.IsFirstLaunchUseCase
import app.coroutines.core.launch
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.promo3.GetPromoUseCase
import app.promotion3.StickerPromotionArgs
import app.result.runSuspend
import gk.SponsorNotifier
import mvi.Executor
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Command
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Effect
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Intent2
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.State
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Update
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.promo.Promotion.PromotionType

class ExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val getPromoUseCase: GetPromoUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val promotionController: SponsorNotifier,

) {

    /**
     * Returns a factory, so each call builds a separate executor with its own scope and no shared
     * state.
     */
    fun createExecutor(): () -> Executor<
            PromotionCatalogStore.Intent2,
            PromotionCatalogStore.Command,
            PromotionCatalogStore.State,
            PromotionCatalogStore.Update,
            PromotionCatalogStore.Effect
            > = {
        object : SuspendDelegationExecutor<
                PromotionCatalogStore.Intent2,
                PromotionCatalogStore.Command,
                PromotionCatalogStore.State,
                PromotionCatalogStore.Update,
                PromotionCatalogStore.Effect
                >(dispatchersProvider) {

            private suspend fun handleCardAction(
                state: PromotionCatalogStore.State,
                id: String,
                qrCode: String
            ) {
                // A card-opening promo reloads with the activated id. A default promo only shows
                // its QR code.
                when (state.promo.type) {
                    PromotionType.CARD_OPENING -> loadPromo(id)
                    PromotionType.DEFAULT -> publish(Effect.ShowQrDialog(qrCode))
                }
            }

            private suspend fun showPromoInfo(
                image: String,
                name: String,
                description: String,
                isOpen: Boolean
            ) {
                // A closed item produces no effect.
                if (!isOpen) return
                publish(
                    PromotionCatalogStore.Effect.ShowPromoItem(
                        StickerPromotionArgs(
                            image,
                            name,
                            description
                        )
                    )
                )
            }

            private suspend fun applyPromotion(data: Promotion, itemId: String?) {
                // Listeners are notified only for loads tied to an item id, that is, card-opening
                // activations. Idle and Back reloads pass null and never notify.
                if (!itemId.isNullOrEmpty()) {
                    promotionController.notifyListeners()
                }
                // The flag is read again on every successful load, after any notification, so
                // PromoUpdated carries its current value.
                val isLoggedIn = isLoggedInUseCase.execute(Unit)
                dispatch(Update.PromoUpdated(isLoggedIn, data))
            }

            // Runs in the executor scope, so the calling handler returns before loading finishes.
            // A null itemId skips the listener notification in applyPromotion.
            private fun loadPromo(itemId: String? = null) {
                scope.launch {
                    dispatch(Update.Loader(true))
                    getPromoUseCase.execute(GetPromoUseCase.GetPromoParams(false, itemId))
                        .runSuspend(
                            onSuccess = { applyPromotion(it, itemId) },
                            onFailure = ::processError
                        )
                    // Runs after both success and failure, so the loader is always switched off.
                    // On failure processError has already cleared it.
                    dispatch(Update.Loader(false))
                }
            }

            override suspend fun handleIntent(
                intent: Intent2,
                getState: () -> State
            ) {
                when (intent) {
                    // Refresh closes the screen instead of reloading.
                    Intent2.Refresh -> {
                        publish(Effect.Close)
                        return
                    }

                    is Intent2.ActivateClicked -> {
                        handleCardAction(getState(), intent.id, intent.qrCode)
                    }

                    is Intent2.PromoItemClicked -> {
                        showPromoInfo(intent.image, intent.name, intent.description, intent.isOpen)
                    }

                    Intent2.Back -> loadPromo()
                }
            }

            override suspend fun handleAction(
                action: Command,
                getState: () -> State
            ) {
                when (action) {
                    Command.Idle -> loadPromo()
                }
            }

            // Clears the loader before publishing the error, so the loader is off whichever path
            // reports the failure.
            override suspend fun processError(error: Throwable) {
                dispatch(Update.Loader(false))
                publish(Effect.ProcessError(error))
            }
        }
    }
}
