/*
 * Render models for the view; Idle is the only one.
 */
package videoplayer.binding

sealed class VideoPlayerModel {
    object Idle : VideoPlayerModel()
}
