/*
 * Builds an adapter delegate that shows a VoiceAssistantVariantsProductUiModel as a vertical
 * nested list of its products. Each view holder gets its own ProductListAdapter wired to the same
 * two click callbacks, and binding only swaps that adapter's items.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.ItemVoiceAssistantProductVariantsBinding as VoiceAssistantVariantsBinding
import app.ui.list2.LastItemSpacingDecoration
import app.list.diff.Identifiable
import app.order.ui.ProductUiModel
import app.productlist2.ProductListAdapter
import voiceassistant3.VoiceAssistantVariantsProductUiModel

object ProductCarouselDelegate {

	fun createAdapterDelegate(
			onProductClicked: (item: ProductUiModel, adapterPosition: Int) -> Unit,
			onBuyProductClicked: (ProductUiModel, Double, String, Int) -> Unit
	) = adapterDelegateViewBinding<VoiceAssistantVariantsProductUiModel, Identifiable, VoiceAssistantVariantsBinding>(
			viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
				VoiceAssistantVariantsBinding.inflate(layoutInflater, root, false)
			}
	) {
		// Created once per view holder rather than per bind, so a recycled holder keeps its nested
		// adapter and each bind only replaces the product list.
		val adapter = ProductListAdapter(onProductClicked, onBuyProductClicked)

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(LastItemSpacingDecoration())
			this.adapter = adapter
		}

		bind {
			adapter.setItems(item.products)
		}
	}

}
