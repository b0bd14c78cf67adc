/*
 * Runs the voice assistant screen's store logic: it turns store actions, UI intents and background
 * flows into use case calls, state messages and one-off labels. The Init action starts collectors
 * for chat messages, assistant states, text-to-speech events, microphone volume and rating
 * changes, then starts the assistant. Intent handlers call use cases held by outer and funnel
 * every failure through processErrorLocal and then processError. The handlers share state through
 * stateProvider: payment results set a pending order id that the next speech start consumes, and
 * the input mode decides whether a listening assistant is put back on standby.
 */
package app.voiceassistant.executors

import app.voiceassistant8.VoiceAssistantCommand
import app.voiceassistant8.VoiceAssistantState
import assistant.WidgetAction
import app.dispatchers2.AppDispatchers
import app.screen.HomeSection
import kotlinx.coroutines.launch
import app.mvi.exec.SuspendDelegationExecutor
import app.order.ui.ProductUiModel
import query.VoiceAssistantQuery
import app.recognition.RecognitionEvent
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel
import result.onFailure
import ru.caldefen.domain.exception.UserAuthorizationException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction
import ru.caldefen.domain.model.voiceassistant.message.AssistantPaymentWidgetResultMessage
import ru.caldefen.domain.model.voiceassistant.message.CommandMessage
import ru.caldefen.domain.model.voiceassistant.message.VoiceAssistantInputMessage
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import voiceassistant.ActionButtonMode
import voiceassistant3.InputMode
import voiceassistant.UserMessageItem
import voiceassistant3.VoiceAssistantUiAction
import voiceassistant.VoiceAssistantVolumeLevel

/**
 * Dependencies come from outer; scope, dispatch, publish and stateProvider are inherited from the
 * base executor and used by every handler below.
 */
internal class VoiceAssistantExecutors(
    private val outer: VoiceAssistantExecutorsFactory,
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<VoiceAssistantStore.Intent, VoiceAssistantStore.Action, VoiceAssistantStore.State, VoiceAssistantStore.Message, VoiceAssistantStore.Label>(
    dispatchers
) {

    // --- Initialization ---

    override suspend fun executeAction(
        action: VoiceAssistantStore.Action,
        getState: () -> VoiceAssistantStore.State
    ) {
        // Init is the only action handled; any other action does nothing.
        if (action == VoiceAssistantStore.Action.Init) {
            initData()
        }
    }

    /**
     * Each launch returns at once, so the message, state and speech collectors are started before
     * the start use case suspends, and the session is reported as opened only after
     * startVoiceAssistant returns.
     */
    private suspend fun initData() {
        publish(VoiceAssistantStore.Label.Started)
        launchMessagesCollector()
        launchVoiceAssistantCollector()
        launchTextToSpeechCollector()
        startVoiceAssistant()
        launchRecognitionCollector()
        launchCatalogRatingCollector()
        checkRatingEnable()
        outer.sessionTracker.onOpened()
    }

    /**
     * Each collector runs in its own coroutine in scope and handles items one at a time for as
     * long as the flow emits.
     */
    private fun launchMessagesCollector() { scope.launch { outer.voiceAssistantMessages.collect { processMessages(it) } } }
    private fun launchVoiceAssistantCollector() { scope.launch { outer.voiceAssistantStates.collect { processVoiceAssistantState(it) } } }
    private fun launchTextToSpeechCollector() { scope.launch { outer.textToSpeechEvents.collect { handleTextToSpeech(it) } } }
    private fun launchRecognitionCollector() { scope.launch { outer.rmsChangedEvents.collect { handleChangeEvent(it) } } }
    private fun launchCatalogRatingCollector() {
        scope.launch {
            outer.catalogRatingChanges.collect { dispatch(VoiceAssistantStore.Message.RatingEnabledUpdate(it)) }
        }
    }

    // --- Message Handling ---

    private suspend fun processMessages(messages: List<VoiceAssistantInputMessage>) {
        messages.forEach { message ->
            when (message) {
                is AssistantPaymentWidgetResultMessage -> {
                    // processedWidgetIds stops a payment result from being handled twice: if the
                    // list arrives again with the same message id after the id is stored, the
                    // order id is not set again.
                    val state = stateProvider()
                    if (!state.processedWidgetIds.contains(message.id)) {
                        dispatch(VoiceAssistantStore.Message.ProcessedWidgetAdded(message.id))
                        // The order id stays pending until the next text-to-speech start, where
                        // handleTextToSpeech opens payment with it.
                        dispatch(VoiceAssistantStore.Message.CreatedOrderIdUpdate(message.orderId.toString()))
                    }
                }
                is CommandMessage -> dispatch(VoiceAssistantStore.Message.CommandFetched(message.action))
                else -> {}
            }
        }
        // The whole list is stored after the per-item pass, whatever the item types.
        dispatch(VoiceAssistantStore.Message.MessagesUpdate(messages))
    }

    // --- Intent Handling ---

    override suspend fun executeIntent(
        intent: VoiceAssistantStore.Intent,
        getState: () -> VoiceAssistantStore.State
    ) {
        // Intents not matched here fall through to else and are ignored.
        when (intent) {
            VoiceAssistantStore.Intent.Back -> onBack(getState())
            is VoiceAssistantStore.Intent.TextFieldValueChanged -> onTextChanged(getState(), intent.text)
            VoiceAssistantStore.Intent.Play -> onSendMessageOrStartVoice(getState())
            VoiceAssistantStore.Intent.ShowTextInput -> onShowTextInputEvent()
            is VoiceAssistantStore.Intent.VariantClicked -> onVariantPressed(intent.variant)
            is VoiceAssistantStore.Intent.ProductClicked -> sendProductActionQuery(intent.product)
            is VoiceAssistantStore.Intent.QuantityBtnClicked -> sendQuantityAction(intent.product, intent.quantity, intent.measure)
            // Repeat puts the assistant on standby rather than restarting it.
            VoiceAssistantStore.Intent.Repeat -> onStandbyVoiceAssistant()
            VoiceAssistantStore.Intent.Start -> startVoiceAssistant()
            is VoiceAssistantStore.Intent.SendUiAction -> sendActionUi(intent.action)
            is VoiceAssistantStore.Intent.WidgetActionClicked -> handleWidgetAction(intent.action)
            is VoiceAssistantStore.Intent.ScrollPositionChanged -> dispatch(VoiceAssistantStore.Message.ScrollPositionUpdate(intent.position))
            is VoiceAssistantStore.Intent.SendQuery -> sendMessageQuery(intent.query)
            VoiceAssistantStore.Intent.SetVoiceActive -> setVoiceActive()
            VoiceAssistantStore.Intent.ChangeVoiceAssistant -> onChangeVoiceAssistant()
            VoiceAssistantStore.Intent.Pause -> onPauseVoiceAssistant()
            VoiceAssistantStore.Intent.Resume -> onResumeVoiceAssistant()
            else -> {}
        }
    }

    private suspend fun handleWidgetAction(action: WidgetAction) {
        when (action) {
            WidgetAction.OpenCart -> dispatchOpenCartWidget()
            is WidgetAction.OpenPayment -> openPaymentWidget(action.orderId.toString())
            is WidgetAction.OpenProduct -> openProductWidget(action.product)
            else -> {}
        }
    }

    private suspend fun handleTextToSpeech(textToSpeechEvent: RecognitionEvent.TextToSpeechEvent) {
        // Only speech start events matter. A pending order id wins over a CLOSE reply: the payment
        // opens and the dialog is not dismissed.
        if (textToSpeechEvent is RecognitionEvent.TextToSpeechEvent.TextToSpeachStart) {
            val replyAction = stateProvider().replyAction
            val orderId = stateProvider().createdOrderId

            if (orderId != null) {
                // The id is cleared before opening, so a later speech start does not open the same
                // payment again.
                dispatch(VoiceAssistantStore.Message.CreatedOrderIdUpdate(null))
                openPaymentWidget(orderId)
                return
            }
            if (replyAction == CommandReplyAction.CLOSE) {
                 publish(VoiceAssistantStore.Label.Dismiss)
            }
        }
    }

    private suspend fun onSendMessageOrStartVoice(state: VoiceAssistantStore.State) {
        when (state.actionButtonMode) {
            ActionButtonMode.MESSAGE -> sendMessage(state.text)
            // The mode switches to ASSISTANT before resuming, because a LISTENING state that
            // arrives while the mode is still TEXT_INPUT would send the assistant back to standby.
            ActionButtonMode.VOICE -> {
                setVoiceActive()
                dispatch(VoiceAssistantStore.Message.InputModeUpdate(InputMode.ASSISTANT))
                onResumeVoiceAssistant()
                onChangeVoiceAssistant()
            }
        }
    }

    private suspend fun onTextChanged(state: VoiceAssistantStore.State, text: String) {
        // Any non-empty text selects MESSAGE and empty text selects VOICE; typing "a" gives
        // MESSAGE, and clearing the field gives VOICE again.
        val buttonMode = if (text.isEmpty()) ActionButtonMode.VOICE else ActionButtonMode.MESSAGE
        dispatch(VoiceAssistantStore.Message.MessageUpdate(text))
        // The text is always stored, but the button mode is dispatched only when it changes.
        if (state.actionButtonMode == buttonMode) {
            return
        }
        dispatch(VoiceAssistantStore.Message.ActionButtonModeUpdate(buttonMode))
    }

    private suspend fun startVoiceAssistant() {
        // The flag is true only while the start use case runs and is reset to false whether it
        // succeeds or fails.
        dispatch(VoiceAssistantStore.Message.VoiceAssistantStateUpdate(true))
        dispatch(VoiceAssistantStore.Message.ErrorUpdate(null))
        outer.startVoiceAssistantUseCase.execute(Unit)
            .onFailure { processErrorLocal(it) }
        dispatch(VoiceAssistantStore.Message.VoiceAssistantStateUpdate(false))
    }

    private suspend fun checkRatingEnable() {
        // Reads the initial rating flag once; later changes arrive through the catalog rating
        // collector.
        val isEnabled = outer.catalogRatingEnableUseCase.execute(Unit)
        dispatch(VoiceAssistantStore.Message.RatingEnabledUpdate(isEnabled))
    }

    private suspend fun onStandbyVoiceAssistant() {
        outer.standbyUseCase.execute(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun onPauseVoiceAssistant() {
        outer.pauseVoiceAssistantUseCase.execute(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun onResumeVoiceAssistant() {
        outer.resumeVoiceAssistantUseCase.execute(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun onChangeVoiceAssistant() {
        outer.changeVoiceAssistantUseCase.execute(Unit)
            .onFailure(::processErrorLocal)
    }

    private suspend fun openPaymentWidget(orderId: String) {
        // The assistant goes on standby before the payment screen is requested.
        onStandbyVoiceAssistant()
        val paymentArgs = PaymentArgs(HomeSection.VOICE_ASSISTANT, null, orderId, false)
        publish(VoiceAssistantStore.Label.PaymentOpen(paymentArgs))
    }

    private suspend fun sendActionUi(actionUI: VoiceAssistantUiAction) {
        val action = outer.actionSender.invoke(actionUI)
        sendActionQuery(action)
    }

    private suspend fun onShowTextInputEvent() {
        // Text input puts the assistant on standby first, so it stops listening while the user
        // types.
        onStandbyVoiceAssistant()
        dispatch(VoiceAssistantStore.Message.InputModeUpdate(InputMode.TEXT_INPUT))
        setVoiceMode()
    }

    private suspend fun sendProductActionQuery(product: ProductUiModel) {
        // A product click becomes a ShowProduct command built by actionSender and goes through the
        // same send path as other UI actions.
        sendActionQuery(outer.actionSender.invoke(VoiceAssistantUiAction.ShowProduct(product.productId)))
    }

    private suspend fun sendActionQuery(action: VoiceAssistantCommand) {
        outer.sendActionUseCase.execute(action)
            .onFailure(::processErrorLocal)
    }

    private suspend fun sendQuantityAction(product: ProductUiModel, quantity: Double, measure: String) {
        // AddToBasket takes measure before quantity, the reverse of this method's parameter order.
        sendActionUi(VoiceAssistantUiAction.AddToBasket(product.productId, measure, quantity))
    }

    private suspend fun openProductWidget(product: VaProduct) {
        onStandbyVoiceAssistant()
        publish(VoiceAssistantStore.Label.ProductOpen(VoiceAssistantProductDialogArgs(product)))
    }

    private suspend fun onBack(state: VoiceAssistantStore.State) {
        // Dismiss is published first; the session close and the message count check follow and use
        // the state captured when the intent arrived.
        publish(VoiceAssistantStore.Label.Dismiss)
        outer.sessionTracker.onClosed()
        checkUserMessagesCount(state)
    }

    // Runs the start use case once the dialog holds more than one user message
    private fun checkUserMessagesCount(state: VoiceAssistantStore.State) {
        // Only UserMessageItem entries count. With exactly one user message nothing runs; with two
        // or more the start use case runs.
        val filteredMessages = state.messages.filterIsInstance<UserMessageItem>()
        if (filteredMessages.size > 1) {
            outer.startUseCase.execute()
        }
    }

    private suspend fun onVariantPressed(variant: VoiceAssistantReplyVariantUiModel) {
        val variantText = variant.text
        // A tapped reply variant is sent as a plain text query, the same way typed text is.
        outer.sendQueryUseCase.execute(VoiceAssistantQuery.Text(variantText))
            .onFailure(::processErrorLocal)
    }

    // --- State Processing ---

    private suspend fun processVoiceAssistantState(voiceState: VoiceAssistantState) {
        handleListeningInAssistantMode(voiceState)
        // In text input mode, LISTENING sends the assistant back to standby and the loader is not
        // updated. Every other state, and LISTENING in any other mode, goes to the loader.
        if (voiceState == VoiceAssistantState.LISTENING) {
            if (stateProvider().inputMode == InputMode.TEXT_INPUT) {
                onStandbyVoiceAssistant()
                return
            }
        }

        dispatch(VoiceAssistantStore.Message.LoaderVisibilityUpdate(voiceState))
    }

    private suspend fun handleListeningInAssistantMode(voiceState: VoiceAssistantState) {
        // ListeningStarted is published only when the assistant is listening in ASSISTANT mode;
        // this runs before the text input check below.
        if (stateProvider().inputMode == InputMode.ASSISTANT && voiceState == VoiceAssistantState.LISTENING) {
            publish(VoiceAssistantStore.Label.ListeningStarted)
        }
    }

    private suspend fun processErrorLocal(error: Throwable) {
        // An authorization error is not put into state. The other two branches both store the
        // error for display.
        when (error) {
            is VoiceAssistantException.DialogApiException -> dispatch(VoiceAssistantStore.Message.ErrorUpdate(error))
            is UserAuthorizationException -> {}
            else -> dispatch(VoiceAssistantStore.Message.ErrorUpdate(error))
        }
        dispatch(VoiceAssistantStore.Message.VoiceAssistantStateUpdate(false))
        // processError also clears the running flag, then decides whether a label is published.
        processError(error)
    }

    override suspend fun processError(error: Throwable) {
        dispatch(VoiceAssistantStore.Message.VoiceAssistantStateUpdate(false))
        // A VoiceAssistantException ends here, so it only shows through the stored error; any
        // other error is also published as a ProcessError label.
        when (error) {
            is VoiceAssistantException -> return
        }
        publish(VoiceAssistantStore.Label.ProcessError(error))
    }

    // --- Voice Assistant Events ---

    private suspend fun handleChangeEvent(
        change: RecognitionEvent.ListenerEvent.RmsChanged
    ) {
        // The raw rmsDb value is mapped to a volume level by light before it is stored.
        dispatch(VoiceAssistantStore.Message.VolumeLevel(VoiceAssistantVolumeLevel.Companion.light(change.rmsDb)))
    }

    private suspend fun sendMessage(message: String?) {
        // The text field is cleared before the query is sent; a null text clears the field and
        // sends nothing.
        dispatch(VoiceAssistantStore.Message.MessageUpdate(null))
        if (message != null) {
            sendMessageQuery(message)
        }
    }

    private suspend fun sendMessageQuery(query: String) {
        outer.sendQueryUseCase.execute(VoiceAssistantQuery.Text(query))
            .onFailure(::processErrorLocal)
    }

    private suspend fun setVoiceMode() {
        // The text input path publishes ResetStart with true, and setVoiceActive publishes it with
        // false.
        publish(VoiceAssistantStore.Label.ResetStart(true))
    }

    private suspend fun setVoiceActive() {
        publish(VoiceAssistantStore.Label.ResetStart(false))
    }

    private suspend fun dispatchOpenCartWidget() {
        // As with the payment and product screens, the assistant goes on standby before the cart
        // opens.
        onStandbyVoiceAssistant()
        publish(VoiceAssistantStore.Label.CartOpen)
    }

}
