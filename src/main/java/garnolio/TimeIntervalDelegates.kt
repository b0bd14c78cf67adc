/*
 * Builds the view-binding delegate that TimeIntervalAdapter registers for its time rows. Each row
 * inflates TimeQuaneDexBinding without attaching it to the parent. The click listener is set once
 * per view holder, while the bind block copies the title, the price and the selected state each
 * time a row is bound.
 */
package garnolio

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import app.binding.TimeQuaneDexBinding

import ru.caldefen.presentation.model.quanedex.TimeQuaneDexUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(
    intervalId: String,
    onTimeClicked: (intervalId: String, timeId: String) -> Unit,
): AdapterDelegate<List<TimeQuaneDexUiModel>> {
    return adapterDelegateViewBinding<TimeQuaneDexUiModel, TimeQuaneDexUiModel, TimeQuaneDexBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            TimeQuaneDexBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ -> item is TimeQuaneDexUiModel },
        block = {
            binding.root.setOnClickListener {
                // Clicks are ignored while the holder has no adapter position, such as during
                // removal. item.id is read when the click happens, so it belongs to the most
                // recently bound model.
                if (bindingAdapterPosition != NO_POSITION) {
                    onTimeClicked(intervalId, item.id)
                }
            }

            bind {
                binding.timeText.text = item.timeTitle
                binding.deliveryPriceText.text = item.deliveryPrice
                // The same flag goes to the text, the button and the container, so their
                // selected-state drawables switch together.
                val isSelected = item.isSelected
                binding.timeText.isSelected = isSelected
                binding.selectButton.isSelected = isSelected
                binding.layout.isSelected = isSelected
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}
