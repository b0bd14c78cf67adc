/*
 * Shows product blocks as a vertical list, with a divider drawable between rows, and sends a
 * tapped block to a callback. The adapter is created lazily the first time init touches it, and
 * its click lambda reads the listener field each time, so setListener may be called at any point.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductsBlockBinding
import app.di2.TutorialIconRes
import app.faq.DividerItemDecoration
import app.product.list2.ProductsBlockAdapter
import okhttp3.internal.toImmutableList
import ru.caldefen.presentation.view.layoutInflater
import ui.block.ProductBlockUiModel

class ProductsBlockLayoutView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val binding = ProductsBlockBinding.inflate(layoutInflater(), this)
	/**
	 * The lambda captures this view, so declaring the listener field below the adapter causes no
	 * problem.
	 */
	private val productsBlockAdapter by lazy {
		ProductsBlockAdapter {
			listener?.invoke(it)
		}
	}

	private var listener: ((ProductBlockUiModel) -> Unit)? = null

	init {
		binding.productsList.layoutManager = LinearLayoutManager(context)
		// requireNotNull throws IllegalArgumentException during construction if the divider
		// drawable cannot be loaded.
		val divider = requireNotNull(ContextCompat.getDrawable(context, TutorialIconRes.shape_item_divider))
		binding.productsList.addItemDecoration(DividerItemDecoration(divider))
		binding.productsList.adapter = productsBlockAdapter
	}

	fun setData(data: List<ProductBlockUiModel>) {
		// The adapter receives a list built by toImmutableList, not the caller's data list itself.
		productsBlockAdapter.items = data.toImmutableList()
	}

	fun setListener(listener: (ProductBlockUiModel) -> Unit) {
		this.listener = listener
	}
}
