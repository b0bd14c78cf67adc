/*
 * Drives a RecyclerView list of favourite-category rows, with a single delegate built by
 * createPrimeCategoryDelegate that reports a clicked row's id. The diff callback matches rows by
 * id. When the selected state is the only tracked change, it emits a payload list, so the delegate
 * can update just that state.
 */
package app.prime.categories

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import ru.caldefen.presentation.model.prime.PrimeFavoriteCategoryUiModel

class PrimeFavoriteCategoryAdapter(
	onCategoryClicked: (String) -> Unit,
) : ListAdapterBase<PrimeFavoriteCategoryUiModel>(DIFF_CALLBACK) {
	init {
		delegatesManager.addDelegate(createPrimeCategoryDelegate(onCategoryClicked))
	}

	companion object {
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PrimeFavoriteCategoryUiModel>() {
			override fun areItemsTheSame(
				oldItem: PrimeFavoriteCategoryUiModel,
				newItem: PrimeFavoriteCategoryUiModel
			): Boolean = oldItem.id == newItem.id

			override fun getChangePayload(
				oldItem: PrimeFavoriteCategoryUiModel,
				newItem: PrimeFavoriteCategoryUiModel
			): Any? {
				val payloads = mutableListOf<CategoryPayload>()

				if (oldItem.isSelected != newItem.isSelected) {
					payloads += CategoryPayload.SelectionPayload
				}

				// Returns null when selection is unchanged, so RecyclerView falls back to a full
				// rebind with empty payloads.
				return payloads.takeIf { it.isNotEmpty() }
			}

			// Relies on the model's equals, so any differing field marks the row as changed.
			override fun areContentsTheSame(
				oldItem: PrimeFavoriteCategoryUiModel,
				newItem: PrimeFavoriteCategoryUiModel
			): Boolean = oldItem == newItem
		}
	}
}
