/*
 * Adapter that shows restaurant sections through one delegate and passes the tapped section to the
 * listener.
 */
package presentation.restaurant.sections

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import ru.caldefen.presentation.model.restaurant.RestaurantSectionUiModel

class RestaurantSectionAdapter(listener: (item: RestaurantSectionUiModel) -> Unit) :
    ListAdapterBase<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(
            createDelegate { position ->
                val item = items[position]
                // The delegate reports only a position, so the item is read from the current list;
                // that delegate binds only section models, which keeps this cast valid.
                listener(item as RestaurantSectionUiModel)
            }
        )
    }
}
