/*
 * Builds the adapter delegate that draws each ItemTableBrineRaUiModel as a titled row with a
 * divider. TextItemParentInflaterProvider and TextItemInflater create the row binding without
 * attaching it to the parent. TextItemBinder fills the title and divider from the item on each
 * bind.
 */
package app.listitems

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TableBannerBinding
import app.table.banner.ItemTableBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object TextItemDelegates {
    fun createDelegate(): AdapterDelegate<List<ItemTableBrineRaUiModel>> {
        return adapterDelegateViewBinding<ItemTableBrineRaUiModel, ItemTableBrineRaUiModel, TableBannerBinding>(
            TextItemInflater,
            { it: Any?, _: List<*>, _: Int ->
                it is ItemTableBrineRaUiModel
            },
            TextItemParentInflaterProvider,
            TextItemBinder
        )
    }

    object TextItemInflater : (LayoutInflater, ViewGroup) -> TableBannerBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): TableBannerBinding {
            return TableBannerBinding.inflate(layoutInflater, root, false)
        }
    }

    object TextItemBinder : (AdapterDelegateViewBindingViewHolder<ItemTableBrineRaUiModel, TableBannerBinding>) -> Unit {
        override fun invoke(scope: AdapterDelegateViewBindingViewHolder<ItemTableBrineRaUiModel, TableBannerBinding>) {
            scope.defineDelegate()
        }

        fun AdapterDelegateViewBindingViewHolder<ItemTableBrineRaUiModel, TableBannerBinding>.defineDelegate() {
            // All three view properties are set on every bind, so a recycled row carries nothing
            // over from its previous item.
            bind { payloads: List<Any> ->
                binding.title.text = item.text
                // With a null typeface, TextView builds one from the default family, using
                // item.typeFace as the style.
                binding.title.setTypeface(null, item.typeFace)
                // the divider is shown on every row except the first one
                binding.divider.visibility = if (!item.isFirstRow) View.VISIBLE else View.GONE
            }
        }
    }

    object TextItemParentInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
