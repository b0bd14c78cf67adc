/*
 * Builds the adapter delegate that shows each RecommendationProduct as a special product card
 * through view binding. The binding is inflated with an inflater from the parent's context. The
 * setup block attaches listeners once per view holder, and the bind block refills the views each
 * time a holder is bound. Taps on the card and on its cart button pass the current item to the
 * caller's two callbacks.
 */
package app.product2

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSpecialProductBinding
import app.di2.ResourceIds
import app.ui.loadImage
import bindingdelegates.AdapterBindingScope
import bindingdelegates.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import recommendations.RecommendationProduct

fun createProductDelegate(
    onProductClicked: (product: RecommendationProduct) -> Unit,
    onBuyProductClicked: (product: RecommendationProduct) -> Unit
): AdapterDelegate<List<RecommendationProduct>> = BindingAdapterDelegate<RecommendationProduct, RecommendationProduct, ItemSpecialProductBinding>(
    { layoutInflater, root -> ItemSpecialProductBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is RecommendationProduct },
    fun AdapterBindingScope<RecommendationProduct, ItemSpecialProductBinding>.() {
        itemView.setOnClickListener {
            // The click is dropped when bindingAdapterPosition is RecyclerView.NO_POSITION, so
            // item is not read then.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onProductClicked(item)
            }
        }
        // The cart button has its own listener, so a tap on it calls onBuyProductClicked, not the
        // card's callback.
        binding.btnCart.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onBuyProductClicked(item)
            }
        }
        // fills the views from the bound item on every bind
        bind {
            with(binding) {
                // The currency label comes from a fixed resource id, so it is the same for every
                // item.
                tvCurrency.setText(ResourceIds.rouble)

                tvName.text = item.name
                // The price is split over two views, the integer part and the decimal part.
                tvPrice.text = item.price.integerPart
                tvPriceDecimal.text = item.price.decimalPart
                tvMeasure.text = item.measure

                ivPhoto.loadImage(item.photoUrl)
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) }
)
