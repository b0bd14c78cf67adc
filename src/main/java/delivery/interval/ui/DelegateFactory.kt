/*
 * Builds the only view-binding adapter delegate for date chips. It inflates ChipItemBinding and
 * sets a click listener once per view holder. On each bind it copies the item's date and selection
 * state onto the chip.
 */
package delivery.interval.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.ChipItemBinding
import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel

fun createDelegate(
    onItemClicked: (DateQuaneDexUiModel) -> Unit
): AdapterDelegate<List<DateQuaneDexUiModel>> {
    return adapterDelegateViewBinding<DateQuaneDexUiModel, DateQuaneDexUiModel, ChipItemBinding>(
        viewBinding = { layoutInflater, root ->
            ChipItemBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ -> item is DateQuaneDexUiModel },
        block = {
            binding.root.setOnClickListener {
                // The listener reads the holder's current item at click time. Clicks that arrive
                // while the holder has no adapter position, such as during a removal, are dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked(item)
                }
            }

            bind {
                binding.chip.title = item.date
                binding.chip.setSelected(item.isSelected)
            }
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        }
    )
}
