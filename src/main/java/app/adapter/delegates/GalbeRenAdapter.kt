/*
 * Lists GalbeRen combo models through delegates from createGalbeRenDelegate, with list diffs
 * computed off the main thread by AsyncListDifferDelegationAdapter. The three click callbacks are
 * handed straight to the delegate.
 */
package app.adapter.delegates

import analytics.AnalyticsData
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ui.galberen.GalbeRenUiModel

class GalbeRenAdapter(
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onBtnShowAllComboClick: (GalbeRenUiModel) -> Unit,
    onBtnAddComboToCartClick: (GalbeRenUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<GalbeRenUiModel>(
    DIFF_CALLBACK,
    createGalbeRenDelegate(onClickCardProductCombo, onBtnShowAllComboClick, onBtnAddComboToCartClick)
) {

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GalbeRenUiModel>() {

            // Identity is the id alone, so a row whose id changes is treated as removed and
            // reinserted rather than updated.
            override fun areItemsTheSame(oldItem: GalbeRenUiModel, newItem: GalbeRenUiModel): Boolean =
                oldItem.id == newItem.id

            // Rows with equal ids are rebound only when at least one of these five fields differs.
            override fun areContentsTheSame(oldItem: GalbeRenUiModel, newItem: GalbeRenUiModel): Boolean =
                oldItem.name == newItem.name &&
                        oldItem.price == newItem.price &&
                        oldItem.productsOnDisplay == newItem.productsOnDisplay &&
                        oldItem.productsFirstList == newItem.productsFirstList &&
                        oldItem.productsSecondList == newItem.productsSecondList
        }
    }
}
