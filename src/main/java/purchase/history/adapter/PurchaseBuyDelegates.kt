/*
 * Supplies a list adapter delegate that claims StubFutureUiModel items and reuses the compilation
 * header layout to show a single fixed title from string resources.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package purchase.history.adapter

import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.binding.CompilationHeaderBinding
import app.di2.ResourceIds
import app.order.ui.ContentItem
import app.purchases.ui.StubFutureUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createPurchaseBuyDelegate(
): AdapterDelegate<List<ContentItem>> = DslViewBindingListAdapterDelegate<StubFutureUiModel, ContentItem, CompilationHeaderBinding>(
    { inflater, root ->
        CompilationHeaderBinding.inflate(inflater, root, false)
    },
    { item, _, _ -> item is StubFutureUiModel },
    {
        bind {
            binding.tvTitle.text = context.getString(ResourceIds.purchase_purchases_buy)
            // Hidden on every bind rather than left blank, so the row collapses to the title
            // alone; the item itself is never read.
            binding.tvDescription.isVisible = false
        }
    },
    {
        LayoutInflater.from(it.context)
    }
)
