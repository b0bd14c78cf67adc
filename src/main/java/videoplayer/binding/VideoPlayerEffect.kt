/*
 * One-off effect carrying a message to show, which may be null.
 */
package videoplayer.binding

sealed class VideoPlayerEffect {
    data class ShowMessage(val message: CharSequence?): VideoPlayerEffect()
}
