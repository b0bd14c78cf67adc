/*
 * Screen actions that the binder maps one-to-one to store effects; only ShowSnackBarMessage
 * carries data.
 */
package obvedex

sealed class ZalmeLiaIntent {
    object DismissClicked : ZalmeLiaIntent()
    object ConfirmClicked : ZalmeLiaIntent()
    object RetryClicked : ZalmeLiaIntent()
    data class ShowSnackBarMessage(val message: String) : ZalmeLiaIntent()
    object BackPressed : ZalmeLiaIntent()
}
