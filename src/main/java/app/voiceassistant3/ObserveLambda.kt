/*
 * Opens a subscription on a channel source and, in a job launched in the given scope, runs the
 * suspend action on each received item, cancelling the subscription when the job completes.
 */
package app.voiceassistant3

import app.coroutines.core.CoroutineScope
import app.coroutines.core.DisposableHandle
import app.coroutines.core.launch
import app.coroutines.channels.ChannelSource
import app.coroutines.channels.ReceiveChannel
import app.coroutines.channels.consumeEach

private class ObserveLambda<T>(
    private val source: ChannelSource<T>,
    private val action: suspend (T) -> Unit
) : SuspendLambda1<CoroutineScope, DisposableHandle>() {

    /**
     * Returns the handle from registering the completion callback rather than the launched job
     * itself.
     */
    override suspend fun invoke(scope: CoroutineScope): DisposableHandle {
        val channel: ReceiveChannel<T> = source.openSubscription()
        return scope.launch {
            channel.consumeEach { item -> action(item) }
        }.invokeOnCompletion {
            // Drop the subscription once the observing job has finished
            channel.cancel()
        }
    }

}
