/*
 * Shows a captioned, snapping list of recommended products. setData lays the list out for the
 * given products, hands them to the adapter, sets the caption and hides the more button. Product
 * and favourite taps inside the adapter go to the two nullable callbacks, which the caller sets
 * after construction.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DalriTraBinding
import app.store.sticker.ProductAdapter
import recommendations.RecommendationUiModel as RecommendationProduct
import recommendations.RecommendationsUiModel
import ru.caldefen.presentation.util.adapter.applyInfiniteLayoutFor
import ru.caldefen.presentation.util.adapter.bindAdapter
import snap.SnapHelperAttacher

internal class SpecificProductRecommendationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DalriTraBinding.inflate(layoutInflater(), this)

    /**
     * The lambdas read the callback properties at tap time, so callbacks set after construction
     * still take effect, and a tap while one is null does nothing.
     */
    private val adapter = ProductAdapter(
        onProductClicked = { product ->
            onProductClicked?.invoke(product)
        },
        onProductFavoriteClicked = { product ->
            onFavoriteClicked?.invoke(product)
        }
    )

    var onProductClicked: ((RecommendationProduct) -> Unit)? = null

    var onFavoriteClicked: ((RecommendationProduct) -> Unit)? = null

    init {
        with(binding.productsList) {
            // Removes any existing fling listener before the snap attacher is attached to the
            // list.
            onFlingListener = null
            SnapHelperAttacher().attachToRecyclerView(this)
            // The qualified this is needed because inside with(productsList) a bare adapter would
            // mean the RecyclerView's own adapter property.
            bindAdapter(this@SpecificProductRecommendationView.adapter, binding)
        }
    }


    fun setData(recommendationsUiModel: RecommendationsUiModel) {
        with(recommendationsUiModel) {
            binding.productsList.apply {
                // The list's layout is set up for the new products before the adapter gets them.
                applyInfiniteLayoutFor(products)
            }
            adapter.items = products

            binding.captionText.text = title
            // Hidden on every call, whatever data is passed.
            binding.moreButton.visibility = GONE
        }
    }
}
