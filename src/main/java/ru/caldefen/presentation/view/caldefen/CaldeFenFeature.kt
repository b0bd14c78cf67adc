/*
 * A FrameLayout that inflates a button layout into itself, shows an image loaded from a string,
 * and shows a count badge whose visibility comes from an XML attribute. The layout's card forwards
 * clicks to a listener that can be set at any time after construction. Elevation is fixed once in
 * init, and the rounded outline is rebuilt whenever the size changes.
 */
package ru.caldefen.presentation.view.caldefen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.ViewCaldefenButtonBinding
import res.R
import ru.caldefen.presentation.view.RoundRectOutlineProvider
import ru.caldefen.presentation.view.getStringRes
import ru.caldefen.presentation.view.layoutInflater
import ru.caldefen.presentation.view.withTypedArray
import app.ui.loadImage

class CaldeFenFeature @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCaldefenButtonBinding.inflate(layoutInflater(), this)

    /**
     * Stays null until setOnFeatureBannerClickListener is called, so clicks before then do
     * nothing.
     */
    private var onBannerClickListener: (() -> Unit)? = null

    var buttonImage: String? = null
        set(value) {
            field = value
            // The image is reloaded on every assignment, including when null is assigned.
            binding.ivButtonImage.loadImage(value)
        }

    var badgeCount: Int = 0
        get() = field
        set(value) { field = value; binding.tvBadge.text = formatBadgeText(value) }

    var badgeIsVisible: Boolean
        get() = binding.tvBadge.isVisible
        set(value) { binding.tvBadge.isVisible = value }

    /**
     * Counts above 9 collapse to a short string resource, so 12 shows that resource while 7 shows
     * "7".
     */
    private fun formatBadgeText(value: Int) = if (value > 9) getStringRes(R.string.title_short_max_badge) else value.toString()

    init {
        // The badge stays hidden unless the badge attribute is set to true.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CaldeFenButton, 0, 0).withTypedArray {
            badgeIsVisible = getBoolean(R.styleable.CaldeFenButton_badge, false)
        }

        elevation = resources.getDimensionPixelSize(R.dimen.content_margin_2).toFloat()
        // The listener is read at click time, so one set after init still takes effect.
        binding.cardView.setOnClickListener { onBannerClickListener?.invoke() }
    }

    fun setOnFeatureBannerClickListener(listener: () -> Unit) {
        onBannerClickListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A new provider is built for each size, so the corners always match the current bounds.
        outlineProvider = RoundRectOutlineProvider(w, h, resources.getDimensionPixelSize(R.dimen.corner_large).toFloat())
    }

    companion object
}
