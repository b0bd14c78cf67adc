/*
 * Renders the subscription dialog model and turns the dialog's two button clicks into intents for
 * the binder.
 */
package app.subscription4

import androidx.core.view.isVisible
import app.binding.FragmentSubscriptionDialogBinding
import ui.binding.BaseMviView

class SubscriptionDialogViewImpl(binding: () -> FragmentSubscriptionDialogBinding) :
    BaseMviView<FragmentSubscriptionDialogBinding, Model, Intent>(binding) {

    /**
     * Click listeners are attached once, at construction, on the binding the supplier returns at
     * that moment.
     */
    init {
        with(binding()) {
            // Close emits Dismiss and subscribe emits Subscribe, both through the inherited
            // emitEvent.
            closeButton.setOnClickListener { onDismissClick() }
            subscribeButton.setOnClickListener { onSubscribeClick() }
        }
    }

    private fun onDismissClick() = emitEvent(Intent.Dismiss)

    private fun onSubscribeClick() = emitEvent(Intent.Subscribe)

    override fun renderModel(binding: FragmentSubscriptionDialogBinding, model: Model) {
        with(binding) {
            // The loading overlay shows only while isLoading is true; the button text comes from
            // buyMessage and is reset on each render.
            clLoading.root.isVisible = model.isLoading
            subscribeButton.text = model.subscription.buyMessage
        }
    }
}
