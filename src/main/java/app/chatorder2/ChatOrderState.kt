/*
 * Connects the chat order store to ChatOrderView through DefaultBinder. Store State becomes a
 * ChatOrderModel for rendering, and view intents are translated into store Intents. Store Labels
 * become side effects: dismissal exits through the root router, while photo labels are pushed onto
 * events as ChatOrderViewEvent values for a subscriber to act on.
 */
package app.chatorder2

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.Intent
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.Label
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ChatOrderState(
    store: ChatOrderStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter
) :
    DefaultBinder<Intent, State, Label, ChatOrderIntent, ChatOrderModel, ChatOrderView>(
        store, dispatchersProvider
    ) {

    val events = StateSubject<ChatOrderViewEvent?>()

    override fun modelTransformer(): suspend (State) -> ChatOrderModel = {
        ChatOrderModel(it.url, it.isChatOrderEnabled, it.title)
    }

    /**
     * The when is exhaustive over the sealed ChatOrderIntent, so adding a subtype stops compiling
     * until it is mapped to a store intent here.
     */
    override fun eventMapper(): suspend (ChatOrderIntent) -> Intent = {
        when (it) {
            ChatOrderIntent.FileChooserRequest -> Intent.Refresh
            ChatOrderIntent.ActionBarClick -> Intent.Back
            ChatOrderIntent.FileChooserDismiss -> Intent.Submit
        }
    }

    override fun handleLabel(label: Label) {
        when (label) {
            Label.Dismissed -> router.exit()
            Label.Navigated -> events.onNext(ChatOrderViewEvent.PickPhoto)
            is Label.TakeTempPhoto -> events.onNext(
                ChatOrderViewEvent.TakeTempPhoto(
                    label.fileForPhoto
                )
            )
        }
    }
}
