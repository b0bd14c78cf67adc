/*
 * Builds VideoPlayerComponent; withArgs returns the builder, so args can be chained before build.
 */
package videoplayer.binding

import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs

interface VideoPlayerBuilder {

    fun build(): VideoPlayerComponent

    fun withArgs(args: VideoPlayerArgs): VideoPlayerBuilder
}
