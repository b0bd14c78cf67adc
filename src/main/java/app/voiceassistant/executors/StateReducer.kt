package app.voiceassistant.executors

import store2.Reducer
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.StateUpdate
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.State

class StateReducer : Reducer<State, StateUpdate> {
    /**
     * Each message replaces exactly one field and leaves the rest untouched, except
     * AddProcessedWidget, which appends its widget to processedWidgets, so the same widget sent
     * twice appears twice.
     */
    override fun State.reduce(msg: StateUpdate): State {
        // The when has no else branch, so it must list every StateUpdate subtype; adding a subtype
        // without a branch here stops compilation.
        return when (msg) {
            is StateUpdate.Loader -> copy(isLoading = msg.isVisible)
            is StateUpdate.AddProcessedWidget -> copy(processedWidgets = this.processedWidgets + msg.widget)
            is StateUpdate.VoiceAssistantStateUpdate -> copy(assistantState = msg.state)
            is StateUpdate.ControlBarModeUpdated -> copy(controlBarMode = msg.mode)
            is StateUpdate.ErrorStateUpdate -> copy(error = msg.error)
            is StateUpdate.MessageButtonTypeUpdate -> copy(buttonType = msg.type)
            is StateUpdate.MessageUpdated -> copy(message = msg.message)
            is StateUpdate.MessagesUpdated -> copy(messages = msg.messages)
            is StateUpdate.SoundLevelUpdate -> copy(soundLevel = msg.level)
            is StateUpdate.ScrollPosition -> copy(position = msg.position)
            is StateUpdate.RatingEnabled -> copy(isRatingEnabled = msg.isRatingEnabled)
            is StateUpdate.VoiceAssistantCommandFetched -> copy(lastVoiceAssistantCommandAction = msg.action)
            is StateUpdate.CreatedOrderIdChanged -> copy(createdOrderId = msg.createdOrderId)
        }
    }
}
