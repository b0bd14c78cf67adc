/*
 * Defines the contract of the voice assistant screen's store: a Store typed by Event (user input),
 * State (what the screen shows) and Effect (one-off actions such as closing the screen, opening
 * the cart or showing a payment widget). StateUpdate has cases whose values match State fields,
 * such as Loader for isLoading and CreatedOrderIdChanged for createdOrderId. State is Parcelable
 * with a hand-written layout, so writeToParcel and StateCreator.createFromParcel must handle the
 * same fields in the same order and with the same encodings.
 */
package ru.caldefen.domain.feature.voiceassistant.store

import android.os.Parcel
import android.os.Parcelable
import app.voiceassistant8.VoiceAssistantCommand
import app.voiceassistant8.VoiceAssistantState
import store2.Store
import app.order.ui.ProductUiModel
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction
import ru.caldefen.domain.model.voiceassistant.message.VoiceAssistantInputMessage
import voiceassistant3.InputMode
import voiceassistant3.ControlBarMode
import voiceassistant3.VoiceAssistantUiAction
import voiceassistant3.VolumeLevel

interface VoiceAssistantStore :
    Store<VoiceAssistantStore.Event, VoiceAssistantStore.State, VoiceAssistantStore.Effect> {

    sealed class NoOp { object NoOpInstance: NoOp() }

    /**
     * Only assistantState has no default, so every construction must supply it; all other fields
     * start empty, null or false.
     */
    data class State(
        val controlBarMode: ControlBarMode = ControlBarMode.ASSISTANT,
        val messages: List<VoiceAssistantInputMessage> = emptyList(),
        val isLoading: Boolean = false,
        val message: String? = null,
        val error: Throwable? = null,
        val position: Int? = null,
        val buttonType: InputMode = InputMode.VOICE,
        val assistantState: VoiceAssistantState,
        val soundLevel: VolumeLevel? = null,
        val processedWidgets: List<String> = emptyList(),
        val isRatingEnabled: Boolean = false,
        val lastVoiceAssistantCommandAction: CommandReplyAction = CommandReplyAction.UNDEFINED,
        val createdOrderId: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Any field added, removed or reordered here must be changed the same way in
         * createFromParcel, or every later read gets the wrong bytes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            // Enums are written by name, so renaming a constant makes valueOf throw on reading a
            // parcel written before the rename.
            writeString(controlBarMode.name)
            // The count is written first so the reader knows how many readParcelable calls to
            // make.
            writeInt(messages.size)
            messages.forEach { writeParcelable(it, flags) }
            // Booleans are stored as 1 or 0 and read back as readInt() != 0.
            writeInt(if (isLoading) 1 else 0)
            writeString(message)
            // Throwable is Serializable, and a null error is allowed here and read back as null.
            writeSerializable(error)
            // nullable values are preceded by a presence flag
            if (position == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, a position of 5 writes 1 then 5, while null writes only 0.
                writeInt(position)
            }
            writeString(buttonType.name)
            writeString(assistantState.name)
            if (soundLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(soundLevel.name)
            }
            // The list is never null here, which is what lets the reader apply !! to
            // createStringArrayList.
            writeStringList(processedWidgets)
            writeInt(if (isRatingEnabled) 1 else 0)
            lastVoiceAssistantCommandAction.writeToParcel(out, flags)
            writeString(createdOrderId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }

        class StateCreator : Parcelable.Creator<State> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): State = with(parcel) {
                // Throws if the string is null or names no ControlBarMode constant.
                val controlBarMode = ControlBarMode.valueOf(readString()!!)
                val messagesSize = readInt()
                // The list is declared with nullable elements because readParcelable can return
                // null, and it is cast to a non-null list when State is built.
                val messages = ArrayList<VoiceAssistantInputMessage?>(messagesSize)
                repeat(messagesSize) {
                    // Items are loaded with State's class loader, so VoiceAssistantInputMessage
                    // implementations must be reachable from it.
                    messages.add(readParcelable<VoiceAssistantInputMessage>(State::class.java.classLoader))
                }
                val isLoading = readInt() != 0
                val message = readString()
                val error = readSerializable() as Throwable?
                val position = if (readInt() != 0) readInt() else null
                val buttonType = InputMode.valueOf(readString()!!)
                val assistantState = VoiceAssistantState.valueOf(readString()!!)
                // The name is read only when the flag is 1, which matches the writer skipping it
                // for a null soundLevel.
                val soundLevel = if (readInt() != 0) VolumeLevel.valueOf(readString()!!) else null
                val processedWidgets = createStringArrayList()
                val isRatingEnabled = readInt() != 0
                val lastVoiceAssistantCommandAction: CommandReplyAction =
                    CommandReplyAction.CREATOR.createFromParcel(parcel)
                val createdOrderId = readString()
                State(
                    controlBarMode = controlBarMode,
                    messages = messages as List<VoiceAssistantInputMessage>,
                    isLoading = isLoading,
                    message = message,
                    error = error,
                    position = position,
                    buttonType = buttonType,
                    assistantState = assistantState,
                    soundLevel = soundLevel,
                    processedWidgets = processedWidgets!!,
                    isRatingEnabled = isRatingEnabled,
                    lastVoiceAssistantCommandAction = lastVoiceAssistantCommandAction,
                    createdOrderId = createdOrderId,
                )
            }
            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every case except AddProcessedWidget carries a whole new value for a State field.
     * AddProcessedWidget carries one widget string, matching the processedWidgets list.
     */
    sealed class StateUpdate {
        data class ControlBarModeUpdated(val mode: ControlBarMode) : StateUpdate()
        data class SoundLevelUpdate(val level: VolumeLevel) : StateUpdate()
        data class MessagesUpdated(val messages: List<VoiceAssistantInputMessage>) : StateUpdate()
        data class MessageUpdated(val message: String?) : StateUpdate()
        data class AddProcessedWidget(val widget: String) : StateUpdate()
        data class ErrorStateUpdate(val error: Throwable?) : StateUpdate()
        data class ScrollPosition(val position: Int?) : StateUpdate()
        data class MessageButtonTypeUpdate(val type: InputMode) : StateUpdate()
        data class VoiceAssistantStateUpdate(val state: VoiceAssistantState) : StateUpdate()
        data class VoiceAssistantCommandFetched(val action: CommandReplyAction) : StateUpdate()
        data class Loader(val isVisible: Boolean): StateUpdate()
        data class RatingEnabled(val isRatingEnabled: Boolean): StateUpdate()
        /**
         * Sets createdOrderId; null resets it once the payment screen has been opened for it.
         */
        data class CreatedOrderIdChanged(val createdOrderId: String?): StateUpdate()
    }

    /**
     * Inputs the store receives; objects carry no data, and data classes carry the text, product
     * or action involved.
     */
    sealed class Event {
        data class OnTextChanged(
            val text: String,
        ) : Event()
        object OnHistoryClosed : Event()
        object OnMicClicked : Event()
        object OnRetryClicked : Event()
        object OnSearchClicked : Event()
        object OnCartClicked : Event()
        object OnKeyboardHidden : Event()
        object OnCloseClicked : Event()
        object OnBackPressed : Event()
        data class OnButtonActionPressedEvent(
            val type: VoiceAssistantCommand,
        ) : Event()
        data class OnVariantPressedEvent(
            val variant: VoiceAssistantReplyVariantUiModel,
        ) : Event()
        data class OnProductClicked(
            val product: ProductUiModel,
            val index: Int,
        ) : Event()
        data class OnSendQueryEvent(val query: String) : Event()
        /**
         * The quantity is a Double paired with a measure string, and index holds the product's
         * position, as it also does in OnProductClicked.
         */
        data class OnBuyProductClicked(
            val product: ProductUiModel,
            val quantity: Double,
            val measure: String,
            val index: Int,
        ) : Event()
        data class OnActionEvent(val action: VoiceAssistantUiAction): Event()
        data class OnScrollTo(val position: Int?): Event()
        object OnClearClicked: Event()
    }

    /**
     * Outputs that are not kept in State, such as closing the screen, scrolling, or showing a
     * dialog or payment widget.
     */
    sealed class Effect {
        object ClearInputEffect: Effect()
        data class ShowProductDialog(val payload: VoiceAssistantProductDialogArgs): Effect()
        object CloseScreenEffect : Effect()
        data class ShowKeyboard(val isVisible: Boolean): Effect()
        object ScrollToTopEffect: Effect()
        data class ProcessError(val error: Throwable): Effect()
        data class ShowPaymentWidget(val payload: PaymentArgs) : Effect()
        object OpenCartEffect : Effect()
    }
}
