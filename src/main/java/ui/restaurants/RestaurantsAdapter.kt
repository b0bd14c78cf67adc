package ui.restaurants

import app.binding.LoadingItemBinding
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import ua.eablkybsjg_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

class RestaurantsAdapter(restaurantsClickListener: ((String) -> Unit)) :
    eablkybsjg_2<Identifiable>(IdentityDiffCallback.instance)
{
    init {
        wkgbmnqykc.ppxfxbqfkf(
            RestaurantDelegates
                .createRestaurantDelegate(restaurantsClickListener)
        )

        // This predicate accepts null and every Identifiable, which includes RestaurantUiModel
        // items, so both delegates can match those.
        wkgbmnqykc.ppxfxbqfkf(
            zoijcleaow_2(
                BindingInflater,
                { item, _, _ ->
                    item == null || item is Identifiable
                },
                fun iobyxmoadg_2<Identifiable, LoadingItemBinding>.() {},
                InflaterFromParent
            )
        )
    }
}
