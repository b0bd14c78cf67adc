/*
 * Closed set of one-off effects the scan view model sends to its screen; effects without data are
 * singleton objects, while error and popup effects carry a message string.
 */
package app.zalmelia.state

/**
 * One-off effects of the marking code scan view model, shown by its screen.
 */
sealed class ScanEffect {
    object ShowLoading : ScanEffect()
    object HideLoading : ScanEffect()
    object ShowFlashButton : ScanEffect()
    object HideFlashButton : ScanEffect()
    object ShowMatrix : ScanEffect()
    object HideMatrix : ScanEffect()
    object ShowSuccess : ScanEffect()
    object ShowProductNotFound : ScanEffect()
    object ShowFlashSettings : ScanEffect()
    object NavigateBack : ScanEffect()
    /**
     * As a data class, two effects with the same message text compare equal.
     */
    data class ShowScanError(val message: String) : ScanEffect()
    data class ShowPopupMessage(val message: String) : ScanEffect()
    data class ShowMarkErrorMessage(val errorMessage: String) : ScanEffect()
}
