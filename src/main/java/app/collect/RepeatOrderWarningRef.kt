/*
 * Passes a Warning to the executor's processRepeatOrder through a suspend callback.
 */
package app.collect

import ru.caldefen.domain.model.common.Warning

private class RepeatOrderWarningRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (Warning) -> Unit {
    /**
     * Ignores the handler's result; anything processRepeatOrder throws reaches the invoker
     * unchanged.
     */
    override suspend fun invoke(warning: Warning) {
        dispatchRepeatOrderWarning(warning)
    }
    suspend fun dispatchRepeatOrderWarning(warning: Warning): Any? = receiver.processRepeatOrder(warning)
}
