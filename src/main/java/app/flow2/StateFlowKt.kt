/*
 * Creates a state flow that starts at initialValue and is typed as StateFlow.
 */
package app.flow2

fun <T> MutableStateFlow(initialValue: T): StateFlow<T> = StateFlowImpl(initialValue)
