/*
 * Closed set of stateless singleton outcomes that the scan binder publishes on its intents subject
 * for listeners.
 */
package camera.scan

sealed class ScanProductIntent {
    object Close : ScanProductIntent()
    object ShowProgress : ScanProductIntent()
    object Finish : ScanProductIntent()
    object Navigate : ScanProductIntent()
    object ShowEmpty : ScanProductIntent()
    object ShowError : ScanProductIntent()
    object ShowContent : ScanProductIntent()
}
