/*
 * Shows promo items as a vertical list with a spacing decoration and passes a tapped item to a
 * callback. This view extends FrameLayout but reuses the products block layout and its
 * productsList. The adapter's click lambda reads the listener field each time it fires.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductsBlockBinding
import app.promo2.PromoItemUiModel
import app.promo2.VerticalPromoBrineRaUiModel
import ru.caldefen.presentation.view.layoutInflater
import app.catalog.product.VerticalPromoBlockAdapter
import app.catalog.product.ProductTopSpacingDecoration as VerticalPromoDecoration

class VerticalPromoBlockLayoutView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private val binding = ProductsBlockBinding.inflate(layoutInflater(), this)
	private val productsBlockAdapter by lazy {
		// The listener is looked up on each click, so a click before setListener is called is
		// ignored.
		VerticalPromoBlockAdapter {
			listener?.invoke(it)
		}
	}

	private var listener: ((PromoItemUiModel) -> Unit)? = null

	init {
		binding.productsList.layoutManager = LinearLayoutManager(context)
		binding.productsList.adapter = productsBlockAdapter
		// The decoration is added once in init. Repeated setData calls do not add it again, so the
		// spacing does not accumulate.
		binding.productsList.addItemDecoration(VerticalPromoDecoration())
	}

	/**
	 * Only the model's products list reaches the adapter, and it replaces the previous items.
	 */
	fun setData(data: VerticalPromoBrineRaUiModel) {
		productsBlockAdapter.items = data.products
	}

	fun setListener(listener: (PromoItemUiModel) -> Unit) {
		this.listener = listener
	}
}
