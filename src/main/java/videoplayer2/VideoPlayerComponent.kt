/*
 * Builds the video player store, starting from state saved in the state keeper or from Idle, and
 * registers the wrapped store so its state is kept under a fixed key. No bootstrapper is passed,
 * so the store starts with no bootstrap intents from here. Disposing the returned wrapper disposes
 * the store and then unregisters from the state keeper.
 */
package videoplayer2

import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore
import app.state2.StateKeeper

class VideoPlayerComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory : VideoPlayerExecutorsFactory,
) {



    private fun loadState(): VideoPlayerStore.State {
        // Restored state takes priority, and only when nothing is saved does the player start
        // Idle.
        return stateKeeper.get(VIDEO_PLAYER_STORE_STATE) ?: VideoPlayerStore.State.Idle
    }

    private fun saveStore(store: VideoPlayerStore) {
        // The lambda reads state from the store it receives.
        stateKeeper.register(store, VIDEO_PLAYER_STORE_STATE) { state }
    }

    fun create(): VideoPlayerStore {
        val store = storeFactory.create(
            name = VideoPlayerComponent::class.java.name,
            initialState = loadState(),
            executorFactory = executorsFactory.provideExecutor(),
            reducer = VideoPlayerReducer()
        )
        // Registering the wrapper ties the saved state to the instance callers later dispose.
        return VideoPlayerStoreWrapper(store, this).also {
            saveStore(it)
        }
    }

    companion object {
        private const val VIDEO_PLAYER_STORE_STATE = "video_player_store_state"
    }

    private class VideoPlayerStoreWrapper(
        private val store: Store<VideoPlayerStore.Intent, VideoPlayerStore.State, VideoPlayerStore.Label>,
        private val component: VideoPlayerComponent
    ) : VideoPlayerStore,
        Store<VideoPlayerStore.Intent, VideoPlayerStore.State, VideoPlayerStore.Label> by store {
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }
}
