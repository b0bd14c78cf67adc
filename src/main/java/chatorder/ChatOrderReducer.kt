/*
 * Folds each ChatOrderResult into the chat order state by returning a copy of State in which only
 * the field that result carries is replaced.
 */
package chatorder

import chatorder.ChatOrderStoreProvider.ChatOrderResult
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore
import store2.Reducer

internal class ChatOrderReducer : Reducer<ChatOrderStore.State, ChatOrderResult> {

    override fun ChatOrderStore.State.reduce(result: ChatOrderResult): ChatOrderStore.State {
        // The when is exhaustive over the sealed results, so a new result subtype will not compile
        // until it is handled here.
        return when (result) {
            is ChatOrderResult.Site -> copy(
                url = result.url
            )
            is ChatOrderResult.IsChatOrderEnabledChanged -> copy(
                isChatOrderEnabled = result.isEnabled
            )
        }
    }
}
