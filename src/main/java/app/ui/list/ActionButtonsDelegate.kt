/*
 * Builds the list delegate that draws a cart message. It accepts items of the cart message type,
 * inflates the cart layout, and hands each view to a binder that fills a nested product list and a
 * summary button. The binder first sets the button's click listener and prepares the nested
 * RecyclerView. It then registers a payload block that writes the button title, total and items on
 * each bind. Pressing the button passes the message's action command to the callback given to
 * createDelegate.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VoiceAssistantCartViewBinding
import app.list.diff.Identifiable
import app.ui.list2.LastItemSpacingDecoration
import app.voiceassistant8.VoiceAssistantCommand
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import bindingdelegates.AdapterBindingScope
import bindingdelegates.BindingAdapterDelegate
import bindingdelegates.onBindPayloads
import voiceassistant3.VoiceAssistantCartMessageUiModel as VoiceAssistantCartMessage

internal object ActionButtonsDelegate {

    @JvmStatic
    fun createDelegate(onButtonActionClicked: (VoiceAssistantCommand) -> Unit): AdapterDelegate<List<Identifiable>> {
        // The predicate ignores the position and list arguments and checks only the item's type.
        return BindingAdapterDelegate(
            Inflater,
            { item, _, _ -> item is VoiceAssistantCartMessage },
            ActionButtonsBinder(onButtonActionClicked),
            ParentInflater
        )
    }

    private object Inflater : (LayoutInflater, ViewGroup) -> VoiceAssistantCartViewBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): VoiceAssistantCartViewBinding {
            // attachToRoot is false because the RecyclerView adds the item view to its parent
            // itself.
            return VoiceAssistantCartViewBinding.inflate(layoutInflater, root, false)
        }
    }

    private class ActionButtonsBinder(
        private val onButtonActionClicked: (VoiceAssistantCommand) -> Unit
    ) : (AdapterBindingScope<VoiceAssistantCartMessage, VoiceAssistantCartViewBinding>) -> Unit {
        override fun invoke(scope: AdapterBindingScope<VoiceAssistantCartMessage, VoiceAssistantCartViewBinding>) {
            bind(scope)
        }

        private fun onButtonClick(scope: AdapterBindingScope<VoiceAssistantCartMessage, VoiceAssistantCartViewBinding>, v: View) {
            // The item is read from scope when the click happens, not when the listener is set.
            onButtonActionClicked(scope.item.actionModel.action)
        }

        private fun bind(scope: AdapterBindingScope<VoiceAssistantCartMessage, VoiceAssistantCartViewBinding>) {
            scope.binding.cartSummary.button.setOnClickListener {
                onButtonClick(scope, it)
            }
            val rvAdapter = HeaderAdapter()
            val rv = scope.binding.rvCartItems
            // The nested list gets its layout manager and spacing decoration before the adapter is
            // attached. The same adapter instance is captured by the payload block below.
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.addItemDecoration(LastItemSpacingDecoration())
            rv.adapter = rvAdapter
            scope.onBindPayloads {
                // On each payload bind, the button title, total and nested adapter items are
                // refreshed from the current cart item.
                scope.binding.cartSummary.button.text = scope.item.actionModel.title
                scope.binding.tvSumValue.text = scope.item.total
                rvAdapter.setItems(scope.item.items)
            }
        }
    }


    private object ParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)

    }
}
