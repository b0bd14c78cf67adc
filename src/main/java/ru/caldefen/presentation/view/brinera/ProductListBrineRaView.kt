/*
 * Shows a horizontally snapping list of products whose cells raise two separate events, a product
 * tap and a buy action. The adapter forwards them to the listeners stored by setOnClickListener
 * and setOnBuyProductListener. Setup runs once in the constructor, and setData picks the layout
 * manager by item count before replacing the items.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.BrineRaProductListBinding
import app.di2.Dimen
import app.product.list.ProductAdapter
import app.dalritra.SpecialProductUiModel
import productlist.uimodel.ProductListUiModel
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager
import ru.caldefen.presentation.view.layoutInflater
import snap.SnapHelperAttacher
import ui.decoration.SpacingItemDecoration

class ProductListBrineRaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BrineRaProductListBinding.inflate(layoutInflater(), this)

    /**
     * Both listeners stay null until set. Events raised before then are dropped by the safe calls
     * in the adapter lambdas.
     */
    private var onBuyProductListener: ((SpecialProductUiModel) -> Unit)? = null
    private var onProductClickListener: ((SpecialProductUiModel) -> Unit)? = null

    private val adapter = ProductAdapter({
        onProductClickListener?.invoke(it)
    }, {
        onBuyProductListener?.invoke(it)
    })

    init {
        // Cleared before the snap attacher is attached, so the list has no fling listener of its
        // own at that point.
        binding.products.onFlingListener = null
        binding.products.bindAdapter(adapter, binding)
        val snapHelper = SnapHelperAttacher()
        snapHelper.attachToRecyclerView(binding.products)
        // The dimension resource is converted to whole pixels and used for both the left and the
        // right offset.
        val spacing = context.resources.getDimensionPixelSize(Dimen.content_margin_2)
        binding.products.addItemDecoration(SpacingItemDecoration(leftOffset = spacing, rightOffset = spacing))
    }

    fun setData(data: ProductListUiModel) {
        binding.products.setInfiniteLayoutManager(data.products.size >= 3)
        adapter.setItems(data.products)
    }

    fun setOnBuyProductListener(listener: (SpecialProductUiModel) -> Unit) {
        onBuyProductListener = listener
    }

    fun setOnClickListener(listener: (SpecialProductUiModel) -> Unit) {
        onProductClickListener = listener
    }
}
