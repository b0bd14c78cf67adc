/*
 * Maps each banner color to a packed color int: red and green come from color resources, while
 * yellow comes from a theme attribute, so yellow depends on the theme of the given context.
 */
package app.order.banner

import android.content.Context
import androidx.annotation.ColorInt
import app.di2.AttrIds
import app.di2.ColorIds
import app.ui.getColorFromAttr

enum class OrderStatusBannerColor {
    RED, GREEN, YELLOW;

    @ColorInt
    fun getColorInt(context: Context): Int {
        return when (this) {
            RED -> context.getColor(ColorIds.order_status_banner_red)
            GREEN -> context.getColor(ColorIds.green_4)
            YELLOW -> context.getColorFromAttr(AttrIds.colorSpecialSurface5)
        }
    }
}
