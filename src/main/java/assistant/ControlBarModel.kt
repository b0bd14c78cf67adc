/*
 * Holds one immutable snapshot of the assistant control bar's display state: input mode, button
 * state, volume, shown messages, error text and loading or processing flags.
 */
package assistant

import app.list.diff.Identifiable
import ru.caldefen.presentation.view.AssistantButton.AssistantButtonState
import voiceassistant3.ControlBarMode
import voiceassistant3.ErrorType
import voiceassistant3.InputMode
import voiceassistant3.VolumeLevel

data class ControlBarModel(
    val buttonType: InputMode,
    val controlBarMode: ControlBarMode,
    val assistantButtonState: AssistantButtonState,
    val soundLevel: VolumeLevel?,
    val message: String?,
    val messages: List<Identifiable>,
    val errorState: ErrorType,
    val messageButtonIcon: Int,
    val paddingItems: Int,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val errorMessage: String,
    val subTitleMessage: String,
    val position: Int?,
) {
    /**
     * Replaces the generated data class toString with the label Model in place of ControlBarModel.
     * Fields are listed in constructor order, so a new property must be added here by hand or it
     * will not appear in the printed text.
     */
    override fun toString(): String =
        "Model(buttonType=$buttonType, controlBarMode=$controlBarMode, assistantButtonState=$assistantButtonState, " +
            "soundLevel=$soundLevel, message=$message, messages=$messages, errorState=$errorState, " +
            "messageButtonIcon=$messageButtonIcon, paddingItems=$paddingItems, isLoading=$isLoading, " +
            "isProcessing=$isProcessing, errorMessage=$errorMessage, subTitleMessage=$subTitleMessage, " +
            "position=$position)"
}
