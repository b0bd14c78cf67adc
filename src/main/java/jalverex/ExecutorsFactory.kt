package jalverex

import app.auth.IsFirstLaunchUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.promo3.GetPromoUseCase
import app.promotion3.StickerPromotionArgs
import app.result.Result
import gk.SponsorNotifier
import kotlinx.coroutines.launch
import store2.StoreExecutor
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Command
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Effect
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Intent
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.State
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore.Update
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.promo.Promotion.PromotionType

/**
 * Holds the dependencies that are shared by every executor this factory builds: the dispatchers,
 * the promo loader, the launch-state check and the listener notifier.
 */
class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getPromoUseCase: GetPromoUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val promotionController: SponsorNotifier,

) {

    /**
     * Returns a factory lambda rather than an executor, so each call of the lambda builds a fresh
     * executor object that shares these constructor dependencies.
     */
    fun createExecutor(): () -> StoreExecutor<
            PromotionCatalogStore.Intent,
            PromotionCatalogStore.Command,
            PromotionCatalogStore.State,
            PromotionCatalogStore.Update,
            PromotionCatalogStore.Effect
            > = {
        object : SuspendDelegationExecutor<
                PromotionCatalogStore.Intent,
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
                // The action depends on the promo type in the current state: CARD_OPENING reloads
                // the promo for this item, DEFAULT shows the QR code, and every other type is
                // ignored.
                when (state.promoModel.type) {
                    PromotionType.CARD_OPENING -> loadPromo(id)
                    PromotionType.DEFAULT -> publish(Effect.ShowQrDialog(qrCode))
                    else -> Unit
                }
            }

            private suspend fun showPromoInfo(
                image: String,
                name: String,
                description: String,
                isOpen: Boolean
            ) {
                // A closed item produces no effect at all, so clicking it does nothing visible.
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
                // Listeners are notified only for item-specific loads. Retry and Dismiss pass a
                // null id, and a null itemId from OnActivateClicked arrives here as an empty
                // string, so neither case notifies.
                if (!itemId.isNullOrEmpty()) {
                    promotionController.notifyListeners()
                }
                // The launch-state check runs only after a successful load, and its result is sent
                // in the same update as the promo data.
                val isLoggedIn = isLoggedInUseCase.execute(Unit)
                dispatch(Update.PromoUpdated(isLoggedIn, data))
            }

            private fun loadPromo(itemId: String? = null) {
                // Loading runs in the executor scope, so intent handling returns at once.
                // Overlapping calls each toggle the loader on their own.
                scope.launch {
                    dispatch(Update.Loader(true))
                    when (val result = getPromoUseCase(GetPromoUseCase.Params(false, itemId))) {
                        is Result.Success -> applyPromotion(result.result, itemId)
                        is Result.Failure -> onError(result.error)
                    }
                    // Runs after both success and failure, so the loader is always switched off.
                    // On failure onError has already cleared it.
                    dispatch(Update.Loader(false))
                }
            }

            override suspend fun handleIntent(
                intent: Intent,
                getState: () -> State
            ) {
                when (intent) {
                    // Opening the screen closes it straight away without loading anything, and the
                    // return leaves the handler immediately.
                    Intent.OnScreenOpened -> {
                        publish(Effect.Close)
                        return
                    }

                    is Intent.OnActivateClicked -> {
                        // The item id is read from the intent, while the promo type that decides
                        // the action comes from the state at the moment of the click.
                        handleCardAction(getState(), intent.itemId.orEmpty(), intent.qrCode)
                    }

                    is Intent.OnPromoItemClicked -> {
                        showPromoInfo(intent.image, intent.name, intent.description, intent.isOpen)
                    }

                    // Retry reloads the promo without an item id.
                    Intent.OnRetry -> loadPromo()
                }
            }

            override suspend fun handleAction(
                action: Command,
                getState: () -> State
            ) {
                when (action) {
                    // Dismiss also triggers a reload without an item id, just like Retry.
                    Command.Dismiss -> loadPromo()
                }
            }

            // The failure branch of loadPromo calls this, so on an error the loader is cleared
            // here and then cleared again by loadPromo's final dispatch.
            override suspend fun onError(error: Throwable) {
                dispatch(Update.Loader(false))
                publish(Effect.ProcessError(error))
            }
        }
    }
}
