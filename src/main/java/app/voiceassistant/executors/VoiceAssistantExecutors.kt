/*
 * Drives the voice assistant screen's store by turning UI events into assistant use case calls,
 * state updates and one-shot effects. On the initial no-op action it runs a fixed sequence: it
 * publishes a scroll effect, launches collectors for messages, assistant state, speech status and
 * exceptions, and starts the assistant. After that it subscribes to volume changes, loads the
 * rating flag and notifies norteTraController. Collectors and intent handlers both write through
 * dispatch and read the latest state through stateProvider, so later decisions, such as opening
 * payment when speech finishes, depend on fields that earlier updates set. Most use case failures
 * go to processErrorLocal, which records an error state, clears the loader and publishes a
 * ProcessError effect for errors that are not VoiceAssistantException.
 */
package app.voiceassistant.executors

import app.voiceassistant8.VoiceAssistantAction
import app.voiceassistant8.VoiceAssistantCommand
import app.voiceassistant8.VoiceAssistantState
import app.voiceassistant6.ConnectVoiceAssistantUseCase
import app.voiceassistant6.SendMessageVoiceAssistantUseCase
import app.dispatchers2.AppDispatchers
import app.screen.HomeSection
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.mvi.exec.SuspendDelegationExecutor
import app.order.ui.ProductUiModel
import app.recognition.RecognitionEvent
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel
import app.result.onFailureSuspend as onFailure
import app.result.onResultSuspend
import ru.caldefen.domain.exception.UserAuthorizationException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction
import ru.caldefen.domain.model.voiceassistant.message.AssistantPaymentWidgetResultMessage
import ru.caldefen.domain.model.voiceassistant.message.CommandMessage
import ru.caldefen.domain.model.voiceassistant.message.UserInputMessage
import ru.caldefen.domain.model.voiceassistant.message.VoiceAssistantInputMessage
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import voiceassistant.VoiceAssistantExecutorsFactory
import voiceassistant3.InputMode
import voiceassistant3.ControlBarMode
import voiceassistant3.VoiceAssistantUiAction
import voiceassistant3.VolumeLevel

/**
 * All use cases, the action mapper and the controllers come from outer. The dispatchers are passed
 * only to the base class.
 */
internal class VoiceAssistantExecutors(
    private val outer: VoiceAssistantExecutorsFactory,
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<VoiceAssistantStore.Event, VoiceAssistantStore.NoOp, VoiceAssistantStore.State, VoiceAssistantStore.StateUpdate, VoiceAssistantStore.Effect>(
    dispatchers
) {

    // --- Initialization ---

    override suspend fun handleAction(
        action: VoiceAssistantStore.NoOp,
        getState: () -> VoiceAssistantStore.State
    ) {
        // Only NoOpInstance starts initialization. Any other NoOp value is ignored.
        if (action == VoiceAssistantStore.NoOp.NoOpInstance) {
            initData()
        }
    }

    private suspend fun initData() {
        // This is published before any collector is launched, so it comes ahead of any update
        // those collectors dispatch.
        publish(VoiceAssistantStore.Effect.ScrollToTopEffect)
        launchMessagesCollector()
        launchVoiceAssistantCollector()
        launchTextToSpeechCollector()
        launchExceptionsCollector()
        // The assistant starts after the message, state, speech and error collectors are
        // launched, so the first events it emits are observed; the recognition collector starts
        // only after the start call returns.
        startVoiceAssistant()
        launchRecognitionCollector()
        // The rating flag is fetched only after the start call has returned, so a slow connect
        // also delays it.
        checkRatingEnable()
        // This is the last initialization step. onBack pairs it with notifyCleared.
        outer.norteTraController.notifyStarted()
    }

    private fun launchMessagesCollector() {
        scope.launch {
            // Catch sits below onStart and onEach, so failures in those dispatches are handled
            // too. After a caught error this flow completes and no further messages are
            // collected.
            outer.subscribeEventsVoiceAssistantUseCase(Unit)
                .onStart { dispatch(VoiceAssistantStore.StateUpdate.Loader(true)) }
                // Any received batch of messages ends the loading state
                .onEach { dispatch(VoiceAssistantStore.StateUpdate.Loader(false)) }
                .catch { error -> processErrorLocal(error) }
                .collect { processMessages(it) }
        }
    }
    /**
     * These three flows have no catch, so a failure in any of them ends its collecting coroutine
     * without passing through processErrorLocal.
     */
    private fun launchVoiceAssistantCollector() { scope.launch { outer.subscribeStateVoiceAssistantUseCase(Unit).collect { processVoiceAssistantState(it) } } }
    /**
     * handleTextToSpeech acts only on Finished statuses. Every other status is ignored.
     */
    private fun launchTextToSpeechCollector() { scope.launch { outer.subscribeTextToSpeechVoiceAssistantUseCase(Unit).collect { handleTextToSpeech(it) } } }
    private fun launchRecognitionCollector() { scope.launch { outer.subscribeVoiceVolumeVoiceAssistantUseCase(Unit).collect { handleChangeEvent(it) } } }
    private fun launchExceptionsCollector() {
        scope.launch {
            // Catch sits above onEach here, so it handles only failures of the use case flow.
            outer.subscribeExceptionsVoiceAssistantUseCase(Unit)
                .catch { error -> processErrorLocal(error) }
                // An arriving exception also ends the loading state
                .onEach { dispatch(VoiceAssistantStore.StateUpdate.Loader(false)) }
                .collect { exception: VoiceAssistantException -> processErrorLocal(exception) }
        }
    }

    // --- Message Handling ---

    private suspend fun processMessages(messages: List<VoiceAssistantInputMessage>) {
        // Payment results are deduplicated by id through processedWidgets, so a result delivered
        // again in a later batch does not set the order id a second time.
        messages.forEach { message ->
            when (message) {
                is AssistantPaymentWidgetResultMessage -> {
                    val state = stateProvider()
                    if (!state.processedWidgets.contains(message.id)) {
                        dispatch(VoiceAssistantStore.StateUpdate.AddProcessedWidget(message.id))
                        // The order id is stored as a string. handleTextToSpeech consumes it when
                        // speech finishes.
                        dispatch(VoiceAssistantStore.StateUpdate.CreatedOrderIdChanged(message.orderId.toString()))
                    }
                }
                is CommandMessage -> dispatch(VoiceAssistantStore.StateUpdate.VoiceAssistantCommandFetched(message.action))
                else -> {}
            }
        }
        // The whole batch, including the payment results and commands handled above, is dispatched
        // after the per-message updates.
        dispatch(VoiceAssistantStore.StateUpdate.MessagesUpdated(messages))
    }

    // --- Intent Handling ---

    override suspend fun handleIntent(
        intent: VoiceAssistantStore.Event,
        getState: () -> VoiceAssistantStore.State
    ) {
        // Each event maps to exactly one handler, but some handlers are shared: OnBackPressed and
        // OnKeyboardHidden both only hide the keyboard.
        when (intent) {
            VoiceAssistantStore.Event.OnCloseClicked -> onBack(getState())
            is VoiceAssistantStore.Event.OnTextChanged -> onTextChanged(getState(), intent.text)
            // Sends the typed message or starts voice input, depending on state.buttonType.
            VoiceAssistantStore.Event.OnClearClicked -> onSendMessageOrStartVoice(getState())
            VoiceAssistantStore.Event.OnSearchClicked -> onShowTextInputEvent()
            is VoiceAssistantStore.Event.OnVariantPressedEvent -> onVariantPressed(intent.variant)
            is VoiceAssistantStore.Event.OnProductClicked -> sendProductActionQuery(intent.product)
            is VoiceAssistantStore.Event.OnBuyProductClicked -> sendQuantityAction(intent.product, intent.quantity, intent.measure)
            VoiceAssistantStore.Event.OnHistoryClosed -> onStandbyVoiceAssistant()
            // A retry reruns the whole connect-and-start sequence, which first clears the error
            // that is shown.
            VoiceAssistantStore.Event.OnRetryClicked -> startVoiceAssistant()
            is VoiceAssistantStore.Event.OnActionEvent -> sendActionUi(intent.action)
            is VoiceAssistantStore.Event.OnButtonActionPressedEvent -> handleWidgetAction(intent.type)
            is VoiceAssistantStore.Event.OnScrollTo -> dispatch(VoiceAssistantStore.StateUpdate.ScrollPosition(intent.position))
            is VoiceAssistantStore.Event.OnSendQueryEvent -> sendMessageQuery(intent.query)
            VoiceAssistantStore.Event.OnBackPressed,
            VoiceAssistantStore.Event.OnKeyboardHidden -> setVoiceActive()
            VoiceAssistantStore.Event.OnMicClicked -> onChangeVoiceAssistant()
            VoiceAssistantStore.Event.OnCartClicked -> dispatchOpenCartWidget()
        }
    }

    private suspend fun handleWidgetAction(action: VoiceAssistantCommand) {
        when (action) {
            // Dismiss behaves like the cart button: the assistant goes to standby, then
            // OpenCartEffect is published.
            VoiceAssistantCommand.Dismiss -> dispatchOpenCartWidget()
            is VoiceAssistantCommand.OpenPaymentWidget -> openPaymentWidget(action.orderId.toString())
            is VoiceAssistantCommand.OpenProductWidget -> openProductWidget(action.product)
        }
    }

    private suspend fun handleTextToSpeech(textToSpeechEvent: RecognitionEvent.RecognitionStatus) {
        if (textToSpeechEvent is RecognitionEvent.RecognitionStatus.Finished) {
            val replyAction = stateProvider().lastVoiceAssistantCommandAction
            // A pending order id takes priority over the reply action: when speech ends with an
            // order waiting, the payment widget opens and the dialog is not dismissed even if the
            // reply asked to close.
            val orderId = stateProvider().createdOrderId

            // The order id is cleared before the widget opens, so a later Finished status does not
            // open payment again for the same order.
            if (orderId != null) {
                dispatch(VoiceAssistantStore.StateUpdate.CreatedOrderIdChanged(null))
                openPaymentWidget(orderId)
                return
            }
            if (replyAction == CommandReplyAction.CLOSE) {
                 publish(VoiceAssistantStore.Effect.CloseScreenEffect)
            }
        }
    }

    private suspend fun onSendMessageOrStartVoice(state: VoiceAssistantStore.State) {
        when (state.buttonType) {
            // state.message may be null. In that case sendMessage only clears the input.
            InputMode.MESSAGE -> sendMessage(state.message)
            // In the voice path the keyboard is hidden, the assistant bar is shown, the assistant
            // is unmuted and then recognition is toggled. An unmute failure is reported but does
            // not stop the toggle.
            InputMode.VOICE -> {
                setVoiceActive()
                dispatch(VoiceAssistantStore.StateUpdate.ControlBarModeUpdated(ControlBarMode.ASSISTANT))
                onResumeVoiceAssistant()
                onChangeVoiceAssistant()
            }
        }
    }

    private suspend fun onTextChanged(state: VoiceAssistantStore.State, text: String) {
        // Example: typing "a" into an empty field while the button is VOICE stores the text and
        // switches the button to MESSAGE. Typing "b" next only stores the text, because the mode
        // already matches. Clearing the field back to empty returns the button to VOICE.
        val buttonMode = if (text.isEmpty()) InputMode.VOICE else InputMode.MESSAGE
        dispatch(VoiceAssistantStore.StateUpdate.MessageUpdated(text))
        if (state.buttonType == buttonMode) {
            return
        }
        dispatch(VoiceAssistantStore.StateUpdate.MessageButtonTypeUpdate(buttonMode))
    }

    private suspend fun startVoiceAssistant() {
        // The busy flag is raised for the duration of the connect and start calls and cleared
        // afterwards whether they succeeded or failed; the previous error is cleared first so a
        // retry does not keep showing it. The assistant is connected for the signed-in user
        // before it is started; a failed connect skips the start.
        dispatch(VoiceAssistantStore.StateUpdate.Loader(true))
        dispatch(VoiceAssistantStore.StateUpdate.ErrorStateUpdate(null))
        // onResultSuspend runs block only on success and onFailure otherwise. A start failure and
        // a connect failure both reach processErrorLocal, which clears the loader itself before
        // the final dispatch below clears it again.
        outer.connectVoiceAssistantUseCase(ConnectVoiceAssistantUseCase.Params(user = null))
            .onResultSuspend(
                block = {
                    outer.startVoiceAssistantUseCase(Unit)
                        .onFailure { processErrorLocal(it) }
                },
                onFailure = { processErrorLocal(it) },
            )
        dispatch(VoiceAssistantStore.StateUpdate.Loader(false))
    }

    private suspend fun checkRatingEnable() {
        // The use case returns the flag directly, so there is no Result to check and no failure
        // handling here.
        val isEnabled = outer.getCatalogRatingEnableUseCase(Unit)
        dispatch(VoiceAssistantStore.StateUpdate.RatingEnabled(isEnabled))
    }

    private suspend fun onStandbyVoiceAssistant() {
        // Standby is requested before a widget, dialog, cart or text input takes over the screen,
        // after history closes, and when LISTENING arrives during text input.
        outer.standbyVoiceAssistantUseCase(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun onPauseVoiceAssistant() {
        outer.muteVoiceAssistantUseCase(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun onResumeVoiceAssistant() {
        outer.unmuteVoiceAssistantUseCase(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun onChangeVoiceAssistant() {
        outer.toggleRecognitionVoiceAssistantUseCase(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun openPaymentWidget(orderId: String) {
        onStandbyVoiceAssistant()
        // Payment opened from here always uses the VOICE_ASSISTANT flow with isNeedPassport false.
        // Only the order id varies.
        val paymentArgs = PaymentArgs(flow = HomeSection.VOICE_ASSISTANT, orderId = orderId, isNeedPassport = false)
        publish(VoiceAssistantStore.Effect.ShowPaymentWidget(paymentArgs))
    }

    private suspend fun sendActionUi(actionUI: VoiceAssistantUiAction) {
        // The UI action is mapped to a domain action before it is sent, so product taps and basket
        // adds share this path.
        val action = outer.voiceAssistantActionMapper.invoke(actionUI)
        sendActionQuery(action)
    }

    private suspend fun onShowTextInputEvent() {
        onStandbyVoiceAssistant()
        // Standby runs first, so recognition stops before the text bar appears and the keyboard
        // opens.
        dispatch(VoiceAssistantStore.StateUpdate.ControlBarModeUpdated(ControlBarMode.TEXT_INPUT))
        setVoiceMode()
    }

    private suspend fun sendProductActionQuery(product: ProductUiModel) {
        sendActionQuery(outer.voiceAssistantActionMapper.invoke(VoiceAssistantUiAction.ShowProductVoiceAssistantUiModel(product.id)))
    }

    private suspend fun sendActionQuery(action: VoiceAssistantAction) {
        outer.actionVoiceAssistantUseCase(action)
            .onFailure(::processErrorLocal)
    }

    private suspend fun sendQuantityAction(product: ProductUiModel, quantity: Double, measure: String) {
        // The argument order changes here: the UI action takes measure before quantity.
        sendActionUi(VoiceAssistantUiAction.AddToBasketVoiceAssistantUiAction(product.id, measure, quantity))
    }

    private suspend fun openProductWidget(product: VaProduct) {
        onStandbyVoiceAssistant()
        publish(VoiceAssistantStore.Effect.ShowProductDialog(VoiceAssistantProductDialogArgs(product)))
    }

    private suspend fun onBack(state: VoiceAssistantStore.State) {
        // The close effect is published first, then the controller is notified, then the message
        // count is checked.
        publish(VoiceAssistantStore.Effect.CloseScreenEffect)
        outer.norteTraController.notifyCleared()
        // This uses the state captured when the close event arrived, not a fresh read.
        checkUserMessagesCount(state)
    }

    // Runs the start use case once the dialog holds more than one user message
    private fun checkUserMessagesCount(state: VoiceAssistantStore.State) {
        // Only UserInputMessage entries are counted, so assistant replies and commands do not
        // count. For example, two user messages and five replies give a count of 2, which makes
        // the call, while a single user message does not.
        val filteredMessages = state.messages.filterIsInstance<UserInputMessage>()
        if (filteredMessages.size > 1) {
            outer.voiceAssistantController(Unit)
        }
    }

    private suspend fun onVariantPressed(variant: VoiceAssistantReplyVariantUiModel) {
        // The variant's text is sent exactly like a typed query, through the same use case and
        // error path.
        val variantText = variant.text
        outer.sendMessageVoiceAssistantUseCase(SendMessageVoiceAssistantUseCase.Params(variantText))
            .onFailure(::processErrorLocal)
    }

    // --- State Processing ---

    private suspend fun processVoiceAssistantState(voiceState: VoiceAssistantState) {
        // The ClearInput check runs first. It needs the ASSISTANT bar, while the check below needs
        // TEXT_INPUT, so at most one of them applies.
        handleListeningInAssistantMode(voiceState)
        // While text input is shown, LISTENING is not stored. The assistant is put back on standby
        // instead, so the voice state in the store keeps its earlier value.
        if (voiceState == VoiceAssistantState.LISTENING) {
            if (stateProvider().controlBarMode == ControlBarMode.TEXT_INPUT) {
                onStandbyVoiceAssistant()
                return
            }
        }

        dispatch(VoiceAssistantStore.StateUpdate.VoiceAssistantStateUpdate(voiceState))
    }

    private suspend fun handleListeningInAssistantMode(voiceState: VoiceAssistantState) {
        if (stateProvider().controlBarMode == ControlBarMode.ASSISTANT && voiceState == VoiceAssistantState.LISTENING) {
            publish(VoiceAssistantStore.Effect.ClearInputEffect)
        }
    }

    private suspend fun processErrorLocal(error: Throwable) {
        // DialogApiException and all other errors become the error state.
        // UserAuthorizationException leaves the error state unchanged but still clears the loader
        // and reaches processError.
        when (error) {
            is VoiceAssistantException.DialogApiException -> dispatch(VoiceAssistantStore.StateUpdate.ErrorStateUpdate(error))
            is UserAuthorizationException -> {}
            else -> dispatch(VoiceAssistantStore.StateUpdate.ErrorStateUpdate(error))
        }
        dispatch(VoiceAssistantStore.StateUpdate.Loader(false))
        // processError clears the loader again and publishes ProcessError only for errors that are
        // not VoiceAssistantException, so assistant errors appear only through the error state.
        processError(error)
    }

    private suspend fun processError(error: Throwable) {
        dispatch(VoiceAssistantStore.StateUpdate.Loader(false))
        when (error) {
            is VoiceAssistantException -> return
        }
        publish(VoiceAssistantStore.Effect.ProcessError(error))
    }

    // --- Voice Assistant Events ---

    private suspend fun handleChangeEvent(
        change: RecognitionEvent.ListenerEvent.RmsChanged
    ) {
        // The raw rmsDb value is bucketed by VolumeLevel.fromVolumeRms before it reaches state.
        dispatch(VoiceAssistantStore.StateUpdate.SoundLevelUpdate(VolumeLevel.fromVolumeRms(change.rmsDb)))
    }

    private suspend fun sendMessage(message: String?) {
        // The input is cleared before sending, even when the message is null or the send later
        // fails.
        dispatch(VoiceAssistantStore.StateUpdate.MessageUpdated(null))
        if (message != null) {
            sendMessageQuery(message)
        }
    }

    private suspend fun sendMessageQuery(query: String) {
        outer.sendMessageVoiceAssistantUseCase(SendMessageVoiceAssistantUseCase.Params(query))
            .onFailure(::processErrorLocal)
    }

    private suspend fun setVoiceMode() {
        // Text input shows the keyboard and voice activation hides it.
        publish(VoiceAssistantStore.Effect.ShowKeyboard(true))
    }

    private suspend fun setVoiceActive() {
        // Hides the keyboard. This is used on back press, when the keyboard is hidden, and at the
        // start of the voice path.
        publish(VoiceAssistantStore.Effect.ShowKeyboard(false))
    }

    private suspend fun dispatchOpenCartWidget() {
        // Standby runs first, so the assistant stops listening before the cart opens.
        onStandbyVoiceAssistant()
        publish(VoiceAssistantStore.Effect.OpenCartEffect)
    }

}
