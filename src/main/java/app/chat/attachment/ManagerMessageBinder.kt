/*
 * Runs once for each created text-message view holder. It registers a ManagerMessageUpdater as
 * that holder's bind block, so the text, time, avatar and name are refreshed from the current item
 * whenever the row is bound.
 */
package app.chat.attachment

import app.binding.ChatMessageReceiverBinding
import app.chat2.OperatorMessageUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object ManagerMessageBinder :
    (AdapterDelegateViewBindingViewHolder<OperatorMessageUiModel, ChatMessageReceiverBinding>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<OperatorMessageUiModel, ChatMessageReceiverBinding>) {
        setupDelegate(scope)
    }

    private fun setupDelegate(scope: AdapterDelegateViewBindingViewHolder<OperatorMessageUiModel, ChatMessageReceiverBinding>) {
        scope.bind(ManagerMessageUpdater(scope))
    }
}
