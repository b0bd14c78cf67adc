/*
 * User actions from the view holder, mapped by the binder to store intents.
 */
package elnedor

sealed class PrireTiaIntent {
    object SubmitClick : PrireTiaIntent()
    data class OnReceiveDigitalChecksChecked(val isChecked: Boolean) : PrireTiaIntent()
    object Dismiss: PrireTiaIntent()
}
