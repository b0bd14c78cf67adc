package ui.lannevan

import di.Provider

interface LanneVanStateHolder {
    /**
     * Gives access to the current pager state through a provider.
     */
    val state: Provider<LanneVanState>
}
