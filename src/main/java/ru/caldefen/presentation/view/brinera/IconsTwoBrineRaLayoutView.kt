/*
 * Displays a vertical list of icon items. The constructor gives the RecyclerView a linear layout
 * manager, a spacing decoration and a delegate adapter once, and setData only swaps the adapter's
 * items.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BrineRaIconsBinding
import app.decoration.ContextSpacingItemDecoration
import app.di2.Dimen
import app.ui.icons.IconsTwoUiModel as IconsUiModel
import app.item.delegates.DelegateAdapter
import ru.caldefen.presentation.view.layoutInflater

class IconsTwoBrineRaLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BrineRaIconsBinding.inflate(layoutInflater(), this)

    private val adapter = DelegateAdapter()
    private val itemDecoration = ContextSpacingItemDecoration(context, Dimen.content_margin_24)

    init {
        with(binding.iconsRv) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(itemDecoration)
            // Qualified with the outer class because, inside with(binding.iconsRv), a bare adapter
            // means the RecyclerView's own adapter property.
            adapter = this@IconsTwoBrineRaLayoutView.adapter
        }
    }

    fun setData(data: IconsUiModel) {
        adapter.items = data.iconItems
    }
}
