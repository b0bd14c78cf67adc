/*
 * Builds an adapter delegate that renders ProductListItem.SectionTitle rows from the section title
 * view binding. The click listener is attached once per view holder and reads scope.item when
 * clicked, so it reports the mode of whichever item is bound at that moment. bind runs on every
 * rebind to set the title text and the visibility of the choose-all button.
 */
package app.shoppinglist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchaseListDetailSectionTitleBinding
import app.purchase.ProductListItem

fun createSelectAllDelegate(onBtnChooseAllClicked: (ItemStatus) -> Unit): AdapterDelegate<List<ProductListItem>> {
        return adapterDelegateViewBinding<ProductListItem.SectionTitle, ProductListItem, PurchaseListDetailSectionTitleBinding>(
                viewBinding = { inflater, container ->
                        PurchaseListDetailSectionTitleBinding.inflate(inflater, container, false)
                },
                on = { item, items, position -> item is ProductListItem.SectionTitle },
                block = {
                        val scope: AdapterBindingScope<ProductListItem.SectionTitle, PurchaseListDetailSectionTitleBinding> = this
                        scope.binding.chooseAllButton.setOnClickListener {
                                // skip clicks while the holder has no adapter position
                                if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                        // The callback receives the ItemStatus mode of the section
                                        // whose button was clicked.
                                        onBtnChooseAllClicked(scope.item.mode)
                                }
                        }
                        scope.bind {
                                val binding = scope.binding
                                binding.firstTitle.setText(scope.item.titleRes)
                                // INVISIBLE hides the button for an empty section while keeping
                                // its space, so the row layout does not shift.
                                val chooseAllVisibility = if (scope.item.isEmptySection) View.INVISIBLE else View.VISIBLE
                                binding.chooseAllButton.visibility = chooseAllVisibility
                        }
                },
                layoutInflater = { parent ->
                        LayoutInflater.from(parent.context)
                }
        )
}
