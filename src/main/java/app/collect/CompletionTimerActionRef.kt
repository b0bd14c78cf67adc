/*
 * Exposes the executor's onCompletionTimerAction as a no-argument suspend callback whose result
 * invoke discards.
 */
package app.collect

private class CompletionTimerActionRef(
    private val receiver: SpecificOrderExecutor,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dispatchCompletionTimerAction()
    }
    suspend fun dispatchCompletionTimerAction(): Any? = receiver.onCompletionTimerAction()
}
