/*
 * Reducer that returns the current state for every effect, so effects never alter it.
 */
package videoplayer2

import store2.Reducer
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore

internal class VideoPlayerReducer : Reducer<VideoPlayerStore.State, VideoPlayerStore.Effect> {
    override fun VideoPlayerStore.State.reduce(
        result: VideoPlayerStore.Effect
    ): VideoPlayerStore.State = this
}
