package orders.ui

import android.widget.ImageView

/**
 * Shows that something was copied: the icon briefly grows and returns to its size.
 */
fun ImageView.animateCopied() {
    animate().cancel()
    animate().scaleX(1.3f).scaleY(1.3f).setDuration(150L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(150L)
    }
}
