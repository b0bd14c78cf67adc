/*
 * Renders a ControlBarModel onto the voice assistant screen and turns touches, clicks and text
 * edits into VoiceAssistantEvent emissions. renderModel picks input or error binding from
 * errorState, then updates the subtitle, the message list and the loading overlay. A
 * ProductAdapter fills a reverse-laid-out RecyclerView and forwards item callbacks as events.
 * Between onStart and onStop an adapter observer scrolls the list whenever items are inserted, so
 * each onStop should follow a matching onStart, since both act on the same observer instance.
 */
package assistant

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BaseMviView
import app.binding.VoiceAssistantBinding
import app.order.ui.ProductUiModel
import app.ui.list.ProductAdapter
import app.voiceassistant8.VoiceAssistantCommand
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.AssistantButton
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import app.model4.disable
import app.model4.enable
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel
import voiceassistant3.ErrorType
import voiceassistant3.ControlBarMode
import voiceassistant3.VoiceAssistantUiAction

/**
 * Представление экрана голосового ассистента
 */
class AssistantViewHolder(
    binding: () -> VoiceAssistantBinding
) : BaseMviView<VoiceAssistantBinding, ControlBarModel, VoiceAssistantEvent>(binding) {

    /**
     * Lazy, so one observer instance is created on first use and reused, which lets onStop
     * unregister exactly what onStart registered.
     */
    private val scrollObserver by lazy { createScrollObserver(binding()) }

    /**
     * Each item callback is forwarded unchanged as the matching event, with clicked product and
     * its list position passed through.
     */
    private val adapter by lazy {
        ProductAdapter(
            onVariantClicked = { variant: VoiceAssistantReplyVariantUiModel ->
                emitEvent(VoiceAssistantEvent.OnVariantPressedEvent(variant))
            },
            onProductClicked = { product: ProductUiModel, position: Int ->
                emitEvent(VoiceAssistantEvent.OnProductClicked(product, position))
            },
            onBuyProductClicked = { product: ProductUiModel, quantity: Double, measure: String, position: Int ->
                emitEvent(VoiceAssistantEvent.OnBuyProductClicked(product, quantity, measure, position))
            },
            onButtonActionClicked = { command: VoiceAssistantCommand ->
                emitEvent(VoiceAssistantEvent.OnButtonActionPressedEvent(command))
            }
        )
    }

    /**
     * Listeners are wired once here, so binding() must already return a valid binding when the
     * holder is constructed.
     */
    init {
        binding().apply {
            rvVoiceAssistant.setOnTouchListener(::onRecyclerTouch)
            rvVoiceAssistant.adapter = adapter
            rvVoiceAssistant.itemAnimator = DefaultItemAnimator()
            rvVoiceAssistant.layoutManager = LinearLayoutManager(context).apply {
                // With reverseLayout the list fills from the bottom edge, position 0 being drawn
                // nearest it.
                reverseLayout = true
            }
            actionBar.closeIcon.setOnClickListener(::onMicButtonClick)
            includeAssistantControlBar.apply {
                // Повторные нажатия чаще чем раз в 400 мс игнорируются
                var lastSendClickTime = 0L
                includeMessageBar.btnSend.setOnClickListener {
                    // Example: an accepted click at 1000 ms and another at 1300 ms gives 300 <
                    // 400, so the second is dropped and the timestamp stays 1000; the window
                    // counts from the last accepted click only.
                    if (SystemClock.elapsedRealtime() - lastSendClickTime < 400L) return@setOnClickListener
                    lastSendClickTime = SystemClock.elapsedRealtime()
                    emitEvent(VoiceAssistantEvent.OnCancelClicked)
                }
                includeMessageBar.etMessage.addOnTextChanged {
                    // A null text is emitted as an empty string.
                    emitEvent(VoiceAssistantEvent.OnTextChanged(it?.toString().orEmpty()))
                }
                // A separate captured timestamp, so taps on the send and assistant buttons do not
                // debounce each other.
                var lastAssistantClickTime = 0L
                assistantButton.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - lastAssistantClickTime < 400L) return@setOnClickListener
                    lastAssistantClickTime = SystemClock.elapsedRealtime()
                    emitEvent(VoiceAssistantEvent.OnStopListening)
                }
                ivKeyboardButton.setOnClickListener(::onKeyboardButtonClick)
            }
            includeError.button.setOnClickListener(::onRetryClick)
        }
    }

    private fun createScrollObserver(binding: VoiceAssistantBinding) = object : RecyclerView.AdapterDataObserver() {
        // Only insertions trigger scrolling; changes, moves and removals leave the scroll position
        // alone.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            scrollToBottom()
        }

        private fun scrollToBottom() {
            binding.rvVoiceAssistant.smoothScrollToPosition(adapter.itemCount)
        }
    }

    private fun onKeyboardButtonClick(view: View) {
        emitEvent(VoiceAssistantEvent.OnSearchClicked)
    }

    /**
     * Applies the non-error state: hides the error panel, syncs text and button state, then sets
     * bar visibility by mode.
     */
    private fun bindInputState(binding: VoiceAssistantBinding, viewState: ControlBarModel) {
        with(binding) {
            includeError.root.isVisible = false
            // A null message is shown as empty text.
            includeMessageBar.etMessage.setTextIfChanged(viewState.message.orEmpty())
            includeAssistantControlBar.ivKeyboardButton.isEnabled = true
            includeAssistantControlBar.assistantButton.buttonState = viewState.assistantButtonState
            // A null soundLevel leaves the button's last animated level in place.
            viewState.soundLevel?.let {
                includeAssistantControlBar.assistantButton.animateLevel(it)
            }
            // Any other mode changes no visibility and keeps what the previous render set.
            when (viewState.controlBarMode) {
                ControlBarMode.ASSISTANT -> {
                    // isInvisible keeps the message bar's layout space, whereas the buttons in
                    // TEXT_INPUT are set to GONE via isVisible = false.
                    includeMessageBar.root.isInvisible = true
                    includeAssistantControlBar.assistantButton.isVisible = true
                    includeAssistantControlBar.ivKeyboardButton.isVisible = true
                }

                ControlBarMode.TEXT_INPUT -> {
                    includeAssistantControlBar.assistantButton.isVisible = false
                    includeAssistantControlBar.ivKeyboardButton.isVisible = false
                    includeMessageBar.root.isVisible = true
                    includeMessageBar.btnSend.setImageResource(viewState.messageButtonIcon)
                    includeMessageBar.etMessage.apply {
                        requestFocus()
                    }
                }

                else -> Unit
            }
            // Only the bottom padding comes from the model; the other three sides keep their
            // current values.
            rvVoiceAssistant.setPadding(
                rvVoiceAssistant.paddingLeft,
                rvVoiceAssistant.paddingTop,
                rvVoiceAssistant.paddingRight,
                viewState.paddingItems
            )
            setLoading(viewState.isProcessing)
        }
    }

    private fun onMicButtonClick(view: View) {
        emitEvent(VoiceAssistantEvent.OnStartListening)
    }

    /**
     * Changes only the assistant button, error panel, keyboard button and error text; the message
     * bar and list keep their last rendered state.
     */
    private fun bindErrorState(binding: VoiceAssistantBinding, viewState: ControlBarModel) {
        with(binding) {
            includeAssistantControlBar.assistantButton.buttonState = AssistantButton.AssistantButtonState.DISABLE
            includeError.root.isVisible = true
            includeAssistantControlBar.ivKeyboardButton.disable()
            includeError.message.setText(viewState.errorMessage)
        }
    }

    private fun onRecyclerTouch(view: View, motionEvent: MotionEvent): Boolean {
        emitEvent(VoiceAssistantEvent.OnDoneClicked)
        // The event is emitted for every motion event of a gesture, not once per tap; returning
        // view.onTouchEvent keeps normal list scrolling working.
        return view.onTouchEvent(motionEvent)
    }

    private fun onRetryClick(view: View) {
        emitEvent(VoiceAssistantEvent.OnDismissed)
    }

    /**
     * While show is true the send button becomes INVISIBLE, keeping its space, the progress
     * indicator shows and text input is disabled; false reverses all three.
     */
    private fun VoiceAssistantBinding.setLoading(show: Boolean) {
        if (show) {
            includeAssistantControlBar.ivKeyboardButton.disable()
        } else {
            includeAssistantControlBar.ivKeyboardButton.enable()
        }
        includeMessageBar.btnSend.isInvisible = show
        includeMessageBar.pbProcessing.isVisible = show
        includeMessageBar.etMessage.isEnabled = !show
    }

    /**
     * Отправляет событие старта и подписывается на добавление сообщений в список
     */
    fun onStart() {
        emitEvent(VoiceAssistantEvent.OnMicClicked)
        adapter.registerAdapterDataObserver(scrollObserver)
    }

    override fun renderModel(binding: VoiceAssistantBinding, model: ControlBarModel) {
        // NOPE means no error, so the input state is rendered; any other value renders the error
        // state.
        if (model.errorState == ErrorType.NOPE) {
            binding.includeError.root.isVisible = false
            bindInputState(binding, model)
        } else {
            bindErrorState(binding, model)
        }
        binding.actionBar.titleDescriptionText.setText(model.subTitleMessage)
        // The full message list is handed to the adapter on every render, whatever else changed.
        adapter.setItems(model.messages)
        // This full-screen overlay follows isLoading, separate from isProcessing, which only
        // drives the message bar.
        binding.clLoading.root.isVisible = model.isLoading
    }

    /**
     * Отправляет событие остановки и отписывается от добавления сообщений в список
     */
    fun onStop() {
        emitEvent(VoiceAssistantEvent.OnClearClicked)
        adapter.unregisterAdapterDataObserver(scrollObserver)
    }

    fun onCloseClick() {
        // Emits the same event as the action bar close icon listener set in init.
        emitEvent(VoiceAssistantEvent.OnStartListening)
    }

    /**
     * Колбек диспатчинга экшенов из UI
     */
    fun dispatchAction(action: VoiceAssistantUiAction) {
        emitEvent(VoiceAssistantEvent.OnActionEvent(action))
    }
}
