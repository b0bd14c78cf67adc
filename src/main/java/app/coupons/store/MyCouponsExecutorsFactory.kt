package app.coupons.store

import app.api2.ReferenceDataService
import app.deeplink.ActionPayloadMapper
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.result.FlowCollector
import app.result.Result
import app.usecase2.DecreaseUnreadDiscountsUserLocalUseCase
import coupons.GetCouponCategoriesUseCase
import kotlinx.coroutines.launch
import store2.Store2
import notifications.NotificationTargetType
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.CouponButton
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Effect
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Event
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent2
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent2.Dismiss
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent2.OnCouponActionClicked
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent2.OnCouponClicked
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Intent2.OnPromoCodeClicked
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.News
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.State
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier

class MyCouponsExecutorsFactory(
    private val getCouponCategoriesUseCase: GetCouponCategoriesUseCase,
    private val dispatchersProvider: ThemeColors,
    private val pushRemoteSource: ReferenceDataService,
    private val pushActionParser: ActionPayloadMapper,
    private val mainPayloadController: MainScreenPayloadNotifier,
    private val decreaseUnreadDiscountsUserLocalUseCase: DecreaseUnreadDiscountsUserLocalUseCase
) {

    fun create(): () -> Store2<Intent2, Effect, State, News, Event> {
        // Each call of the returned lambda builds a new executor, and all of them share this
        // factory's dependencies.
        return {
            MyCouponsExecutor(dispatchersProvider)
        }
    }

    inner class MyCouponsExecutor(dispatchers: ThemeColors) :
        SuspendDelegationExecutor<Intent2, Effect, State, News, Event>(dispatchers) {
        override suspend fun executeIntent(intent: Intent2, getState: () -> State) {
            when (intent) {
                is OnCouponClicked -> markCouponViewed(intent.couponId)
                is OnCouponActionClicked -> handleAction(
                    intent.couponId,
                    intent.couponTitle,
                    intent.action,
                    intent.reference
                )

                Dismiss -> {
                    postEvent(Event.DialogDismissed)
                }

                is OnPromoCodeClicked -> postEvent(Event.PromoCodeApplied(intent.promoCode))
            }
        }

        override suspend fun executeAction(action: Effect, getState: () -> State) {
            when (action) {
                // Effect.Nothing is the trigger that loads the coupon categories.
                Effect.Nothing -> initData()
            }
        }

        override suspend fun processError(error: Throwable) {
            // Clears the loader turned on in initData, so a failed load does not leave it showing.
            postNews(News.Loader(false))
            postEvent(Event.ProcessError(error))
        }

        private suspend fun initData() {
            postNews(News.Loader(true))
            FlowCollector.runSuspend(
                source = getCouponCategoriesUseCase.execute(Unit),
                onSuccess = ::handleData,
                onError = ::processError
            )
        }

        private suspend fun handleData(data: List<CouponCategoryDomain>) {
            postNews(
                News.CategoriesProcessed(
                    data
                )
            )
        }

        private suspend fun markCouponViewed(id: String) {
            val allCoupons = stateProvider().items.flatMap { it.coupons }
            // A coupon id missing from the current state is ignored, with no dialog and no remote
            // call.
            val coupon = allCoupons.find { it.id == id } ?: return
            // Already-viewed coupons skip the remote call and the counter decrement but still open
            // the dialog.
            if (!coupon.isViewed) {
                updateCouponViewedState(coupon.id)
            }

            postEvent(
                Event.ShowDialog(
                    coupon.id,
                    coupon.title,
                    coupon.description,
                    coupon.image,
                    coupon.buttonText?.takeIf {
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
            // Runs detached in the executor scope, so the dialog below is posted without waiting
            // for the remote call to finish.
            scope.launch {
                // Any failure of the remote call is wrapped into the result instead of being thrown
                val result = try {
                    pushRemoteSource.deleteReferenceItem(couponId)
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result
                    .onPayOrderSuccess {
                        postNews(News.MarkCouponAsViewed(couponId))
                        decreaseUserUnreadDiscountCount()
                    }
                    .onFailure {
                    }
            }
        }

        private fun decreaseUserUnreadDiscountCount() {
            scope.launch {
                decreaseUnreadDiscountsUserLocalUseCase.execute(Unit)
            }
        }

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

            if (action == NotificationTargetType.PROMOCOPY.type) {
                // For PROMOCOPY the reference is used directly as the promo code.
                postEvent(Event.PromoCodeApplied(reference))
                return
            }

            val analytics = AnalyticsPage.MyCoupons(couponId, couponTitle)
            // When the parser returns null for an action, nothing is forwarded and the click has
            // no effect.
            pushActionParser.fromAction(action, reference, analytics)?.let {
                mainPayloadController.notifyListeners(it)
            }
        }
    }
}
