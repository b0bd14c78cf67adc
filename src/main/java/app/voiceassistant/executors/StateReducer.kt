package app.voiceassistant.executors

import mvi.Reducer
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.Message2
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.State

class StateReducer : Reducer<State, Message2> {
    /**
     * Each message replaces exactly one field and leaves the rest untouched, except
     * ProcessedWidgetAdded, which appends its widget to processedWidgets, so the same widget sent
     * twice appears twice.
     */
    override fun State.reduce(result: Message2): State {
        // The when has no else branch, so it must list every Message2 subtype; adding a subtype
        // without a branch here stops compilation.
        return when (result) {
            is Message2.LoaderVisibilityUpdate -> copy(loaderVisible = result.isVisible)
            is Message2.ProcessedWidgetAdded -> copy(processedWidgets = this.processedWidgets + result.widget)
            is Message2.VoiceAssistantStateUpdate -> copy(voiceAssistantState = result.state)
            is Message2.ControlBarModeUpdate -> copy(controlBarMode = result.mode)
            is Message2.ErrorUpdate -> copy(error = result.error)
            is Message2.MessageButtonTypeUpdate -> copy(messageButtonType = result.type)
            is Message2.MessageUpdate -> copy(message = result.message)
            is Message2.MessagesUpdate -> copy(messages = result.messages)
            is Message2.SoundLevelUpdate -> copy(soundLevel = result.level)
            is Message2.ScrollPositionUpdate -> copy(scrollPosition = result.position)
            is Message2.RatingEnabledUpdate -> copy(ratingEnabled = result.enabled)
            is Message2.CommandFetched -> copy(command = result.command)
            is Message2.CreatedOrderIdUpdate -> copy(createdOrderId = result.orderId)
        }
    }
}
