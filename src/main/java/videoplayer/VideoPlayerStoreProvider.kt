package videoplayer

import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore
import videoplayer2.ComponentBuilder

/**
 * Delegates to the builder from videoplayer2 and holds no state between calls.
 */
object VideoPlayerStoreProvider {

    fun createStore(factory: ComponentBuilder): VideoPlayerStore {
        return factory.createStore()
    }
}
