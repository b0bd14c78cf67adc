/*
 * Builds the delegate for MapBrineRaUiModel rows, passing the item to the brineRa view and routing
 * its show-on-map and pin clicks to the callbacks given by the caller.
 */
package app.delegates

import app.binding.BrineRaMapBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import map.shop.MapBrineRaUiModel
import map.shop.ShopItemUiModel

object PinDelegates {
    @JvmStatic
    fun createDelegate(
        showOnMapClickListener: (String) -> Unit,
        pinClickListener: (ShopItemUiModel) -> Unit
    ): AdapterDelegate<List<Identifiable>> {
        return adapterDelegateViewBinding<MapBrineRaUiModel, Identifiable, BrineRaMapBinding>(
            viewBinding = { layoutInflater, root ->
                BrineRaMapBinding.inflate(layoutInflater, root, false)
            },
            on = { item, _, _ ->
                item is MapBrineRaUiModel
            }
        ) {

            // Listeners are set once per view holder, not in bind; the lambda reads item only when
            // clicked, so it reports the itemId of whichever item is bound at that moment.
            binding.brineRa.setListeners({
                showOnMapClickListener(item.itemId)
            }, pinClickListener)

            // Only the data is refreshed per bind.
            bind {
                binding.brineRa.setData(item)
            }
        }
    }

}
