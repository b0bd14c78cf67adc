/*
 * Builds a dialog window from one config object. Subclasses supply the view binding and may
 * override getConfig to change the dim amount, width, background, cancelability and title bar.
 * onCreate requests the no-title feature before setContentView, because Android only accepts
 * window features before content is added. After that it inflates and sets the content, then
 * applies the window settings.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding

abstract class BaseDialog(context: Context) : Dialog(context) {
    data class DialogConfig(
        val dimAmount: Float,
        val width: Int,
        @ColorInt val backgroundColor: Int,
        val isCancelable: Boolean,
        val noTitle: Boolean
    )

    /**
     * Defaults are 85% dim, full width, a transparent background, cancelable, and no title bar.
     */
    private val config = DialogConfig(
        0.85f,
        WindowManager.LayoutParams.MATCH_PARENT,
        Color.TRANSPARENT,
        true,
        true
    )

    protected lateinit var baseBinding: ViewBinding

    protected abstract fun inflateBinding(): ViewBinding

    protected open fun getConfig() = config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getConfig().noTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // baseBinding is assigned only here, so reading it before onCreate runs throws an
        // uninitialized-property exception.
        baseBinding = inflateBinding()

        setContentView(baseBinding.root)
        setCancelable(getConfig().isCancelable)

        window?.run {
            setBackgroundDrawable(ColorDrawable(getConfig().backgroundColor))
            attributes?.dimAmount = getConfig().dimAmount
            attributes?.width = getConfig().width
            // Assigning attributes back calls setAttributes, which is how the edited dim and width
            // reach the window.
            attributes = attributes
        }
    }

    companion object
}
