package videoplayer.binding

import di.Provider

interface BinderProvider {

    /**
     * Gives a Provider rather than a binder, so the caller chooses when to get one.
     */
    fun provideBinder(): Provider<VideoPlayerBinder>

}
