/*
 * Delegates creation to the given LanneVanStoreFactory and adds no setup of its own.
 */
package app.deliveryoptions.di

import lannevan.LanneVanStoreFactory
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore

internal object LanneVanStoreProvider {

    fun createStore(factory: LanneVanStoreFactory): LanneVanStore = factory.createStore()
}
