package assistant

import app.dispatchers2.ThemeColors
import errors.ErrorHandler
import cart.presentation.VoiceAssistantStateMapper
import app.navigation2.RootRouter
import app.payment3.PaymentScreens
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.Intent
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.Label
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Binds the voice assistant store to the control bar: screen events become intents, states become
 * ControlBarModel, and labels become either router navigation or uiEvents.
 */
internal class VoiceAssistantBinder(
    store: VoiceAssistantStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: VoiceAssistantStateMapper,
) : DefaultBinder<Intent, State, Label, VoiceAssistantEvent, ControlBarModel, Any>(
    store = store,
    dispatchers = dispatchersProvider,
) {

    // One-off events for the screen, fed from store labels
    val uiEvents: StateSubject<AssistantEvent> = StateSubject()

    override val stateToModel: suspend (State) -> ControlBarModel = { state ->
        stateToUiModelMapper.invoke(state)
    }
    override val eventToIntent: suspend (VoiceAssistantEvent) -> Intent = { event ->
        when (event) {
            VoiceAssistantEvent.OnMicClicked -> Intent.Start
            is VoiceAssistantEvent.OnActionEvent -> Intent.ActionEvent(event.action)
            // Retry sends the same Intent.Start as the mic button, so the store cannot tell a
            // retry from a first start.
            VoiceAssistantEvent.OnRetryClicked -> Intent.Start
            is VoiceAssistantEvent.OnButtonActionPressedEvent -> Intent.ButtonActionPressed(event.type)
            is VoiceAssistantEvent.OnBuyProductClicked -> Intent.BuyProductClicked(
                product = event.product,
                quantity = event.quantity,
                measure = event.measure,
                id = event.index
            )

            is VoiceAssistantEvent.OnVariantPressedEvent -> Intent.VariantPressed(event.variant, event.product)
            is VoiceAssistantEvent.OnTextChanged -> Intent.TextChanged(event.text)
            VoiceAssistantEvent.OnCancelClicked -> Intent.Clear
            is VoiceAssistantEvent.OnScrollTo -> Intent.ScrollTo(id = event.pageId)
            VoiceAssistantEvent.OnStopListening -> Intent.Stop
            is VoiceAssistantEvent.OnProductClicked -> Intent.ProductClicked(event.product)
            VoiceAssistantEvent.OnCloseClicked -> Intent.Close
            // Done is handled as Back, not as Close.
            VoiceAssistantEvent.OnDoneClicked -> Intent.Back
            is VoiceAssistantEvent.OnSendQueryEvent -> Intent.SendQuery(event.query)
            VoiceAssistantEvent.OnSearchClicked -> Intent.Search
            VoiceAssistantEvent.OnConfirmClicked -> Intent.Confirm
            VoiceAssistantEvent.OnDismissed -> Intent.Dismiss
            VoiceAssistantEvent.OnRefreshClicked -> Intent.Refresh
        }
    }

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.ErrorLabel -> {
                // The throwable is turned into error info here, so the screen gets ShowError with
                // that info instead of the exception.
                val errorInfo = errorHandler.toErrorInfo(throwable = label.throwable)
                uiEvents.onNext(AssistantEvent.ShowError(info = errorInfo))
            }

            is Label.ShowKeyboard -> uiEvents.onNext(AssistantEvent.ShowKeyboard(label = label.isVisible))
            // Dismiss goes back through the router directly, while Close and Finish only notify
            // the screen.
            Label.Dismiss -> router.goBack()
            // Close is sent as Stop and Finish as Dismiss, so label and event names do not match
            // one to one.
            Label.Close -> uiEvents.onNext(AssistantEvent.Stop)
            Label.Finish -> uiEvents.onNext(AssistantEvent.Dismiss)
            is Label.ShowProductDialog -> uiEvents.onNext(AssistantEvent.ShowProductDialog(label.product))
            Label.Hide -> {
                uiEvents.onNext(AssistantEvent.Reset)
            }

            is Label.ShowPayment -> router.navigateTo(PaymentScreens.screen(label.model))
        }
    }
}
