/*
 * Builds the delegate that inflates the combo item layout and connects its three view callbacks to
 * the caller's handlers. Handlers are attached once per created holder, and each bind only pushes
 * the current model into the root view.
 */
package app.adapter.delegates

import analytics.AnalyticsData
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.galberen.GalbeRenUiModel
import app.binding.GalbeRenItemBinding
import ru.caldefen.domain.model.galberen.GalbeRenProduct

fun createGalbeRenDelegate(
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit
): AdapterDelegate<List<GalbeRenUiModel>> {
    // The type arguments are the handled item type, the list element type and the binding. Both
    // item types are the same here, so no narrowing takes place.
    return adapterDelegateViewBinding<GalbeRenUiModel, GalbeRenUiModel, GalbeRenItemBinding>(
        { layoutInflater, viewGroup ->
            GalbeRenItemBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        },
        { item, _, _ ->
            item is GalbeRenUiModel
        }
    ) {
        // Clicks are ignored while the holder has no adapter position
        binding.root.setActionClickedCardProductCombo { product, analyticsData ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClickCardProductCombo(product, analyticsData)
            }
        }
        binding.root.setActionClickedBtnShowAllCombo { galbeRen ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClickBtnShowAllCombo(galbeRen)
            }
        }
        binding.root.setActionClickedBtnAddComboToCart {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // item is read when the click fires, so the handler gets the model bound to this
                // holder at that moment, not the one present at creation.
                onClickBtnAddComboToCart(item)
            }
        }
        bind {
            binding.root.setGalbeRenUiModel(item)
        }
    }
}
