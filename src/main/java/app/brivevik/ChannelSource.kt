package app.brivevik

import di.Provider

/**
 * Hands out a Provider rather than a store, so callers decide when to obtain the
 * AmountDialogStore.
 */
interface ChannelSource {

    fun getChannels(): Provider<AmountDialogStore>
}
