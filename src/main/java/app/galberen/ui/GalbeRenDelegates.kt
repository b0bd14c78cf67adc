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
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

@Suppress("UNCHECKED_CAST")
fun createGalbeRenDelegate(
    onClickCardProductCombo: (product: GalbeRenProduct, analyticsData: AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (galbeRenUiModel: GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (galbeRenUiModel: GalbeRenUiModel) -> Unit
): ppxfxbqfkf_2<List<Identifiable>> {
    // Click listeners are attached once per binding; the block passed on below reassigns only the
    // combo list for each bound item.
    val initialization: iobyxmoadg_2<BrineRaGalbeRenSectionUiModel, BrineRaGalbeRenBinding>.() -> Unit = {
        wypolnanlu().root.apply {
            titleRes = R.string.try_a_combo

            // Clicks are ignored while the holder has no adapter position.
            actionClickedCardProduct =
                { product: GalbeRenProduct, analyticsData: AnalyticsData ->
                    if (gtknphoqwx() != RecyclerView.NO_POSITION) {
                        onClickCardProductCombo.invoke(product, analyticsData)
                    }
                }

            // Same position guard as card clicks, so a tap on a holder that is leaving the list is
            // dropped.
            actionClickedShowAllCombo = { galbeRenUiModel: GalbeRenUiModel ->
                if (gtknphoqwx() != RecyclerView.NO_POSITION) {
                    onClickBtnShowAllCombo.invoke(galbeRenUiModel)
                }
            }

            actionClickedBtnAddComboToCart = { galbeRenUiModel: GalbeRenUiModel ->
                if (gtknphoqwx() != RecyclerView.NO_POSITION) {
                    onClickBtnAddComboToCart.invoke(galbeRenUiModel)
                }
            }
        }

        dsvhmnatus {
            // Replaces the displayed combos with those of the item being bound, so a recycled view
            // never keeps a previous item's list.
            wypolnanlu().root.galbeRenList = kegysxyocb().galbeRenList
        }
    }

    // Registers the delegate for any list item that is a BrineRaGalbeRenSectionUiModel,
    // inflating a fresh binding not attached to the parent.
    return zoijcleaow_2(
        { layoutInflater: LayoutInflater, root: ViewGroup ->
            BrineRaGalbeRenBinding.inflate(layoutInflater, root, false)
        },
        { item: Identifiable, _: List<Identifiable>, _: Int ->
            item is BrineRaGalbeRenSectionUiModel
        },
        initialization as iobyxmoadg_2<Identifiable, BrineRaGalbeRenBinding>.() -> Unit,
        { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )
}
