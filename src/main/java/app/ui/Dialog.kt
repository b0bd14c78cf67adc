package app.ui

import android.app.Dialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Возвращает нижний отступ панели навигации для окна диалога или null
 */
fun Dialog.getNavigationBarHeight(): Int? {
    // Returns null before the dialog has a window or before insets are attached to the decor view.
    val dialogWindow = window ?: return null
    val decorView = dialogWindow.decorView ?: return null
    val insets = ViewCompat
        .getRootWindowInsets(decorView)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())

    return insets?.bottom
}
