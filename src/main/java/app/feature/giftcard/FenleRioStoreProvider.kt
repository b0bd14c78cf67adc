/*
 * Gets a FenleRioStore by invoking the supplied FenleRioFeature as a function, adding nothing
 * else.
 */
package app.feature.giftcard

import fenlerio.FenleRioFeature
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore

object FenleRioStoreProvider {

    fun provide(
        factory: FenleRioFeature,
    ): FenleRioStore {
        return factory.invoke()
    }

}
