/*
 * One-off screen effects: retry, dismiss, or show an error dialog with a message.
 */
package product.editor

sealed class ScreenEffect {

    object Retry : ScreenEffect()

    object Dismiss : ScreenEffect()

    data class ShowErrorDialog(
        val message: String
    ) : ScreenEffect()
}
