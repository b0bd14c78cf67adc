/*
 * Returns a QuareFenProductPartialStore by calling create on the supplied factory; each call
 * delegates, so nothing is cached here.
 */
package app.feature.scanamountpartial

import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore
import quarefen.QuareFenProductPartialStoreFactory

object QuareFenProductPartialStoreProvider {

    fun provide(
        factory: QuareFenProductPartialStoreFactory,
    ): QuareFenProductPartialStore {
        return factory.create()
    }
}
