/*
 * Obtains a ChatOrderStore by delegating to the supplied factory's createStore, adding nothing of
 * its own.
 */
package app.chatorder

import chatorder.ChatOrderStoreProvider as ChatOrderStoreFactory
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore

object ChatOrderStoreProvider {

    fun createStore(factory: ChatOrderStoreFactory): ChatOrderStore = factory.createStore()
}
