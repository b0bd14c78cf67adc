/*
 * Adapter for shop cards that reports clicks as item ids rather than positions. The card delegate
 * hands back an adapter position, which is looked up in items to get the itemId before the
 * listener runs. Its diff callback turns a change in checked state into a payload list, so only
 * colors are rebound.
 */
package app.shop.list

import app.list.diff.ItemIdDiffCallback
import app.adapter.ListAdapterBase
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

internal class ShopItemListAdapter(
    listener: (String) -> Unit,
) : ListAdapterBase<ShopServiceUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(createCardDelegate { pos ->
            listener.invoke(items[pos].itemId)
        })
    }

    companion object {

        // Only a change of the checked state is delivered as a partial-update payload.
        private val DIFF_CALLBACK: ItemIdDiffCallback<ShopServiceUiModel> =
            object : ItemIdDiffCallback<ShopServiceUiModel>() {
                override fun getChangePayload(oldItem: ShopServiceUiModel, newItem: ShopServiceUiModel): Any? {
                    val diffs = buildList {
                        if (oldItem.isChecked != newItem.isChecked) {
                            add(ShopItemPayload.SelectionPayload)
                        }
                    }

                    // Returning null rather than an empty list lets RecyclerView do a full rebind.
                    // That rebind arrives with no payloads, which the delegate treats as a full
                    // bind.
                    return if (diffs.isEmpty()) {
                        null
                    } else {
                        diffs
                    }
                }
            }
    }
}
