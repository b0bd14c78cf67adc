/*
 * A Flow whose latest value can also be read directly.
 */
package app.flow2

interface StateFlow<T> : Flow<T> {
    val value: T
}
