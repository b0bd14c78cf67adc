/*
 * Suspend lambda that ignores its coroutine scope and simply returns the result of the client's
 * initSession call.
 */
package app.voiceassistant3

import app.coroutines.core.CoroutineScope

private class InitSuspendLambda(
    private val client: AimyboxVoiceAssistantClient
) : SuspendLambda1<CoroutineScope, Unit>() {
    override suspend fun invoke(scope: CoroutineScope) = client.initSession()
}
