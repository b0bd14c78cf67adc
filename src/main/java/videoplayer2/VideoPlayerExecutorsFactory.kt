/*
 * Gives the video player store a factory lambda that builds a new executor sharing the injected
 * dispatchers each time it is called. The executor takes Unit for actions and reacts to intents
 * only.
 */
package videoplayer2

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore

class VideoPlayerExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    fun provideExecutor(): () -> StoreExecutor<VideoPlayerStore.Intent, Unit, VideoPlayerStore.State, VideoPlayerStore.Effect, VideoPlayerStore.Label> {
        // Construction waits until the lambda is invoked, so each call yields a separate executor.
        return {
            VideoPlayerExecutor(
                dispatchersProvider = dispatchersProvider
            )
        }
    }

    internal class VideoPlayerExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<VideoPlayerStore.Intent, Unit, VideoPlayerStore.State, VideoPlayerStore.Effect, VideoPlayerStore.Label>(
        dispatchersProvider = dispatchersProvider
    ) {

        override suspend fun handleIntent(
            intent: VideoPlayerStore.Intent,
            getState: () -> VideoPlayerStore.State
        ) {
            when (intent) {
                VideoPlayerStore.Intent.Initialize -> {
                    // No effect is dispatched, so the state stays as it was and only the Completed
                    // label goes out.
                    publish(VideoPlayerStore.Label.Completed)
                }
            }
        }
    }
}
