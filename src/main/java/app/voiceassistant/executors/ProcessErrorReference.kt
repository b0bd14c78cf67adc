/*
 * Suspend function object that forwards a Throwable unchanged to the executor's processError.
 */
package app.voiceassistant.executors

@Suppress("CanBeParameter")
private class ProcessErrorReference(val executor: VoiceAssistantExecutors.Executor) :
    (suspend (t: Throwable) -> Unit){

    override suspend operator fun invoke(p1: Throwable) {
        executor.processError(p1)
    }
}
