/*
 * Builds the delegate that inflates a category row and forwards clicks as the row's id. On each
 * bind it chooses between redrawing the whole model and updating only the selected state. Empty
 * payloads mean a first bind or a change that getChangePayload did not track, and these lead to
 * bindItem. Otherwise the payload lists are flattened, and each SelectionPayload in them refreshes
 * the selection.
 */
package app.prime.categories

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.PrimeFavoriteCategoryBinding
import bindingdelegates.AdapterBindingScope
import bindingdelegates.BindingAdapterDelegate
import bindingdelegates.onBindPayloads
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.caldefen.presentation.model.prime.PrimeFavoriteCategoryUiModel

fun createPrimeCategoryDelegate(
	onCategoryClicked: (String) -> Unit,
): AdapterDelegate<List<PrimeFavoriteCategoryUiModel>> = BindingAdapterDelegate<PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryBinding>(
	createBinding = { layoutInflater, root ->
		PrimeFavoriteCategoryBinding.inflate(layoutInflater, root, false)
	},
	onSpecificBind = { item, _, _ ->
		item is PrimeFavoriteCategoryUiModel
	},
	initializer = {
		binding.categoryView.setOnCategoryClick {
			// Ignores clicks while the holder has no adapter position, such as during its removal.
			if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
				onCategoryClicked(item.id)
			}
		}

		onBindPayloads { payloads ->
			if (payloads.isEmpty()) {
				bindItem(item)
			} else {
				bindPayloads(payloads)
			}
		}
	},
	layoutInflaterFactory = { parent ->
		LayoutInflater.from(parent.context)
	},
)

/**
 * Full redraw pushes both the model and its selection onto the root view.
 */
private fun AdapterBindingScope<PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryBinding>.bindData(model: PrimeFavoriteCategoryUiModel) {
	binding.root.run {
		setData(model)
		setSelectedState(model.isSelected)
	}
}

private fun AdapterBindingScope<PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryBinding>.bindItem(model: PrimeFavoriteCategoryUiModel) {
	bindData(model)
}

private fun AdapterBindingScope<PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryBinding>.updateSelection(model: PrimeFavoriteCategoryUiModel) {
	binding.root.setSelectedState(model.isSelected)
}

/**
 * Calls updateSelection once per SelectionPayload found. For example, two batched updates that
 * each changed selection give two calls, and both read the current item.
 */
private fun AdapterBindingScope<PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryBinding>.applySelectionPayloads(payloads: List<Any?>) {
	// Each payload is the list built by the adapter's getChangePayload.
	payloads
		.asSequence()
		.map { it as List<*> }
		.flatMap { it.asSequence() }
		.filterIsInstance<CategoryPayload.SelectionPayload>()
		.forEach { updateSelection(item) }
}

private fun AdapterBindingScope<PrimeFavoriteCategoryUiModel, PrimeFavoriteCategoryBinding>.bindPayloads(payloads: List<Any?>) {
	applySelectionPayloads(payloads)
}
