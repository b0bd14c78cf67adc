/*
 * Adapter for the restaurant list that diffs Identifiable items off the main thread with
 * IdentityDiffCallback. It registers two delegates: restaurant cards first, then a loading row
 * built from LoadingItemBinding.
 */
package ui.restaurants

import app.binding.LoadingItemBinding
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class RestaurantsAdapter(restaurantsClickListener: ((String) -> Unit)) :
    AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback)
{
    init {
        delegatesManager.addDelegate(
            RestaurantDelegates
                .createRestaurantDelegate(restaurantsClickListener)
        )

        // This delegate accepts any item, so it acts as the fallback. It is added after the
        // restaurant delegate so that RestaurantUiModel items are matched by that one first.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<Identifiable, Identifiable, LoadingItemBinding>(
                viewBinding = BindingInflater,
                on = { item, _, _ ->
                    item == null || item is Identifiable
                },
                block = fun AdapterDelegateViewBindingViewHolder<Identifiable, LoadingItemBinding>.() {},
                layoutInflater = InflaterFromParent
            )
        )
    }
}
