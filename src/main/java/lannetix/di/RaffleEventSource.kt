package lannetix.di

import javax.inject.Provider

/**
 * Supplies LanneTixBinder instances through a Provider.
 */
interface RaffleEventSource {
    val events: Provider<LanneTixBinder>
}
