/*
 * Builds a RecyclerView adapter delegate that shows AvailableItem rows through an
 * AvailableProductBinding. It forwards the row view's change and favorite events to the caller's
 * callbacks, always with the product of the bound item.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.binding.AvailableProductBinding
import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.list.diff.Identifiable
import app.product.state.MeasureType
import app.voiceassistant.cart.VoiceAssistantCartItem.AvailableItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createAvailableProductDelegate(
    onFavoriteClicked: ((CartProductUiModel) -> Unit)? = null,
    changeListener: (CartProductUiModel, Double, MeasureType, Availability, Boolean) -> Unit
) = adapterDelegateViewBinding<AvailableItem, Identifiable, AvailableProductBinding>(
    { layoutInflater, root ->
        AvailableProductBinding.inflate(
            layoutInflater,
            root,
            false
        )
    }
) {
    // Callbacks are ignored while the holder is not bound to an adapter position
    this.binding.item.changeListener = { _, price, measureType, _, isChecked ->
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The view's own product and availability arguments are dropped; the callback gets the
            // bound item's product and Availability.AVAILABLE, plus the view's price, measure type
            // and checked flag.
            changeListener(item.product, price, measureType, Availability.AVAILABLE, isChecked)
        }
    }
    binding.item.onFavoriteClicked = {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // When no favorite callback is given, taps are consumed and nothing happens.
            onFavoriteClicked?.invoke(item.product)
        }
    }

    bind { bindProduct(item.product) }
}

private fun AdapterDelegateViewBindingViewHolder<AvailableItem, AvailableProductBinding>.bindProduct(product: CartProductUiModel) {
    binding.item.apply {
        // Favorites are turned off before setProduct on every bind, recycled holders included.
        setFavoriteEnabled(false)
        setProduct(product)
    }
}
