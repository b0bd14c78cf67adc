package ui.lannevan

import javax.inject.Provider

interface LanneVanStateHolder {
    /**
     * Hands out the pager screen binder through a provider.
     */
    val state: Provider<LanneVanBinder>
}
