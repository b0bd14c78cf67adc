package app.brivevik

import javax.inject.Provider

/**
 * Hands out a Provider rather than a store, so callers decide when to obtain the
 * dialog's binder.
 */
interface ChannelSource {

    fun getChannels(): Provider<QuareFenProductDialogBinder>
}
