/*
 * A vertical layout with a caption and a horizontal, snapping list of brands. A tap on a brand
 * goes through the adapter callback to listener. setData replaces the items, applies the infinite
 * layout for that list and sets the caption text.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import brand.BrandAdapter
import app.binding.BrandsLayoutBinding
import ui.decoration.SpacingItemDecoration
import model.brand.BrandUiModel
import ru.caldefen.presentation.util.adapter.applyInfiniteLayoutFor
import ru.caldefen.presentation.util.adapter.bindAdapter
import snap.SnapHelperAttacher
import resources.R

class BrandLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = BrandsLayoutBinding.inflate(layoutInflater(), this)
    /**
     * Reads listener at tap time, so it can be set after construction; while it is null, taps do
     * nothing.
     */
    private val adapter = BrandAdapter {
        listener?.invoke(it)
    }
    var listener: ((BrandUiModel) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.brandsList.run {
            // Clears any existing fling listener before the snap helper is attached to the list.
            onFlingListener = null
            bindAdapter(this@BrandLayoutView.adapter, binding)
            SnapHelperAttacher().attachToRecyclerView(this)

            // Each item gets this margin on both sides, so neighbouring items end up two margins
            // apart.
            val margin = context.resources.getDimensionPixelSize(R.dimen.content_margin_4)
            addItemDecoration(SpacingItemDecoration(leftOffset = margin, rightOffset = margin))
        }
    }

    /**
     * Both the adapter and the infinite layout get the same list; call this again to swap the
     * brands.
     */
    fun setData(brands: List<BrandUiModel>) {
        adapter.setItems(brands)
        binding.brandsList.applyInfiniteLayoutFor(brands)
        binding.captionText.text = context.getString(R.string.title_brands)
    }
}
