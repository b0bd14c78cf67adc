/*
 * Builds executors for an MVI store that shows a user's coupons grouped in categories. On
 * Effect.Nothing an executor loads coupon categories and dispatches them as News, which the store
 * turns into State; user intents produce one-off Events such as a coupon dialog, a promo-code
 * click or a dismissed dialog. Opening an unviewed coupon starts background coroutines: a remote
 * call runs first, and only on its success is the coupon marked viewed and the local unread
 * counter decreased. Coupon actions are filtered by type, and the remaining ones are parsed into a
 * payload and passed to the main screen notifier.
 */
package app.coupons.store

import app.api2.ReferenceDataService
import app.deeplink.ActionPayloadMapper
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.onResultSuspend
import app.result.Result
import app.usecase2.DecreaseUnreadDiscountsUserLocalUseCase
import coupons.GetCouponCategoriesUseCase
import kotlinx.coroutines.launch
import store2.StoreExecutor
import notifications.NotificationTargetType
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.CouponButton
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Effect
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Event
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent.Dismiss
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent.OnCouponActionClicked
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent.OnCouponClicked
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent.OnPromoCodeClicked
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.News
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.State
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier

class MyCouponsExecutorsFactory(
    private val getCouponCategoriesUseCase: GetCouponCategoriesUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val pushRemoteSource: ReferenceDataService,
    private val pushActionParser: ActionPayloadMapper,
    private val mainPayloadController: MainScreenPayloadNotifier,
    private val decreaseUnreadDiscountsUserLocalUseCase: DecreaseUnreadDiscountsUserLocalUseCase
) {

    /**
     * Returns a factory lambda, so each call builds a new executor, while all executors share this
     * factory's dependencies through the inner class.
     */
    fun create(): () -> StoreExecutor<Intent, Effect, State, News, Event> {
        return {
            MyCouponsExecutor(dispatchersProvider)
        }
    }

    inner class MyCouponsExecutor(dispatchers: AppDispatchers) :
        SuspendDelegationExecutor<Intent, Effect, State, News, Event>(dispatchers) {
        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is OnCouponClicked -> markCouponViewed(intent.id)
                is OnCouponActionClicked -> handleAction(
                    intent.couponId,
                    intent.couponTitle,
                    intent.action,
                    intent.reference
                )

                Dismiss -> {
                    publish(Event.DialogDismissed)
                }

                is OnPromoCodeClicked -> publish(Event.OnPromoCodeClicked(intent.promoCode))
            }
        }

        /**
         * Effect.Nothing is the only effect handled here, and it triggers the categories load.
         */
        override suspend fun handleAction(action: Effect, getState: () -> State) {
            when (action) {
                Effect.Nothing -> initData()
            }
        }

        /**
         * The loader is switched off before the error is published, so the UI is not left in a
         * loading state after a failure.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(News.Loader(false))
            publish(Event.ProcessError(error))
        }

        /**
         * The loader is shown before the use case runs; the result is routed to handleData on
         * success and to processError on failure.
         */
        private suspend fun initData() {
            dispatch(News.Loader(true))
            getCouponCategoriesUseCase(Unit).onResultSuspend(
                block = ::handleData,
                onFailure = ::processError
            )
        }

        private suspend fun handleData(data: List<CouponCategoryDomain>) {
            dispatch(
                News.CategoriesProcessed(
                    data
                )
            )
        }

        private suspend fun markCouponViewed(id: String) {
            // Searches the coupons of every category in the current state, so two categories with
            // 3 and 2 coupons give a flat list of 5; an unknown id publishes nothing.
            val allCoupons = stateProvider().items.flatMap { it.coupons }
            val coupon = allCoupons.find { it.id == id } ?: return
            // Only unviewed coupons trigger the remote call, so reopening a viewed coupon does not
            // decrease the unread counter again.
            if (!coupon.viewed) {
                updateCouponViewedState(coupon.id)
            }

            // The dialog is published at once, without waiting for the viewed update, which runs
            // in its own coroutine.
            publish(
                Event.ShowCouponDialog(
                    coupon.id,
                    coupon.title,
                    coupon.description,
                    coupon.image,
                    coupon.buttonText?.takeIf {
                        // Null or blank button text, such as "  ", gives a dialog with no button.
                        it.isNotBlank()
                    }?.let {
                        CouponButton(
                            it,
                            coupon.action,
                            coupon.reference
                        )
                    })
            )
        }

        private fun updateCouponViewedState(couponId: String) {
            // Runs in the executor scope so the network call does not delay the dialog; on failure
            // nothing is dispatched, and the coupon stays unviewed in the state.
            scope.launch {
                // Any failure of the remote call is wrapped into the result instead of being thrown
                val result = try {
                    pushRemoteSource.deleteReferenceItem(couponId)
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // The viewed news and the counter decrease happen only when the remote call
                // returned without throwing.
                result.onResultSuspend(
                    block = {
                        dispatch(News.MarkCouponAsViewed(couponId))
                        decreaseUserUnreadDiscountCount()
                    },
                    onFailure = {
                    }
                )
            }
        }

        /**
         * Fire-and-forget: the result of the local use case is not observed.
         */
        private fun decreaseUserUnreadDiscountCount() {
            scope.launch {
                decreaseUnreadDiscountsUserLocalUseCase.execute(Unit)
            }
        }

        /**
         * An overload that is separate from the Effect handler above; it handles a coupon's action
         * button by its action type.
         */
        private suspend fun handleAction(
            couponId: String,
            couponTitle: String,
            action: String,
            reference: String
        ) {
            // NONE and PROMO actions need no handling
            if (action == NotificationTargetType.NONE.type || action == NotificationTargetType.PROMO.type) {
                return
            }

            // For a promo-copy action the reference is used as the promo code, so it gives the
            // same event as the OnPromoCodeClicked intent.
            if (action == NotificationTargetType.PROMOCOPY.type) {
                publish(Event.OnPromoCodeClicked(reference))
                return
            }

            val analytics = AnalyticsPage.MyCoupons(couponId, couponTitle)
            // The analytics page carries the coupon id and title; if the parser returns null, no
            // listener is notified.
            pushActionParser.fromAction(action, reference, analytics)?.let {
                mainPayloadController.notifyListeners(it)
            }
        }
    }
}
