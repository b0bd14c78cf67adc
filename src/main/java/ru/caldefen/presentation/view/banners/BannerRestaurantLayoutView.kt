/*
 * Shows a horizontal banner list with no caption, backed by a SimpleBannerAdapter. Setup in init
 * runs once. setData replaces the items and picks the layout manager from the banner count, and
 * setOnClickListener stores the lambda the adapter calls for a tapped banner.
 */
package ru.caldefen.presentation.view.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.banner.BannerGroupUiModel
import app.banner.BannerUiModel
import app.banner4.SimpleBannerAdapter
import app.binding.RestaurantBannersBinding
import app.di2.Dimen
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager
import ru.caldefen.presentation.view.layoutInflater
import ui.decoration.SpacingItemDecoration
import snap.SnapHelperAttacher

class BannerRestaurantLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding = RestaurantBannersBinding.inflate(layoutInflater(), this)
    private val adapter = SimpleBannerAdapter { listener?.invoke(it) }
    private var listener: ((BannerUiModel) -> Unit)? = null

    init {
        binding.banners.run {
            onFlingListener = null
            bindAdapter(this@BannerRestaurantLayoutView.adapter, binding)

            SnapHelperAttacher().attachToRecyclerView(this)

            val horizontalMargin = context.resources.getDimensionPixelSize(Dimen.content_margin_4)
            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = horizontalMargin, rightOffset = horizontalMargin
                )
            )
        }
    }

    fun setData(data: BannerGroupUiModel) {
        adapter.items = data.banners
        // True from three banners up: two banners pass false, three pass true.
        binding.banners.setInfiniteLayoutManager(data.banners.size >= 3)
    }

    /**
     * This overloads rather than overrides View.setOnClickListener, so the frame's own click
     * handling is untouched. The lambda is called only from the adapter's callback.
     */
    fun setOnClickListener(listener: (BannerUiModel) -> Unit) {
        this.listener = listener
    }
}
