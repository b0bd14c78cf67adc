/*
 * Obtains a CardValueStore by delegating to the supplied factory; the provider itself keeps no
 * state.
 */
package giftcard

import app.cardvalue2.CardValueStoreFactory
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore

object CardValueStoreProvider {
    fun provideStore(factory: CardValueStoreFactory): CardValueStore {
        return factory.createStore()
    }
}
