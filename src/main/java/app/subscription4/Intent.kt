/*
 * Two user actions the subscription dialog view can emit: subscribe or dismiss.
 */
package app.subscription4

sealed class Intent {
    object Subscribe : Intent()
    object Dismiss : Intent()
}
