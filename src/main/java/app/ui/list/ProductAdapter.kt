/*
 * Feeds a RecyclerView with voice assistant content that mixes text, status, variant, product
 * carousel, order info, button and cart items in one list of Identifiable. Each item type is drawn
 * by its own adapter delegate. List updates are diffed by a callback that matches items by itemId
 * and then compares their contents.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import app.list.diff.Identifiable
import app.order.ui.ProductUiModel
import app.voiceassistant8.VoiceAssistantCommand
import app.adapter.ListAdapterBase
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel
import voiceassistant3.VoiceAssistantVariantsProductUiModel

class ProductAdapter(
    onVariantClicked: (VoiceAssistantReplyVariantUiModel) -> Unit,
    onProductClicked: (ProductUiModel, Int) -> Unit,
    onBuyProductClicked: (ProductUiModel, Double, String, Int) -> Unit,
    onButtonActionClicked: (VoiceAssistantCommand) -> Unit
) : ListAdapterBase<Identifiable>(DIFF_CALLBACK) {

    /**
     * onButtonActionClicked is shared by the plain button delegate and the cart delegate, so
     * commands from both end up in the same callback.
     */
    init {
        // One delegate per list item type.
        delegatesManager.addDelegate(TextDelegateFactory.createDelegate())
            .addDelegate(StatusDelegates.createStatusDelegate())
            .addDelegate(createVariantDelegate(onVariantClicked))
            .addDelegate(ProductCarouselDelegate.createAdapterDelegate(onProductClicked, onBuyProductClicked))
            .addDelegate(ProductInfoDelegate.createDelegate())
            .addDelegate(createButtonDelegate(onButtonActionClicked))
            .addDelegate(ActionButtonsDelegate.createDelegate(onButtonActionClicked))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Identifiable>() {
            override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
                // Items with the same itemId count as the same row, so DiffUtil can move or update
                // them instead of removing and re-adding.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
                // For variant product models, both products collections go through toList() and
                // are compared element by element, even when products is an array. All other items
                // use their own equals.
                return when {
                    oldItem is VoiceAssistantVariantsProductUiModel && newItem is VoiceAssistantVariantsProductUiModel -> {
                        oldItem.products.toList() == newItem.products.toList()
                    }
                    else -> oldItem.equals(newItem)
                }
            }

        }
    }
}
