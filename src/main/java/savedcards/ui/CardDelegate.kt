/*
 * Supplies a list adapter delegate that inflates a subtitle row for each SubtitleItemUiModel and
 * binds no data, because the layout shows nothing that comes from the item.
 */
package savedcards.ui

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.SavedCardsSubtitleBinding
import app.list.diff.Identifiable
import ui.item.SubtitleItemUiModel

/**
 * The on predicate matches by type alone, so every subtitle item gets the same static view.
 */
fun cardAdapterDelegate() =
        adapterDelegateViewBinding<SubtitleItemUiModel, Identifiable, SavedCardsSubtitleBinding>(
                { inflater, parent ->
                    SavedCardsSubtitleBinding.inflate(inflater, parent, false)
                },
                on = { item: Identifiable, _: List<Identifiable>, _: Int ->
                    item is SubtitleItemUiModel
                }
        ) {
            // Nothing needs to be bound
        }
