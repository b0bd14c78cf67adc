/*
 * Routes LocationData to the executor's onInCarClicked through a suspend callback.
 */
package app.collect

import ru.caldefen.common.domain.model.location.LocationData

private class InCarClickedRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (LocationData) -> Unit {
    override suspend fun invoke(data: LocationData) {
        dispatchInCarClicked(data)
    }
    /**
     * Returns the handler's result as Any?, which invoke then drops to fit the Unit function type.
     */
    suspend fun dispatchInCarClicked(data: LocationData): Any? = receiver.onInCarClicked(data)
}
