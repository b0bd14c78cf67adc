package videoplayer2

import dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import mvi.Store2
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore

class VideoPlayerExecutorsFactory(
    private val dispatchersProvider: DispatchersProvider
) {

    fun provideExecutor(): () -> Store2<VideoPlayerStore.Intent2, Unit, VideoPlayerStore.State, VideoPlayerStore.Effect, VideoPlayerStore.Label> {
        // Returns a factory lambda, so each invocation builds a fresh executor instead of sharing
        // one instance.
        return {
            VideoPlayerExecutor(
                dispatchersProvider = dispatchersProvider
            )
        }
    }

    internal class VideoPlayerExecutor(
        dispatchersProvider: DispatchersProvider
    ) : SuspendDelegationExecutor<VideoPlayerStore.Intent2, Unit, VideoPlayerStore.State, VideoPlayerStore.Effect, VideoPlayerStore.Label>(
        dispatchersProvider = dispatchersProvider
    ) {

        override suspend fun executeIntent(
            intent: VideoPlayerStore.Intent2,
            getState: () -> VideoPlayerStore.State
        ) {
            when (intent) {
                // Initialize only publishes Completed and never reads state or dispatches an
                // effect, so state stays unchanged.
                VideoPlayerStore.Intent2.Initialize -> {
                    publish(VideoPlayerStore.Label.Completed)
                }
            }
        }
    }
}
