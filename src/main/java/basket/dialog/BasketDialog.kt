/*
 * Shows a two-button dialog whose width is the screen width less fixed side margins. The positive
 * button runs the navigate callback and the negative button runs the optional close callback, and
 * either one then dismisses the dialog.
 */
package basket.dialog

import android.content.Context
import android.os.Bundle
import app.binding.ComboAfterAddDialogBinding
import app.dialogs.BaseDialog
import app.deeplink.ScreenUtils as DimensionUtils

class BasketDialog(
    context: Context,
    private val onBtnClickNavigateToBasket: () -> Unit,
    private val onBtnClickCloseDialog: (() -> Unit)? = null
) : BaseDialog(context) {

    /**
     * Lazy, so the cast happens on first use in onCreate rather than at construction.
     */
    private val binding by lazy { baseBinding as ComboAfterAddDialogBinding }
    /**
     * Read from display metrics on each access, so it reflects the width at the time getConfig
     * runs.
     */
    private val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    // Only the width differs from the base configuration.
    override fun getConfig(): DialogConfig =
        super.getConfig().copy(
            width = calculateContentWidth(),
        )

    // Screen width minus a 45dp margin on each side.
    private fun calculateContentWidth(): Int {
        return screenWidth - (DimensionUtils.dpToPx(context, 45) * 2)
    }

    override fun inflateBinding(): ComboAfterAddDialogBinding {
        return ComboAfterAddDialogBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            positiveButton.setOnClickListener {
                onBtnClickNavigateToBasket()
                // The callback runs before dismiss, so it still sees the dialog showing.
                dismiss()
            }
            negativeButton.setOnClickListener {
                // With no close callback, this button only dismisses.
                onBtnClickCloseDialog?.invoke()
                dismiss()
            }
        }
    }

    private companion object
}
