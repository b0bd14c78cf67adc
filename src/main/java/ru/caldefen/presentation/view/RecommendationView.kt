/*
 * Shows a captioned, horizontally snapping strip of recommended products. Product taps and buy
 * taps are forwarded from the adapter to nullable callbacks, which are read at tap time. setData
 * fills the caption, the products and the more button. updateProducts only refreshes the product
 * list. Both methods run applyInfiniteLayoutFor on the products before the adapter receives them.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.DalriTraBinding
import ui.decoration.SpacingItemDecoration
import app.product2.ProductsAdapter
import recommendations.RecommendationProduct
import recommendations.RecommendationsUiModel
import res.R
import ru.caldefen.presentation.util.adapter.applyInfiniteLayoutFor
import ru.caldefen.presentation.util.adapter.bindAdapter
import snap.SnapHelperAttacher

class RecommendationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DalriTraBinding.inflate(layoutInflater(), this)
    /**
     * These lambdas capture the view rather than the callbacks' values, so the callbacks declared
     * further down can be assigned at any time.
     */
    private val adapter: ProductsAdapter = ProductsAdapter(
        onProductClicked = { model -> onProductClicked?.invoke(model) },
        onBuyProductClicked = { model -> onBuyProductClicked?.invoke(model) },
    )

    init {
        binding.productsList.run {
            // The fling listener is cleared before the snap helper is attached further down.
            onFlingListener = null
            bindAdapter(this@RecommendationView.adapter, binding)
        }
        SnapHelperAttacher().attachToRecyclerView(binding.productsList)
        // The same pixel margin is used as both the left and right offset for each item.
        val margin = context.resources.getDimensionPixelSize(R.dimen.content_margin_2)
        binding.productsList.addItemDecoration(
            SpacingItemDecoration(
                leftOffset = margin,
                rightOffset = margin
            )
        )
    }

    var onProductClicked: ((RecommendationProduct) -> Unit)? = null
    var onBuyProductClicked: ((RecommendationProduct) -> Unit)? = null

    fun setData(recommendationsUiModel: RecommendationsUiModel) {
        val immutableProducts = recommendationsUiModel.products

        // The list layout is set up for these products before the adapter receives them.
        binding.productsList.applyInfiniteLayoutFor(immutableProducts)

        adapter.items = immutableProducts
        binding.captionText.text = recommendationsUiModel.title
        // The more button is always hidden here, whatever the model holds.
        binding.moreButton.isVisible = false
    }

    /**
     * Leaves the caption and the more button as setData left them.
     */
    fun updateProducts(recommendationsUiModel: RecommendationsUiModel) {
        binding.productsList.applyInfiniteLayoutFor(recommendationsUiModel.products)
        adapter.items = recommendationsUiModel.products
    }
}
