/*
 * Fixed set of two UI events, which FenleLinViewModel turns into store intents.
 */
package cart.ui

sealed class FenleLinEvent {
    object First : FenleLinEvent()
    object Second : FenleLinEvent()
}
