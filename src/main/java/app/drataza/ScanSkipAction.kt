package app.drataza

/**
 * One-off actions the excise sticker dialog receives from its binder.
 */
sealed class ScanSkipAction {
    /** The dialog closes: the scan screen has opened or the user has closed it. */
    object Dismiss : ScanSkipAction()
}
