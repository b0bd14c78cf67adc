/*
 * Returns a SavedCardsStore from the given factory, whose type is another SavedCardsStoreProvider
 * imported under an alias.
 */
package zenrarel

import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import app.savedcards2.SavedCardsStoreProvider as SavedCardsStoreFactory

object SavedCardsStoreProvider {
    fun createStore(factory: SavedCardsStoreFactory): SavedCardsStore {
        return factory.create()
    }
}
