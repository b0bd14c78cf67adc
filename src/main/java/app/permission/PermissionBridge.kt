package app.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import voiceassistant.state.VoiceAssistantState

/**
 * The voice trigger (wake word): it listens for the wake word while started and reports what it
 * hears, or its failures, as [events].
 */
interface PermissionBridge : CoroutineScope {

    fun events(): Flow<VoiceAssistantState>

    suspend fun init()

    suspend fun start()

    suspend fun stop()
}
