/*
 * Connects VideoPlayerStore to the view. View events become store intents, store states become
 * view models, and store labels trigger navigation through the root router.
 */
package videoplayer.binding

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class VideoPlayerBinder(
    store: VideoPlayerStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
): DefaultBinder<
        VideoPlayerStore.Intent,
        VideoPlayerStore.State,
        VideoPlayerStore.Label,
        VideoPlayerEvent,
        VideoPlayerModel,
        VideoPlayerViewHolder
>(store, dispatchersProvider) {

    val effects = StateSubject<VideoPlayerEffect>()

    override fun modelTransformer(): suspend (state: VideoPlayerStore.State) -> VideoPlayerModel = { state ->
        when (state) {
            // Idle is the only state, so every state maps to the Idle model.
            VideoPlayerStore.State.Idle -> VideoPlayerModel.Idle
        }
    }

    override fun eventMapper(): suspend (event: VideoPlayerEvent) -> VideoPlayerStore.Intent = { event ->
        when (event) {
            // Click, the only event, always becomes the Initialize intent.
            VideoPlayerEvent.Click -> VideoPlayerStore.Intent.Initialize
        }
    }

    override fun handleLabel(label: VideoPlayerStore.Label) {
        when (label) {
            // A Completed label from the store calls exit on the root router.
            VideoPlayerStore.Label.Completed -> router.exit()
        }
    }
}
