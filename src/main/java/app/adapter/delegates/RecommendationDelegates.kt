/*
 * Supplies two delegates that render home blocks through the AdapterDelegates view-binding DSL:
 * one for filled recommendation blocks, one for stub blocks. The filled delegate wires click
 * callbacks into its product list once, then each bind either resets or patches that list
 * depending on whether payloads arrived.
 */
package app.adapter.delegates

import app.binding.ItemRecommendationsBinding
import app.binding.ItemRecommendationsStubBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import recommendations.RecommendationProduct

fun createRecommendationDelegate(
    onRecommendationProductClicked: (RecommendationProduct) -> Unit,
    onRecommendationBuyProductClicked: (RecommendationProduct) -> Unit
): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.RecommendationProductsFilled, HomeBlock, ItemRecommendationsBinding>(
        { layoutInflater, root -> ItemRecommendationsBinding.inflate(layoutInflater, root, false) }
    ) {
        // This block runs once per created view holder, not per bind, so these callbacks stay
        // attached to the list across every later rebind.
        binding.recommendationList.onProductClicked = onRecommendationProductClicked
        binding.recommendationList.onBuyProductClicked = onRecommendationBuyProductClicked

        bind { payloads ->
            // A full bind replaces the list; a partial bind only applies the changes
            if (payloads.isEmpty()) {
                binding.recommendationList.setData(item.recommendationProductsList)
            } else {
                binding.recommendationList.updateProducts(item.recommendationProductsList)
            }
        }
    }

/**
 * Has an empty bind because the stub layout shows fixed content and needs no item data.
 */
fun createRecommendationPlaceholderDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.RecommendationProductsStub, HomeBlock, ItemRecommendationsStubBinding>(
        { layoutInflater, root -> ItemRecommendationsStubBinding.inflate(layoutInflater, root, false) }
    ) { }
