package app.deeplink

import android.content.Context

/**
 * Screen measurements for dialogs sized from the display.
 */
object ScreenUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
