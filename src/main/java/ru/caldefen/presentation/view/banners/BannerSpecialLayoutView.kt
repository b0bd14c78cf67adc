/*
 * Shows a caption over a horizontal banner carousel backed by an InfiniteBannerAdapter. Unlike the
 * other banner views, it sets a plain horizontal LinearLayoutManager once in init, before binding
 * the adapter. setData does not switch layout managers; instead it scrolls deep into the adapter's
 * position range. Taps reach the lambda stored by setListener.
 */
package ru.caldefen.presentation.view.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerGroupUiModel
import app.banner.BannerUiModel
import app.banner4.InfiniteBannerAdapter
import app.binding.BannersSpecialLayoutBinding
import app.di2.Dimen
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.view.layoutInflater
import ui.decoration.SpacingItemDecoration
import snap.SnapHelperAttacher

class BannerSpecialLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var binding = BannersSpecialLayoutBinding.inflate(layoutInflater(), this)
    private val adapter = InfiniteBannerAdapter { listener?.invoke(it) }
    private var listener: ((BannerUiModel) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.bannersList.run {
            onFlingListener = null
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            bindAdapter(this@BannerSpecialLayoutView.adapter, binding)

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
        binding.captionText.text = data.title
        // An empty list is skipped, which also keeps the division below from dividing by zero.
        if (data.banners.isNotEmpty()) {
            // Scroll to a position far from both ends of the list
            val countM = Int.MAX_VALUE / data.banners.size / 2
            // For example, with 4 banners: 2147483647 / 4 = 536870911, halved to 268435455, so
            // position = 4 × 268435455 + 1 = 1073741821. That is about half of Int.MAX_VALUE, so
            // the product cannot overflow, and the position sits 1 past a multiple of the list
            // size.
            val position = data.banners.size * countM + 1
            binding.bannersList.layoutManager?.scrollToPosition(position)
        }
    }

    fun setListener(listener: (BannerUiModel) -> Unit) {
        this.listener = listener
    }
}
