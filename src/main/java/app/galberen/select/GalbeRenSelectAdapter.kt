/*
 * Shows a list of selectable products in a RecyclerView: the list is diffed off the main thread,
 * and each row is drawn by the one delegate from createGalbeRenSelectDelegate, which also receives
 * the selection callback. The diff callback below decides which rows are rebound fully and which
 * only get their selection icon updated.
 */
package app.galberen.select

import androidx.recyclerview.widget.DiffUtil
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.galberen.GalbeRenSelectProductUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class GalbeRenSelectAdapter(
    onSelectProduct: (GalbeRenProduct) -> Unit
) : AsyncListDifferDelegationAdapter<GalbeRenSelectProductUiModel>(
    diffCallback,
    createGalbeRenSelectDelegate(onSelectProduct)
) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GalbeRenSelectProductUiModel>() {

            override fun areItemsTheSame(
                oldItem: GalbeRenSelectProductUiModel,
                newItem: GalbeRenSelectProductUiModel
            ): Boolean {
                // Rows with the same article are treated as one item even if other fields differ,
                // so the row keeps its place and animates instead of being removed and re-added.
                return oldItem.product.article == newItem.product.article
            }

            override fun areContentsTheSame(
                oldItem: GalbeRenSelectProductUiModel,
                newItem: GalbeRenSelectProductUiModel
            ): Boolean {
                // Relies on the model's equals; any difference reported here leads to
                // getChangePayload and then a rebind.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: GalbeRenSelectProductUiModel,
                newItem: GalbeRenSelectProductUiModel
            ): Any? {
                // Only a selection flip yields a payload, which is the whole new model. For
                // example, isSelected going from false to true returns newItem, while a name
                // change with the same selection returns null, so the delegate rebinds every
                // field.
                return newItem.takeIf {
                    it.isSelected != oldItem.isSelected
                }
            }
        }
    }
}
