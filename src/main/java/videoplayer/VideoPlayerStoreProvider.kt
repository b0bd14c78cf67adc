/*
 * Builds a VideoPlayerStore by calling the given component's create and returning its result.
 */
package videoplayer

import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore
import videoplayer2.VideoPlayerComponent

object VideoPlayerStoreProvider {

    fun createStore(factory: VideoPlayerComponent): VideoPlayerStore {
        return factory.create()
    }
}
