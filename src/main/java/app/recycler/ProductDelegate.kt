/*
 * Builds the adapter delegate that shows VoiceAssistantCartItem.UnavailableItem rows through
 * UnavailableProductBinding. Its setup block wires a row tap to the optional onDelete callback and
 * the product view's delete listener to changeListener. Each bind hands the row's product to that
 * view. Both handlers read item when they fire, so they act on whatever item the holder is bound
 * to at that moment.
 */
package app.recycler

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.UnavailableProductBinding
import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.list.diff.Identifiable
import app.product.state.MeasureType
import app.voiceassistant.cart.VoiceAssistantCartItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createProductDelegate(
    onDelete: ((CartProductUiModel) -> Unit)? = null,
    changeListener: (
        product: CartProductUiModel,
        newQuantity: Double,
        newMeasure: MeasureType,
        oldAvailability: Availability,
        hadUserInput: Boolean
    ) -> Unit
): AdapterDelegate<List<Identifiable>> {

    // Runs once per created view holder, so the listeners set here outlive rebinding, while only
    // the bind lambda runs for each item.
    val bindingFactory: AdapterDelegateViewBindingViewHolder<VoiceAssistantCartItem.UnavailableItem, UnavailableProductBinding>.() -> Unit =
        {
            itemView.setOnClickListener {
                // Taps are ignored while bindingAdapterPosition is RecyclerView.NO_POSITION, so no callback
                // fires for a row being removed.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // When onDelete is left at its null default, a tap does nothing.
                    onDelete?.invoke(item.product)
                }
            }
            binding.productView.deleteListener = {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val product = item.product
                    // Deleting an unavailable product reports a zero quantity
                    changeListener(
                        product,
                        0.0,
                        product.currentMeasure,
                        Availability.UNAVAILABLE,
                        false
                    )
                }
            }
            bind {
                binding.productView.setProduct(item.product)
            }
        }

    // Matching ignores position and list and checks only the item's type.
    return adapterDelegateViewBinding(
        viewBinding = { layoutInflater, root -> UnavailableProductBinding.inflate(layoutInflater, root, false) },
        on = { anyItem, _, _ -> anyItem is VoiceAssistantCartItem.UnavailableItem },
        block = bindingFactory,
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}
