/*
 * Diffing adapter for a vertical promo block that renders each PromoItemUiModel with
 * createProductDelegate and forwards button clicks to onProductClicked.
 */
package app.catalog.product

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.DiffUtil
import app.promo2.PromoItemUiModel

class VerticalPromoBlockAdapter(
	onProductClicked: (PromoItemUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<PromoItemUiModel>(diffCallback) {

	init {
		delegatesManager.addDelegate(
			createProductDelegate(onProductClicked)
		)
	}

	companion object {

		/**
		 * Matching on prices and pic as well as itemId means a price change counts as a different
		 * item, not as changed contents of the same item.
		 */
		private val diffCallback: DiffUtil.ItemCallback<PromoItemUiModel> =
			object : DiffUtil.ItemCallback<PromoItemUiModel>() {
				override fun areItemsTheSame(
					oldItem: PromoItemUiModel,
					newItem: PromoItemUiModel
				) = with(oldItem) {
					// Checks only itemId, prices and pic. Changes to name or button alone don't
					// fail this check; areContentsTheSame compares whole models.
					itemId == newItem.itemId &&
							oldPrice == newItem.oldPrice &&
							price == newItem.price &&
							pic == newItem.pic
				}

				override fun areContentsTheSame(
					oldItem: PromoItemUiModel,
					newItem: PromoItemUiModel
				) = oldItem == newItem
			}
	}
}
