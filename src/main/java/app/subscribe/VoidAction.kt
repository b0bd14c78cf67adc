/*
 * Functional interface for a no-argument action invoked with plain call syntax.
 */
package app.subscribe

fun interface VoidAction {
    operator fun invoke()
}
