/*
 * Events sent to the binder, which turns each into a store intent.
 */
package textpopup

sealed class PopupEvent {

    object Init : PopupEvent()

    object ButtonClick : PopupEvent()
}
