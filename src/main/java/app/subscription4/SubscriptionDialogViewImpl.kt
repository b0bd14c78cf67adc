package app.subscription4

import androidx.core.view.isVisible
import binding.SubscriptionBinding
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class SubscriptionDialogViewImpl(binding: () -> SubscriptionBinding) :
    BaseMviView<SubscriptionBinding, Model, Intent>(binding), MviView {

    /**
     * Listeners are attached once, at construction. A tap only emits an intent and never changes
     * the view directly.
     */
    init {
        with(binding()) {
            closeButton.setOnClickListener { onDismissClick() }
            subscribeButton.setOnClickListener { onSubscribeClick() }
        }
    }

    private fun onDismissClick() = emitEvent(Intent.Dismiss)

    private fun onSubscribeClick() = emitEvent(Intent.Subscribe)

    /**
     * Runs for every new Model. The loading overlay and the button label both come from the model,
     * so this view holds no state of its own.
     */
    override fun render(binding: SubscriptionBinding, model: Model) {
        with(binding) {
            clLoading.root.isVisible = model.isLoading
            subscribeButton.text = model.subscription.buyMessage
        }
    }
}
