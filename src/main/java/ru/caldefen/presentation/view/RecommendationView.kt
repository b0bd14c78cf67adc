package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.DalriTraBinding
import ui.decoration.SpacingItemDecoration
import products.ProductsAdapter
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
     * Favorite taps go to onProductClicked and card taps to onBuyProductClicked; both callbacks
     * are read at click time, so they may be set after construction.
     */
    private val adapter: ProductsAdapter = ProductsAdapter(
        clickOnFavoriteFun = { model -> onProductClicked?.invoke(model) },
        clickOnCardFun = { model -> onBuyProductClicked?.invoke(model) },
    )

    init {
        binding.rvDalriTra.run {
            // Clears any fling listener before snapping is attached below, since a snap helper
            // refuses to attach while another fling listener is set.
            onFlingListener = null
            bindAdapter(this, this@RecommendationView.adapter, binding)
        }
        SnapHelperAttacher().attach(binding.rvDalriTra)
        val margin = context.resources.getDimensionPixelSize(R.dimen.content_margin_2)
        binding.rvDalriTra.addItemDecoration(
            SpacingItemDecoration(
                left = margin,
                right = margin
            )
        )
    }

    var onProductClicked: ((RecommendationProduct) -> Unit)? = null
    var onBuyProductClicked: ((RecommendationProduct) -> Unit)? = null

    fun setData(recommendationsUiModel: RecommendationsUiModel) {
        val immutableProducts = recommendationsUiModel.products

        // The infinite layout is applied before the list is submitted, on every update, so it
        // always matches the current product list.
        binding.rvDalriTra.applyInfiniteLayoutFor(immutableProducts)

        adapter.submitList(immutableProducts)
        binding.captionText.text = recommendationsUiModel.title
        // The "more" button is always hidden here, whatever the model holds.
        binding.btnDalriTraMore.isVisible = false
    }

    /**
     * Unlike setData, this leaves the caption and the "more" button unchanged.
     */
    fun updateProducts(recommendationsUiModel: RecommendationsUiModel) {
        binding.rvDalriTra.applyInfiniteLayoutFor(recommendationsUiModel.products)
        adapter.submitList(recommendationsUiModel.products)
    }
}
