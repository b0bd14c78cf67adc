/*
 * Calls the executor's onRepeatOrderClick from a no-argument suspend callback and discards what it
 * returns.
 */
package app.collect

private class RepeatOrderClickRef(
    private val receiver: SpecificOrderExecutor,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dispatchRepeatOrderClick()
    }
    suspend fun dispatchRepeatOrderClick(): Any? = receiver.onRepeatOrderClick()
}
