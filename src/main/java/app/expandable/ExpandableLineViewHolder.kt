/*
 * Renders one line of an expandable text listing as a RecyclerView row. create inflates the row
 * and gives it a click callback, and bind fills in the row for a line. bind stores the line's
 * index in the text view's tag, sets a leading icon from the UiModel flags and indents the line by
 * its level. The row's click listener reads that tag back and passes the index to the callback.
 */
package app.expandable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen
import app.res.ids.DrawableIds
import app.ui.binding.ItemNetworkLogDetailLineBinding
import app.ui.ext.getDimensionPixelSize
import app.ui.ext.getTintedDrawable
import app.ui.ext.inflater
import kotlin.math.max

internal class ExpandableLineViewHolder private constructor(
    private val binding: ItemNetworkLogDetailLineBinding,
    onItemClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The three icons are tinted with the text view's default text color and built only on first
     * use, so a row that never shows an icon never creates one.
     */
    private val expandIcon by lazy {
        binding.root.context.getTintedDrawable(
            DrawableIds.beagle_ic_expand,
            tint = binding.textView.textColors.defaultColor,
        )
    }
    private val collapseIcon by lazy {
        binding.root.context.getTintedDrawable(
            DrawableIds.beagle_ic_collapse,
            tint = binding.textView.textColors.defaultColor,
        )
    }
    private val emptyIcon by lazy {
        binding.root.context.getTintedDrawable(
            DrawableIds.beagle_ic_empty,
            tint = binding.textView.textColors.defaultColor,
        )
    }

    private val contentPadding =
        binding.root.context.getDimensionPixelSize(Dimen.beagle_large_content_padding)

    init {
        binding.root.setOnClickListener { handleItemClick(binding, onItemClicked) }
    }

    /**
     * A clickable line shows the expand icon while collapsed and the collapse icon while open. A
     * non-clickable line that has collapsing content gets the empty icon, and any other line gets
     * no icon.
     */
    fun bind(uiModel: UiModel) = binding.textView.run {
        tag = uiModel.lineIndex
        text = uiModel.content
        isClickable = uiModel.isClickable
        setCompoundDrawablesWithIntrinsicBounds(
            when {
                uiModel.isClickable -> when {
                    uiModel.isCollapsed -> expandIcon
                    else -> collapseIcon
                }

                uiModel.hasCollapsingContent -> emptyIcon
                else -> null
            },
            null,
            null,
            null,
        )
        // The left padding is one contentPadding plus one more per level. With a padding of 8 and
        // level 2 this gives 8 + 16 = 24. When the line has collapsing content, a negative level
        // is clamped to add nothing. Clickable lines get double right padding.
        setPadding(
            contentPadding + when {
                uiModel.hasCollapsingContent -> max(contentPadding * uiModel.level, 0)
                else -> contentPadding * uiModel.level
            },
            paddingTop,
            contentPadding * (if (uiModel.isClickable) 2 else 1),
            paddingBottom,
        )
    }

    // The clicked line's index is stored in the text view's tag by bind().
    private fun handleItemClick(
        binding: ItemNetworkLogDetailLineBinding,
        onItemClicked: (Int) -> Unit,
    ) {
        val position = bindingAdapterPosition
        // Clicks are ignored while the holder has no adapter position, so no stale index is
        // reported.
        if (position != RecyclerView.NO_POSITION)
            (binding.textView.tag as? Int)?.run(onItemClicked)
    }

    /**
     * lineIndex is the value reported on click, and level sets the indentation in bind.
     */
    data class UiModel(
        override val lineIndex: Int,
        val content: CharSequence,
        val level: Int,
        val hasCollapsingContent: Boolean,
        val isClickable: Boolean,
        val isCollapsed: Boolean,
    ) : ExpandableLine

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClicked: (Int) -> Unit,
        ): ExpandableLineViewHolder = ExpandableLineViewHolder(
            binding = parent.inflater.let {
                ItemNetworkLogDetailLineBinding.inflate(it, parent, false)
            },
            onItemClicked = onItemClicked,
        )
    }
}
