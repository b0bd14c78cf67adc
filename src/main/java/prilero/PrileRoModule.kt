/*
 * Supplies a PrileRoStore by handing the work entirely to the given provider's create call.
 */
package prilero

import talravia.PrileRoStoreProvider

import ru.caldefen.domain.feature.talravia.store.PrileRoStore

object PrileRoModule {

    fun provideStore(factory: PrileRoStoreProvider): PrileRoStore =
        factory.create()
}
