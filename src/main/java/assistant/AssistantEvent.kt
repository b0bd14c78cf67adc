/*
 * Closed set of one-shot commands for the assistant screen, so a when over AssistantEvent can
 * cover every case without an else.
 */
package assistant

import app.error2.ErrorInfo
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs

sealed class AssistantEvent {
    data class ShowProductDialog(val payload: VoiceAssistantProductDialogArgs) : AssistantEvent()
    object Reset : AssistantEvent()

    data class ShowKeyboard(val isVisible: Boolean) : AssistantEvent()
    /**
     * The error is nullable, so handlers must accept ShowError without any ErrorInfo.
     */
    data class ShowError(val error: ErrorInfo?) : AssistantEvent()
    object Stop : AssistantEvent()
    object Dismiss : AssistantEvent()
}
