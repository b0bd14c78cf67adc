/*
 * Builds the view-binding delegate that fills one row with a shop's address, working time, type
 * and service list.
 */
package app.delegates

import app.binding.NearestShopBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import map.shop.ShopItemUiModel

object ItemInfoDelegates {

    @JvmStatic
    fun createDelegate(): AdapterDelegate<List<Identifiable>> {
        // The on check claims only ShopItemUiModel items, so other Identifiable types in the list
        // are left to other registered delegates.
        return adapterDelegateViewBinding<ShopItemUiModel, Identifiable, NearestShopBinding>(
            viewBinding = { layoutInflater, root ->
                NearestShopBinding.inflate(layoutInflater, root, false)
            },
            on = { item, _, _ ->
                item is ShopItemUiModel
            }
        ) {

            // bind runs on each rebind of a recycled row, so every field is overwritten with the
            // current item's values.
            bind {
                binding.tvAddress.text = item.address
                binding.tvWorkTime.text = item.shopWorkTime
                binding.tvShopType.text = item.shopType
                binding.shopServices.setData(item.shopServices)
            }
        }
    }

}
