/*
 * Turns a Flow into LiveData: a liveData builder collects the flow and re-emits each value it
 * produces, in order.
 */
@file:JvmName("FlowLiveDataConversions")

package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.asLiveData(
        context: CoroutineContext = EmptyCoroutineContext,
        timeoutInMs: Long = 5000L
): LiveData<T> = liveData(context, timeoutInMs) {
    collect {
        emit(it)
    }
}
