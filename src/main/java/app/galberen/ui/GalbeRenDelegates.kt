/*
 * Builds a RecyclerView adapter delegate that shows a BrineRaGalbeRenSectionUiModel list item
 * through a BrineRaGalbeRenBinding. The binding's root view gets a fixed title and three click
 * handlers once per view holder, then receives the item's galbeRenList on every bind. The view
 * reports product-card, show-all and add-to-cart clicks, and they go straight to the caller's
 * three callbacks. The setup block is typed against the section model and cast to the Identifiable
 * form the library expects.
 */
package app.galberen.ui

import analytics.AnalyticsData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrineRaGalbeRenBinding
import ui.galberen.GalbeRenUiModel
import app.list.diff.Identifiable
import res.R
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import brinera.BrineRaGalbeRenSectionUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

@Suppress("UNCHECKED_CAST")
fun createGalbeRenDelegate(
    onClickCardProductCombo: (product: GalbeRenProduct, analyticsData: AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (galbeRenUiModel: GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (galbeRenUiModel: GalbeRenUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> {
    // The cast at the return is sound only because the match predicate admits nothing but
    // BrineRaGalbeRenSectionUiModel, so item here is always that type.
    val initialization: AdapterDelegateViewBindingViewHolder<BrineRaGalbeRenSectionUiModel, BrineRaGalbeRenBinding>.() -> Unit = {
        binding.root.apply {
            // The setup block runs once per created holder, not on each bind, so the title and
            // handlers persist across rebinds.
            setTitleRes(R.string.try_a_combo)

            // Clicks are ignored while the holder has no adapter position.
            setActionClickedCardProduct { product: GalbeRenProduct, analyticsData: AnalyticsData ->
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onClickCardProductCombo.invoke(product, analyticsData)
                    }
                }

            setActionClickedShowAllCombo { galbeRenUiModel: GalbeRenUiModel ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onClickBtnShowAllCombo.invoke(galbeRenUiModel)
                }
            }

            setActionClickedBtnAddComboToCart { galbeRenUiModel: GalbeRenUiModel ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onClickBtnAddComboToCart.invoke(galbeRenUiModel)
                }
            }
        }

        bind {
            // This runs on every bind, including recycled holders, replacing whatever list the
            // view showed for the previous item.
            binding.root.setGalbeRenList(item.galbeRenList)
        }
    }

    // Registers the delegate for any list item that is a BrineRaGalbeRenSectionUiModel,
    // inflating a fresh binding not attached to the parent.
    return adapterDelegateViewBinding(
        { layoutInflater: LayoutInflater, root: ViewGroup ->
            BrineRaGalbeRenBinding.inflate(layoutInflater, root, false)
        },
        { item: Identifiable, _: List<Identifiable>, _: Int ->
            item is BrineRaGalbeRenSectionUiModel
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        initialization as AdapterDelegateViewBindingViewHolder<Identifiable, BrineRaGalbeRenBinding>.() -> Unit
    )
}
