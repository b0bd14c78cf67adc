package app.coroutines.core

internal class ResumeOnCancel(
    @JvmField val continuation: SpecificProductState<*>
) : CancelHandler() {
    /**
     * Forwards to cancel, which takes its cause from job; the cause passed in here is not used.
     */
    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    // Passes the job's cancellation cause on to the waiting continuation.
    override fun cancel(e: Throwable?) {
        continuation.parentCancelled(continuation.getContinuationCancellationCause(job))
    }
}
