/*
 * Shows the icon items of an IconsOneBlockUiModel as a vertical list inside this frame. The layout
 * is inflated into the frame, and the list's layout manager, spacing decoration and adapter are
 * set up once in init, so setData only hands a new item list to the adapter.
 */
package ru.caldefen.presentation.view.brinera.iconsone

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.IconsBlockBinding
import app.decoration.ContextSpacingItemDecoration
import app.iconblock.IconsOneBlockUiModel
import basket.adapter.IconItemsAdapter
import resources.R
import ru.caldefen.presentation.view.layoutInflater

class IconsOneBlockLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IconsBlockBinding.inflate(layoutInflater(), this)
    private val adapter = IconItemsAdapter()
    private val itemDecoration = ContextSpacingItemDecoration(
        context = context,
        dimen = R.dimen.content_margin_24
    )

    init {
        with (binding.rvIconsOneBlock) {
            layoutManager = LinearLayoutManager(context)
            // The decoration is added only here; adding it again on each data update would stack
            // the spacing.
            addItemDecoration(itemDecoration)
            // The qualified this is needed because inside with() a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@IconsOneBlockLayoutView.adapter
        }
    }

    /**
     * Can be called repeatedly; each call passes the model's iconItems to the same adapter.
     */
    fun setData(data: IconsOneBlockUiModel) {
        adapter.setItems(data.iconItems)
    }

}
