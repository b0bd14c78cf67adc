package app.zalmelia.state

/**
 * Единоразовые действия или побочные эффекты управления экраном.
 */
sealed class ScanEffect {
    /**
     * Loading and flash button effects come in Show and Hide pairs that toggle the same element.
     */
    object ShowLoading : ScanEffect()
    object HideLoading : ScanEffect()
    object NavigateBack : ScanEffect()
    object ShowFlashButton : ScanEffect()
    object HideFlashButton : ScanEffect()
    object ShowMatrix : ScanEffect()
    object HideMatrix : ScanEffect()
    object ShowProductNotFound : ScanEffect()
    /**
     * Data classes compare by message, so two errors with the same text are equal; objects carry
     * no payload and are singletons.
     */
    data class ShowScanError(val message: String) : ScanEffect()
    data class ShowPopupMessage(val message: String) : ScanEffect()
    object ShowSuccess : ScanEffect()
    data class ShowMarkErrorMessage(val errorMessage: String) : ScanEffect()
    object ShowFlashSettings : ScanEffect()
}
