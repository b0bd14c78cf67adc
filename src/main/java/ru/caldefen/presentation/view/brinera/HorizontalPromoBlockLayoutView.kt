/*
 * Shows promo items in a horizontally snapping RecyclerView. The constructor sets up snapping, the
 * adapter and spacing once. setData then picks the layout manager by item count and replaces the
 * items, and item taps pass through the adapter to the most recently stored listener.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.BrineRaPromoSliderBinding
import app.promo2.HorizontalPromoBrineRaUiModel
import app.promo2.PromoItemUiModel
import app.catalog.product.ProductListAdapter as HorizontalPromoAdapter
import app.catalog.product.ProductRightSpacingDecoration as PromoItemDecoration
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager
import ru.caldefen.presentation.view.layoutInflater
import snap.SnapHelperAttacher

class HorizontalPromoBlockLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BrineRaPromoSliderBinding.inflate(layoutInflater(), this)

    private val itemDecoration = PromoItemDecoration()
    /**
     * Stays null until setOnClickListener is called. The adapter lambda reads it on each tap, so
     * taps before then are ignored.
     */
    private var onClickListener: ((PromoItemUiModel) -> Unit)? = null

    private val adapter = HorizontalPromoAdapter { item ->
        onClickListener?.invoke(item)
    }

    init {
        // Cleared first so the list has no fling listener when the snap attacher is attached to
        // it.
        binding.products.onFlingListener = null
        val snapHelper = SnapHelperAttacher()
        snapHelper.attachToRecyclerView(binding.products)

        binding.products.bindAdapter(adapter, binding)
        binding.products.addItemDecoration(itemDecoration)
    }

    fun setData(data: HorizontalPromoBrineRaUiModel) {
        // бесконечная прокрутка включается только при трех и более элементах
        binding.products.setInfiniteLayoutManager(data.products.size >= 3)
        binding.products.itemAnimator = null
        binding.products.setHasFixedSize(false)

        adapter.setItems(data.products)
    }

    /**
     * Takes an item lambda, so it only receives promo taps and does not set the view's own click
     * listener.
     */
    fun setOnClickListener(listener: (PromoItemUiModel) -> Unit) {
        onClickListener = listener
    }
}
