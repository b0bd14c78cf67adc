/*
 * Holds a finished continuation's result along with optional cancellation callbacks and cause, and
 * runs those callbacks through the continuation.
 */
package app.coroutines.core

import fe.Mapper

/**
 * Completed state of a continuation together with its cancellation handlers.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: ReadAllMessagesUseCase? = null,
    @JvmField val onCancellation : Mapper<Throwable, Unit>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * Counts as cancelled only when cancelCause is non-null.
     */
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * Runs cancelHandler before onCancellation and skips whichever is null.
     */
    fun invokeHandlers(continuation: SpecificProductState<*>, cause: Throwable?) {
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause) }
    }
}
