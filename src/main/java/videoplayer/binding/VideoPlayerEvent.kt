/*
 * User events from the view; Click is the only one.
 */
package videoplayer.binding

sealed class VideoPlayerEvent {
    object Click : VideoPlayerEvent()
}
