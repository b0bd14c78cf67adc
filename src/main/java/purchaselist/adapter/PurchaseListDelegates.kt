/*
 * Builds the row delegate for one purchase list entry. It inflates PurchaseListItemBinding and
 * wires tap, delete-button and swipe-menu listeners once per view holder. On each bind it fills
 * the title and a status line whose text and color depend on hasProduct. The listeners read the
 * holder's current item when they fire, so they act on whatever item the holder is bound to at
 * that moment. Taps and deletes pass the item id on only for rows whose hasProduct is false.
 */
package purchaselist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchaseListItemBinding
import app.di2.AttrIds
import app.di2.PluralResources
import app.di2.ResourceIds
import app.model4.getColorFromAttr2
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.aitsuki.swipe.SwipeLayout
import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope

object PurchaseListDelegates {

    fun createDelegate(
        clickListener: (String) -> Unit,
        onDelete: ((String) -> Unit)?
    ): AdapterDelegate<List<PurchaseListUiModel>> =
        adapterDelegateViewBinding<PurchaseListUiModel, PurchaseListUiModel, PurchaseListItemBinding>(
            viewBinding = BindingInflater,
            on = { item, _, _ -> item is PurchaseListUiModel },
            layoutInflater = LayoutInflaterFromParent,
            block = {
                binding.contentCard.setOnClickListener { handleRowClick(this, clickListener, it)
                }
                binding.rightMenu.setOnClickListener { handleDeleteClick(this, onDelete, it) }
                binding.root.addListener(object : SwipeLayout.Listener {
                    override fun onMenuOpened(menuView: View) {
                        // Opening the swipe menu acts as a delete, with the same guard as the
                        // delete button: a holder at NO_POSITION is detached or waiting for an
                        // update, and rows that already hold the product are never deleted.
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION && !item.hasProduct) {
                            onDelete?.invoke(item.id)
                        }
                        // The menu is closed whether or not the delete ran, so it never stays
                        // open.
                        binding.root.closeMenu()
                    }
                })
                bind {
                    with(binding) {
                        // Without a delete handler the row cannot be swiped
                        if (onDelete == null) { binding.root.setSwipeFlags(0) }
                        titleText.text = item.name
                        val isAvailable = item.hasProduct
                        subTitleText.setTextColor(textColorFor(isAvailable))
                        subTitleText.text = statusText(isAvailable)
                    }
                }
            }
        )

    private object BindingInflater : (LayoutInflater, ViewGroup) -> PurchaseListItemBinding {
        // attachToParent is false because the RecyclerView adds the view itself.
        override fun invoke(inflater: LayoutInflater, group: ViewGroup): PurchaseListItemBinding =
            PurchaseListItemBinding.inflate(inflater, group, false)
    }

    private object LayoutInflaterFromParent : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }

    private fun AdapterBindingScope<PurchaseListUiModel, PurchaseListItemBinding>.textColorFor(
        isAvailable: Boolean
    ): Int = resolveTextColor(isAvailable)

    private fun AdapterBindingScope<PurchaseListUiModel, PurchaseListItemBinding>.resolveTextColor(
        isAvailable: Boolean
    ) = if (isAvailable) {
        getColorFromAttr2(context, AttrIds.colorSecondary2)
    } else {
        getColorFromAttr2(context, AttrIds.colorTextIcons3)
    }

    private fun AdapterBindingScope<PurchaseListUiModel, PurchaseListItemBinding>.statusText(
        isAvailable: Boolean
    ): String {
        return if (isAvailable) {
            context.getString(ResourceIds.purchases_list_product_is_already_in_this_list)
        } else {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so in an English locale a count of 3 selects the "other" form and fills it
            // with 3.
            val count = item.productCount
            getCountText(count)
        }
    }

    private fun handleDeleteClick(
        scope: AdapterBindingScope<PurchaseListUiModel, PurchaseListItemBinding>,
        onDelete: ((String) -> Unit)?,
        v: View
    ) {
        if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION && !scope.item.hasProduct) {
            onDelete?.invoke(scope.item.id)
        }
    }

    private fun handleRowClick(
        scope: AdapterBindingScope<PurchaseListUiModel, PurchaseListItemBinding>,
        onClick: (String) -> Unit,
        v: View
    ) {
        if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION && !scope.item.hasProduct) {
            onClick.invoke(scope.item.id)
        }
    }

    private fun AdapterBindingScope<PurchaseListUiModel, PurchaseListItemBinding>.getCountText(count: Int): String {
        return context.resources.getQuantityString(PluralResources.plural_purchase_product, count, count)
    }

}
