/*
 * Builds a chat store by handing creation entirely to the given provider.
 */
package app.chat3

import chat.ChatStoreProvider
import ru.caldefen.domain.feature.chat.store.ChatStore

object ChatStoreCreator {

    fun createStore(factory: ChatStoreProvider): ChatStore {
        return factory.createStore()
    }
}
