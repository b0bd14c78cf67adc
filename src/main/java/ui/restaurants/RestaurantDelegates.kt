/*
 * Builds the adapter delegate that shows a RestaurantUiModel as a catalog card within a list of
 * Identifiable items. RestaurantItemInflater inflates RestaurantsCatalogItemBinding with the
 * inflater that ParentLayoutInflaterProvider takes from the parent's context. The card's click is
 * wired once per view holder, and the text and images are filled on every bind. A click reports
 * the restaurant's itemId to the caller.
 */
package ui.restaurants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RestaurantsCatalogItemBinding
import app.list.diff.Identifiable
import app.restaurant.ui.RestaurantUiModel
import app.ui.loadBitmap
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object RestaurantDelegates {

    @JvmStatic
    fun createRestaurantDelegate(clickListener: (String) -> Unit): AdapterDelegate<List<Identifiable>> {

        return adapterDelegateViewBinding<RestaurantUiModel, Identifiable, RestaurantsCatalogItemBinding>(
            viewBinding = RestaurantItemInflater(),
            on = { item, _, _ ->
                item is RestaurantUiModel
            },
            block = fun AdapterDelegateViewBindingViewHolder<RestaurantUiModel, RestaurantsCatalogItemBinding>.() {
                binding.root.setOnClickListener {
                    // A holder that is being removed or is not yet laid out reports NO_POSITION,
                    // and the click is dropped; otherwise item is the model bound at the moment of
                    // the click.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        clickListener(item.itemId)
                    }
                }

                bind {
                    val item = item
                    val binding = binding

                    binding.restaurantName.text = item.name
                    binding.deliveryTime.text = item.deliveryTimeFormatted
                    binding.deliveryPrice.text = item.deliveryPriceFormatted

                    // The background image is loaded from the model's placeholder field and the
                    // small icon from its icon field.
                    binding.backImage.loadBitmap(item.placeholder)
                    binding.icon.loadBitmap(item.icon)
                }
            },
            layoutInflater = ParentLayoutInflaterProvider()
        )
    }

    private class RestaurantItemInflater : (LayoutInflater, ViewGroup) -> RestaurantsCatalogItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): RestaurantsCatalogItemBinding {
            // attachToParent is false because RecyclerView adds the item view to the list itself.
            return RestaurantsCatalogItemBinding.inflate(layoutInflater, root, false)
        }
    }

    private class ParentLayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater
                = LayoutInflater.from(parent.context)

    }
}
