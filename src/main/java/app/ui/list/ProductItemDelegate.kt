/*
 * Builds an adapter delegate that shows one VoiceAssistantProductUiModel in a product view and
 * forwards row clicks and buy clicks to the given callbacks. Listeners are attached once per view
 * holder and read the currently bound item when they fire.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.VoiceAssistantProductMessageBinding
import app.list.diff.Identifiable
import app.order.ui.ProductUiModel
import voiceassistant3.VoiceAssistantProductUiModel

object ProductItemDelegate {

	fun createAdapterDelegate(
			onProductClicked: (item: ProductUiModel, adapterPosition: Int) -> Unit,
			onBuyProductClicked: (ProductUiModel, Double, String, Int) -> Unit
	) = adapterDelegateViewBinding<VoiceAssistantProductUiModel, Identifiable, VoiceAssistantProductMessageBinding>(
			viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
				VoiceAssistantProductMessageBinding.inflate(layoutInflater, root, false)
			}
	) {
		binding.root.setOnClickListener {
			// Ignores clicks on a holder without an adapter position; the callback gets
			// item.position from the model, not adapterPosition.
			if (adapterPosition != RecyclerView.NO_POSITION) {
				onProductClicked(item.product, item.position)
			}
		}

		with(binding.productView) {
			onBuyButtonClicked = {
				if (adapterPosition != RecyclerView.NO_POSITION) {
					// quantity and currentMeasure are read from the product view through the with
					// receiver.
					onBuyProductClicked(item.product, quantity, currentMeasure, item.position)
					// Re-renders the product view from the bound product after the purchase is
					// reported.
					setProduct(item.product)
				}
			}
		}

		bind {
			binding.productView.setProduct(item.product)
			binding.productView.setFavorite(item.product.isFavorite)
			binding.productView.setFavoriteVisible(item.product.favoriteEnabledState)
		}
	}

}
