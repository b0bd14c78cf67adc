/*
 * The two user actions the header view emits, each mapped to a store intent.
 */
package app.dravetia

sealed class PrireVelUiEvent {
    object ButtonClick : PrireVelUiEvent()
    object HeaderClick : PrireVelUiEvent()
}
