/*
 * Builds factories for promotion store executors, turning intents and internal messages into
 * results for the reducer and labels for the screen. Each call of the returned lambda creates a
 * new executor. Loading goes through initData, which sets the loader, records the selected item,
 * calls the promo use case and sends success to handleData and failure to onError. After a Stopped
 * message the executor also listens to the sponsor notifier, reloading with the selected item id
 * from state on a sponsor reset; dispose removes that listener.
 */
package app.promotion2

import app.auth.IsFirstLaunchUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import app.promo3.GetPromoUseCase
import app.promotion3.StickerPromotionArgs
import app.result.Result as UseCaseResult
import gk.SponsorNotifier
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Intent2 as Intent
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Label
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Msg
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Result
import ru.caldefen.domain.feature.promotion.store.PromotionStore.State
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.promo.Promotion

class PromotionExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getPromoUseCase: GetPromoUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val promotionController: SponsorNotifier
) {

    /**
     * The lambda builds a new executor on each call, so each store gets its own state access and
     * its own listener registration.
     */
    fun create(): () -> StoreExecutor<Intent, Msg, State, Result, Label> = {
        object : SuspendDelegationExecutor<Intent, Msg, State, Result, Label>(
            dispatchersProvider
        ), SponsorNotifier.Listener {

            /**
             * Any intent not matched here is ignored.
             */
            override suspend fun handleIntent(intent: Intent, getState: () -> State) {
                when (intent) {
                    Intent.Retry -> publish(Label.Dismissed)
                    Intent.Back -> handleLoginState(getState)
                    Intent.Refresh -> initDataFromState(getState)
                    is Intent.OnActivateClicked -> onItemClicked(intent.promotion)
                    is Intent.OnPromoItemClicked -> sendItemSelected(intent.promotion)
                    is Intent.OnSponsorClicked -> onSponsorClicked(intent.sponsor)
                    else -> Unit
                }
            }

            /**
             * Started loads with no selected item, and Stopped registers this executor with the
             * notifier; any other message does nothing.
             */
            override suspend fun handleAction(action: Msg, getState: () -> State) {
                if (action == Msg.Started) {
                    initData()
                }
                if (action == Msg.Stopped) {
                    subscribeToController()
                }
            }

            override suspend fun onError(error: Throwable) {
                dispatch(Result.Loader(false))
                publish(Label.ProcessError(error))
            }

            /**
             * The listener is removed before the base is disposed, so the notifier no longer
             * reaches onSponsorReset once the executor is torn down.
             */
            override fun dispose() {
                promotionController.removeListener(this)
                super.dispose()
            }


            /**
             * The result depends on the promotion type in state: card-opening promotions reload
             * with the clicked item selected, default ones show its QR code, and any other type
             * does nothing.
             */
            private suspend fun onItemClicked(item: Promotion.PromotionItem) {
                when (stateProvider().type) {
                    Promotion.PromotionType.CARD_OPENING -> initData(item.id)
                    Promotion.PromotionType.DEFAULT -> publish(Label.ShowQrCode(item.qrCode))
                    else -> Unit
                }
            }

            /**
             * A user who is not logged in is sent to the not-authorized screen with the PROMO
             * error type.
             */
            private suspend fun handleLoginState(state: () -> State) {
                if (state().isLoggedIn) publish(Label.Closed)
                else publish(
                    Label.OpenNotAuthorizedScreen(NonAuthorizedPayload.ErrorType.PROMO)
                )
            }

            private suspend fun handleData(data: Promotion) {
                // Listeners are notified before the fetched result is sent, so they react to the
                // load before the new promotion reaches the state; on the main thread, as they are screens.
                withContext(dispatchersProvider.main()) { promotionController.notifyListeners() }
                // The selected id is read from state, so it is the one set by
                // SelectedItemIdChanged at the start of initData.
                dispatch(
                    Result.PromotionFetched(
                        data,
                        isLoggedInUseCase.execute(Unit),
                        stateProvider().selectedItemId
                    )
                )
            }

            private suspend fun initData(itemId: String? = null) {
                dispatch(Result.Loader(true))
                // The id is stored before the request so that Refresh or a sponsor reset reloads
                // the same item; a null id clears it.
                dispatch(Result.SelectedItemIdChanged(itemId))
                val result = getPromoUseCase(GetPromoUseCase.Params(
                    withOnboarding = false,
                    itemId
                ))
                // Failures go to onError, which hides the loader and sends a ProcessError
                // label instead of throwing.
                when (result) {
                    is UseCaseResult.Success -> handleData(result.result)
                    is UseCaseResult.Failure -> onError(result.error)
                }
                // This runs after both branches, so the loader is hidden after success too.
                dispatch(Result.Loader(false))
            }

            private suspend fun sendItemSelected(item: Promotion.PromotionItem) {
                // Closed items publish nothing.
                if (!item.isOpen) return
                // A missing image is passed as an empty string.
                val args = StickerPromotionArgs(item.image ?: "", item.name, item.description)
                publish(Label.ShowPromoItem(args))
            }

            private suspend fun onSponsorClicked(sponsor: Promotion.SponsorItem) {
                // Dismissed is published before the notifier announces the selected sponsor.
                publish(Label.Dismissed)
                promotionController.notifySponsorSelected(sponsor.code, sponsor.name)
            }

            private suspend fun initDataFromState(state: () -> State) {
                // For example, if the last load was for item "a", the reload requests "a" again.
                initData(state().selectedItemId)
            }

            private fun subscribeToController() {
                promotionController.addListener(this)
            }

            // Reloads the promotion unless a load is already in progress.
            override fun onSponsorReset() {
                // The callback is not suspending, so the reload runs in the executor scope, and
                // isLoading is checked when the coroutine runs.
                scope.launch {
                    if (stateProvider().isLoading.not()) {
                        initDataFromState(stateProvider)
                    }
                }
            }

            /**
             * Sponsor selections are ignored here; this executor only sends them, through
             * notifySponsorSelected.
             */
            override fun onSponsorSelected(sponsorId: String, sponsorName: String) = Unit

        }
    }
}
