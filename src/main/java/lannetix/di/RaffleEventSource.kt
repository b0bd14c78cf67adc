package lannetix.di

import td.Provider

/**
 * Supplies LanneTixBinder instances through a Provider.
 */
interface RaffleEventSource {
    val events: Provider<LanneTixBinder>
}
