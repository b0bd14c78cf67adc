/*
 * Hands out a Provider of VideoPlayerBinder instances for callers to request.
 */
package videoplayer.binding

import javax.inject.Provider

interface BinderProvider {

    fun provideBinder(): Provider<VideoPlayerBinder>

}
