/*
 * Connects MyCouponsStore to the coupons view in three directions. Store state becomes a
 * CouponsModel, view actions become store intents, and store events become CouponEffect values or
 * a router exit. Effects travel separately from the model through the effects subject, which only
 * handleLabel writes to here.
 */
package app.coupons

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import store.StateSubject
import app.navigation2.CommandRouter as ContainerRouter
import app.ui.coupons.CouponCategoryMapper
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore
import ru.caldefen.mvi.DefaultBinder

internal class CouponsBinder(
    store: MyCouponsStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val containerRouter: ContainerRouter?,
    private val categoriesMapper: CouponCategoryMapper,
) : DefaultBinder<
        MyCouponsStore.Intent,
        MyCouponsStore.State,
        MyCouponsStore.Event,
        CouponsAction,
        CouponsModel,
        CouponsViewHolder>(
    store,
    dispatchersProvider,
) {
    /**
     * Only handleLabel pushes into this subject, so effects arrive in the order the store emits
     * its events.
     */
    val effects = StateSubject<CouponEffect>()

    /**
     * The loading flag passes through unchanged, and the store's items go through categoriesMapper
     * to become the model's CouponItem list.
     */
    override fun modelTransformer(): suspend (MyCouponsStore.State) -> CouponsModel = { state ->
        CouponsModel(state.isLoading, categoriesMapper(state.items))
    }

    /**
     * This when is an expression, so it must cover every CouponsAction, and each action yields
     * exactly one intent.
     */
    override fun eventMapper(): suspend (CouponsAction) -> MyCouponsStore.Intent = { action ->
        when (action) {
            is CouponsAction.OnCouponClicked -> MyCouponsStore.Intent.OnCouponClicked(action.id)

            is CouponsAction.OnCouponActionClicked -> MyCouponsStore.Intent.OnCouponActionClicked(
                couponId = action.couponId,
                couponTitle = action.couponTitle,
                action = action.action,
                reference = action.reference,
            )

            is CouponsAction.OnPromoCodeClicked -> MyCouponsStore.Intent.OnPromoCodeClicked(
                action.promoCode
            )

            // CouponsButtonClicked is matched as an object by equality, not with is, and sends
            // Dismiss without touching the router here.
            CouponsAction.CouponsButtonClicked -> MyCouponsStore.Intent.Dismiss
        }
    }

    // Turns store labels into one-off UI effects or navigation.
    override fun handleLabel(label: MyCouponsStore.Event) {
        when (label) {
            is MyCouponsStore.Event.ProcessError -> {
                // ShowError accepts a null ErrorInfo, so an effect is still emitted even if the
                // handler returns null.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                effects.onNext(CouponEffect.ShowError(errorInfo))
            }

            MyCouponsStore.Event.DialogDismissed -> {
                // With no router injected, DialogDismissed does nothing at all.
                containerRouter?.exit()
            }

            is MyCouponsStore.Event.OnPromoCodeClicked -> {
                effects.onNext(CouponEffect.ShowMessageAboutCopying(label.promoCode))
            }
            is MyCouponsStore.Event.ShowCouponDialog -> {
                effects.onNext(
                    CouponEffect.ShowCouponDialog(
                        couponId = label.couponId,
                        title = label.title,
                        description = label.description,
                        image = label.image,
                        button = label.button?.toCouponButton(),
                    )
                )
            }
        }
    }

    /**
     * Fields are copied by position, with buttonText becoming text, so their order must match
     * CouponButton's constructor.
     */
    private fun MyCouponsStore.CouponButton.toCouponButton(): CouponButton {
        return CouponButton(this.buttonText, this.action, this.reference)
    }
}
