/*
 * Abstract card that colours itself from theme attributes. Subclasses supply how the icon and text
 * receive a colour. applyColorScheme picks the background, icon and text colours together. The
 * card also lets its parent draw children outside their bounds and rebuilds its outline on every
 * size change.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.di2.AttrIds
import app.model4.getColorFromAttr2

abstract class TintedCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
  protected abstract fun setIconTint(color: Int)

  protected abstract fun setTextColor(color: Int)

  // invert true gives a primary background with on-primary icon and text. false gives the special
  // surface background with on-surface icon and text. Icon and text always get the same colour.
  protected fun applyColorScheme(invert: Boolean) {
    setCardBackgroundColor(
        getColorFromAttr2(context, if (invert) AttrIds.colorPrimary else AttrIds.colorSpecialSurface1)
    )
    setIconTint(
        getColorFromAttr2(context, if (invert) AttrIds.colorOnPrimary else AttrIds.colorOnSurface)
    )
    setTextColor(
        getColorFromAttr2(context, if (invert) AttrIds.colorOnPrimary else AttrIds.colorOnSurface)
    )
  }

  override fun onAttachedToWindow() {
    // Runs after super so the parent exists. It turns off the parent's clipping so this card may
    // draw beyond its own bounds.
    super.onAttachedToWindow()

    (parent as? ViewGroup)?.apply { clipChildren = false }
  }
  // Rebuilds the outline on each size change so its rounded corners
  // follow the current size and radius.
  override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(width, height, oldw, oldh)
    outlineProvider = RoundRectOutlineProvider(width, height, radius)
  }
}
