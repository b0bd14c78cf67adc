/*
 * Shows a caption above a horizontal banner list backed by a PagedBannerAdapter. The init block
 * prepares the list once: it clears the fling listener, binds the adapter, attaches snapping and
 * adds equal left and right spacing. setData then swaps in the banners and title and chooses the
 * layout manager by banner count. Taps go from the adapter to the lambda that setListener last
 * stored.
 */
package ru.caldefen.presentation.view.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.banner.BannerGroupUiModel
import app.banner.BannerUiModel
import app.banner4.PagedBannerAdapter
import app.binding.ViewBannersLayoutBinding
import app.di2.Dimen
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager
import ru.caldefen.presentation.view.layoutInflater
import ui.decoration.SpacingItemDecoration
import snap.SnapHelperAttacher

class BannerPromoLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var binding = ViewBannersLayoutBinding.inflate(layoutInflater(), this)
    /**
     * The lambda reads listener when a banner is tapped, so a tap before setListener does nothing,
     * and a new listener needs no new adapter.
     */
    private val adapter = PagedBannerAdapter { listener?.invoke(it) }
    private var listener: ((BannerUiModel) -> Unit)? = null

    init {
        orientation = VERTICAL

        binding.banners.run {
            onFlingListener = null
            bindAdapter(this@BannerPromoLayoutView.adapter, binding)

            SnapHelperAttacher().attachToRecyclerView(this)

            val horizontalMargin = context.resources.getDimensionPixelSize(Dimen.content_margin_4)
            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = horizontalMargin,
                    rightOffset = horizontalMargin
                )
            )
        }
    }

    fun setData(data: BannerGroupUiModel) {
        adapter.items = data.banners

        binding.caption.text = data.title
        // The flag turns true at three banners: two banners pass false, three pass true.
        binding.banners.setInfiniteLayoutManager(data.banners.size >= 3)
    }

    fun setHeaderVisible(value: Boolean) {
        binding.caption.isVisible = value
    }

    fun setListener(listener: (BannerUiModel) -> Unit) {
        this.listener = listener
    }
}
