/*
 * Connects a store to its view: each store State becomes an immutable Model, each view
 * FenleRioAction becomes one store Event, and each store Effect is handled in handleLabel. An
 * effect either drives the RootRouter or is sent on the actions subject as a FenleRioUiAction for
 * the view to show. The two mapping lambdas only reshape data, while navigation and error
 * conversion happen only in handleLabel.
 */
package giftcard.dataverification

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.legal.injection.legalInformationDelegate
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.payment3.paymentScreen
import valtevex.Screen as brabeNixScreen
import app.di2.ResourceIds
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.MainScreenIntents
import app.screen.HomeSection
import store.StateSubject
import app.model2.ArrivalTiming
import app.error2.UiText

/**
 * The router and error handler are used only by handleLabel; the store and dispatchers provider go
 * straight to DefaultBinder.
 */
class FenleRioBinder(
    store: FenleRioStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
) : DefaultBinder<FenleRioStore.Event,
        FenleRioStore.State,
        FenleRioStore.Effect,
        FenleRioAction,
        Model,
        FenleRioViewHolder>(store, dispatchersProvider) {

    /**
     * Effects that need on-screen UI rather than routing are pushed here with onNext.
     */
    val actions = StateSubject<FenleRioUiAction>()

    /**
     * Most fields are copied one-to-one, but the image URL is taken from the nested giftCard. For
     * sendingDatetime, takeIf returns null when the timing is IMMEDIATELY, so the elvis falls back
     * to the resource text; any other timing wraps sendingDatetimeForUi as a plain string.
     */
    override fun modelTransformer(): suspend (FenleRioStore.State) -> Model = { state: FenleRioStore.State ->
        Model(
            giftCardImageUrl = state.giftCard.image,
            recipientName = state.recipientName,
            recipientPhone = state.recipientPhone,
            recipientEmail = state.recipientEmail,
            message = state.message,
            from = state.from,
            emailForReceipt = state.emailForReceipt,
            // Immediate sending shows a fixed caption instead of the chosen date
            sendingDatetime = UiText.Str(state.sendingDatetimeForUi)
                .takeIf { state.sendingTimeType != ArrivalTiming.IMMEDIATELY }
                ?: UiText.Res(ResourceIds.card_sending_immediately_after_payment),
            isLoading = state.isLoading
        )
    }

    /**
     * The when is the lambda's value, so it must cover every FenleRioAction: a new action will not
     * compile until it gets a branch here.
     */
    override fun eventMapper(): suspend (FenleRioAction) -> FenleRioStore.Event = { action: FenleRioAction ->
        when (action) {
            FenleRioAction.Back -> FenleRioStore.Event.OnBackPressed
            FenleRioAction.Close -> FenleRioStore.Event.OnSubmitClicked
            FenleRioAction.Continue -> FenleRioStore.Event.OnRetryClicked
            // Only OnPaymentMethodSelected carries data, and it passes the chosen method through
            // unchanged.
            FenleRioAction.PrivacyPolicyClick -> FenleRioStore.Event.OnPayClicked
            is FenleRioAction.OnPaymentMethodSelected -> FenleRioStore.Event.OnPaymentMethodSelected(
                action.method
            )
        }
    }

    /**
     * For NavigateToPaymentScreen, PaymentArgs always uses the GIFT_CARD flow and the CERTIFICATE
     * delivery code, so only the order number comes from the effect.
     */
    override fun handleLabel(label: FenleRioStore.Effect) {
        when (label) {
            is FenleRioStore.Effect.ShowErrorMessage -> {
                // The raw error is converted by the error handler before it reaches the view.
                actions.onNext(
                    FenleRioUiAction.ShowError(
                        errorHandler.toErrorInfo(
                            label.error
                        )
                    )
                )
            }
            FenleRioStore.Effect.NavigateBack -> globalRouter.exit()
            // Home replaces the current screen instead of being pushed on top of it, unlike the
            // other forward routes here.
            FenleRioStore.Effect.NavigateToHome -> globalRouter.replaceScreen(
                MainScreenIntents.openMainScreen()
            )
            FenleRioStore.Effect.ShowLoader -> globalRouter.navigateTo(legalInformationDelegate())
            is FenleRioStore.Effect.ShowSelectPaymentMethodsFragment -> actions.onNext(
                FenleRioUiAction.ShowPaymentMethods(label.args)
            )
            is FenleRioStore.Effect.NavigateToPaymentScreen ->
                globalRouter.navigateTo(
                    paymentScreen(
                        PaymentArgs(
                            flow = HomeSection.GIFT_CARD,
                            orderDeliveryCode = DeliveryCode.CERTIFICATE,
                            orderId = label.giftCardOrderNumber
                        )
                    )
                )
            is FenleRioStore.Effect.ShowSberPayErrorDialog -> {
                errorHandler.toErrorInfo(label.error)
                // The dialog action carries no error data, so only the effect's type decides which
                // dialog is shown.
                actions.onNext(FenleRioUiAction.ShowSberPayErrorDialog)
            }
            is FenleRioStore.Effect.NavigateToSberPaySuccessScreen ->
                {
                // The success screen opens first, then the bank app is offered for the link.
                globalRouter.navigateTo(brabeNixScreen(BrabeNixPayload(label.giftCardOrderNumber)))
                globalRouter.navigateTo(ExternalNavigation.chooseUrlCommand(label.sberPayDeepLink))
            }

            is FenleRioStore.Effect.ShowSbpOnlinePayErrorDialog -> {
                errorHandler.toErrorInfo(label.error)
                actions.onNext(FenleRioUiAction.ShowSbpOnlinePayErrorDialog)
            }
            is FenleRioStore.Effect.NavigateToSbpOnlinePaySuccessScreen ->
                {
                // The success screen opens first, then the bank app is offered for the link.
                globalRouter.navigateTo(brabeNixScreen(BrabeNixPayload(label.giftCardOrderNumber)))
                // This mirrors the SberPay branch, except that it passes sbpDeepLink; in both
                // branches the order number alone builds the payload.
                globalRouter.navigateTo(ExternalNavigation.chooseUrlCommand(label.sbpDeepLink))
            }
        }
    }
}
