/*
 * Connects the voice-assistant store to its screen by supplying three conversions for
 * DefaultBinder. Screen events become store intents, and store states become a ControlBarModel
 * through the injected mapper. Store labels become either router navigation or one-off
 * AssistantEvents pushed to uiEvents, which the screen must collect to see errors, keyboard
 * changes, dialogs and resets.
 */
package assistant

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import cart.presentation.VoiceAssistantStateMapper
import app.navigation2.RootRouter
import app.payment3.paymentScreen
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.Event as Intent
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.Effect as Label
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * The store and dispatchersProvider are handed straight to DefaultBinder and not kept here; the
 * other three dependencies are used only by the overrides below.
 */
class VoiceAssistantBinder(
    store: VoiceAssistantStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: VoiceAssistantStateMapper,
) : DefaultBinder<Intent, State, Label, VoiceAssistantEvent, ControlBarModel, AssistantViewHolder>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    // One-off events for the screen, fed from store labels
    val uiEvents: StateSubject<AssistantEvent> = StateSubject()

    /**
     * Each state goes to stateToUiModelMapper unchanged, so any change to how the control bar
     * looks belongs in the mapper, not here.
     */
    override fun modelTransformer(): suspend (State) -> ControlBarModel = { state ->
        stateToUiModelMapper.invoke(state)
    }
    /**
     * The when is used as a value, so it must cover every event type. Several events collapse onto
     * one intent, for example OnCancelClicked and OnClearClicked both become OnClearClicked, and
     * the store cannot tell them apart.
     */
    override fun eventMapper(): suspend (VoiceAssistantEvent) -> Intent = { event ->
        when (event) {
            VoiceAssistantEvent.OnMicClicked -> Intent.OnMicClicked
            is VoiceAssistantEvent.OnActionEvent -> Intent.OnActionEvent(event.action)
            // Retry sends the same OnMicClicked as the mic button, so the store cannot tell a
            // retry from a first start.
            VoiceAssistantEvent.OnRetryClicked -> Intent.OnMicClicked
            is VoiceAssistantEvent.OnButtonActionPressedEvent -> Intent.OnButtonActionPressedEvent(event.type)
            is VoiceAssistantEvent.OnBuyProductClicked -> Intent.OnBuyProductClicked(
                product = event.product,
                quantity = event.quantity,
                measure = event.measure,
                index = event.index
            )

            is VoiceAssistantEvent.OnVariantPressedEvent -> Intent.OnVariantPressedEvent(event.variant)
            is VoiceAssistantEvent.OnTextChanged -> Intent.OnTextChanged(event.text)
            VoiceAssistantEvent.OnCancelClicked -> Intent.OnClearClicked
            is VoiceAssistantEvent.OnScrollTo -> Intent.OnScrollTo(position = event.position)
            // Stopping listening sends the same intent as pressing the mic button.
            VoiceAssistantEvent.OnStopListening -> Intent.OnMicClicked
            is VoiceAssistantEvent.OnProductClicked -> Intent.OnProductClicked(event.product, event.index)
            VoiceAssistantEvent.OnCloseClicked -> Intent.OnCloseClicked
            // Done reaches the store as a back press, not as a close.
            VoiceAssistantEvent.OnDoneClicked -> Intent.OnBackPressed
            is VoiceAssistantEvent.OnSendQueryEvent -> Intent.OnSendQueryEvent(event.query.orEmpty())
            VoiceAssistantEvent.OnSearchClicked -> Intent.OnSearchClicked
            VoiceAssistantEvent.OnStartListening -> Intent.OnCloseClicked
            VoiceAssistantEvent.OnDismissed -> Intent.OnRetryClicked
            VoiceAssistantEvent.OnClearClicked -> Intent.OnClearClicked
        }
    }

    /**
     * Each label goes to exactly one target: the router for closing and payment, and uiEvents for
     * the rest.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.ProcessError -> {
                // The raw error is converted by errorHandler first, so the screen only ever
                // receives ErrorInfo.
                val errorInfo = errorHandler.toErrorInfo(error = label.error)
                uiEvents.onNext(AssistantEvent.ShowError(error = errorInfo))
            }

            is Label.ShowKeyboard -> uiEvents.onNext(AssistantEvent.ShowKeyboard(isVisible = label.isVisible))
            // Closing the screen goes back through the router directly, while the other labels only
            // notify the screen.
            Label.CloseScreenEffect -> router.exit()
            // Clearing the input is sent as Stop and opening the cart as Dismiss, so label and event
            // names do not match one to one.
            Label.ClearInputEffect -> uiEvents.onNext(AssistantEvent.Stop)
            Label.OpenCartEffect -> uiEvents.onNext(AssistantEvent.Dismiss)
            is Label.ShowProductDialog -> uiEvents.onNext(AssistantEvent.ShowProductDialog(label.payload))
            // Scroll-to-top reaches the screen as Reset.
            Label.ScrollToTopEffect -> {
                uiEvents.onNext(AssistantEvent.Reset)
            }

            is Label.ShowPaymentWidget -> router.navigateTo(paymentScreen(label.payload))
        }
    }
}
