/*
 * Supplies a list adapter delegate that claims EmptyFutureUiModel items and shows them with the
 * compilation header layout, filling its title and description from fixed string resources.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package purchase.history.adapter

import android.view.LayoutInflater
import app.binding.CompilationHeaderBinding
import app.di2.ResourceIds
import app.order.ui.ContentItem
import app.purchases.ui.EmptyFutureUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createCompilationDelegate(
): AdapterDelegate<List<ContentItem>> = DslViewBindingListAdapterDelegate<EmptyFutureUiModel, ContentItem, CompilationHeaderBinding>(
    { inflater, root ->
        CompilationHeaderBinding.inflate(inflater, root, false)
    },
    { item, _, _ -> item is EmptyFutureUiModel },
    {
        // Runs on each bind, but the item's own data is never read, so every matching row shows
        // the same two texts.
        bind {
            binding.tvTitle.text =
                context.getString(ResourceIds.purchase_compilation_selection)
            binding.tvDescription.text =
                context.getString(ResourceIds.purchase_description_compilation)

        }
    },
    {
        LayoutInflater.from(it.context)
    }
)
