/*
 * Shows a caption above a horizontal banner list backed by a ListBannerAdapter, using the same
 * ViewBannersLayoutBinding as the promo block. init configures the list once: it clears the fling
 * listener, binds the adapter, attaches snapping and adds equal side spacing. setData then sets
 * the items, the caption and a layout manager chosen by banner count.
 */
package ru.caldefen.presentation.view.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.banner.BannerGroupUiModel
import app.banner.BannerUiModel
import app.banner4.ListBannerAdapter
import app.binding.ViewBannersLayoutBinding
import app.di2.Dimen
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager
import ru.caldefen.presentation.view.layoutInflater
import ui.decoration.SpacingItemDecoration
import snap.SnapHelperAttacher

class BannerVideoLayoutView @JvmOverloads constructor(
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
     * listener is read on each tap, not captured at construction, so it can be set or replaced
     * after init, and while it is null the tap is dropped.
     */
    private val adapter = ListBannerAdapter { listener?.invoke(it) }
    private var listener: ((BannerUiModel) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.banners.run {
            onFlingListener = null
            bindAdapter(this@BannerVideoLayoutView.adapter, binding)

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
        // Fewer than three banners, for example two, pass false.
        binding.banners.setInfiniteLayoutManager(data.banners.size >= 3)
    }

    fun setListener(listener: (BannerUiModel) -> Unit) {
        this.listener = listener
    }
}
