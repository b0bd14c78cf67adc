/*
 * Supplies an adapter delegate for IconsTwoBrineRaUiModel rows. It inflates BrineRaIconsTwoBinding
 * and hands each item's iconsUiModel to the row's bannerView. The arguments are passed by name, so
 * their order here does not have to match the function's parameter order.
 */
package app.item.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaIconsTwoBinding
import app.list.diff.Identifiable
import app.ui.icons.IconsTwoBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Builds the delegate for IconsTwoBrineRaUiModel rows.
 */
object ListItemDelegate {
    // Arguments: binding inflater, view type check, binder, parent inflater provider
    fun createListDelegate(): AdapterDelegate<List<Identifiable>> =
        adapterDelegateViewBinding<IconsTwoBrineRaUiModel, Identifiable, BrineRaIconsTwoBinding>(
            viewBinding = ListItemInflater,
            on = { item, items, position ->
                item is IconsTwoBrineRaUiModel
            },
            block = ListItemBinder,
            layoutInflater = ListParentInflaterProvider
        )
    /**
     * Uses the parent's context, so the row inflates with the parent's theme.
     */
    private val ListParentInflaterProvider: (ViewGroup)->LayoutInflater = { parent -> LayoutInflater.from(parent.context)}
    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    private val ListItemInflater: (layoutInflater: LayoutInflater, parent: ViewGroup)->BrineRaIconsTwoBinding = { layoutInflater, viewGroup -> BrineRaIconsTwoBinding.inflate(
        layoutInflater,
        viewGroup,
        false
    )}
    object ListItemBinder: ((AdapterDelegateViewBindingViewHolder<IconsTwoBrineRaUiModel, BrineRaIconsTwoBinding>)-> Unit){
        override fun invoke(p1: AdapterDelegateViewBindingViewHolder<IconsTwoBrineRaUiModel, BrineRaIconsTwoBinding>) {
            configureListHolder(p1)
        }
        private fun configureListHolder(scope: AdapterDelegateViewBindingViewHolder<IconsTwoBrineRaUiModel, BrineRaIconsTwoBinding>) {
            // run only gives short access to the binding's views, such as bannerView, inside the
            // bind block.
            scope.binding.run {
                // Registered once per holder; the block runs again on every rebind, so the banner
                // always receives the current item's data.
                scope.bind {

                    bannerView.setData(scope.item.iconsUiModel)
                }
            }
        }

    }

}
