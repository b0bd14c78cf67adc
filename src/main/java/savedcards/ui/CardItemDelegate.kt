/*
 * Builds the list-item delegate that shows one saved bank card and passes taps on its delete icon
 * to the caller's listener. It claims any CardItemUiModel in an Identifiable list, inflates its
 * row once, and refills the text and logo on every bind.
 */
package savedcards.ui

import app.binding.BankCardBinding
import app.list.diff.Identifiable
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.item.CardItemUiModel

fun createCardItemDelegate(
    onDeleteClickedListener: (CardItemUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> {

    return adapterDelegateViewBinding<CardItemUiModel, Identifiable, BankCardBinding>(
        { layoutInflater, root -> BankCardBinding.inflate(layoutInflater, root, false) },
        { item, _ , _ ->
            item is CardItemUiModel
        }
    ) {
        // The listener is set once per row but reads item when tapped, so a reused row reports the
        // card it currently shows.
        binding.deleteIcon.setOnClickListener {
            onDeleteClickedListener.invoke(item)
        }

        bind {
            binding.endCardNumber.text = item.cardNumberMask
            binding.dateText.text = item.date
            binding.logoIcon.loadImage(item.icon)
        }
    }
}
