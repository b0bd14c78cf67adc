/*
 * Shows a non-cancelable dialog with a three-button popup layout, where each button runs its own
 * optional callback and then dismisses. Builder creates the dialog as soon as it is constructed
 * and writes callbacks straight into that instance's private fields. Callbacks are read only at
 * click time, so any set before the click are used.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.binding.ChatAttachPopupBinding
import app.deeplink.ScreenUtils

class AlertDialogBuilder(context: Context) : Dialog(context) {

    private val binding = ChatAttachPopupBinding
        .inflate(
            /* inflater = */ layoutInflater,
            /* root = */ null,
            /* attachToRoot = */ false
        )

    /**
     * Each callback stays null until Builder sets it; a null callback means that button only
     * dismisses.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Back press and outside touches do not close the dialog, so the buttons are the user's
        // way out.
        setCancelable(false)

        // The mapping goes by the code: ibChatUseCamera runs the dismiss callback,
        // ibChatUseGallery the cancel callback and ibChatCancel the confirm callback.
        binding.ibChatUseCamera.setOnClickListener(::onDismissClick)
        binding.ibChatUseGallery.setOnClickListener(::onCancelClick)
        binding.ibChatCancel.setOnClickListener(::onConfirmClick)

        window?.apply {
            // A transparent window background lets the layout's own background shape show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params?.dimAmount = 0.85f
            // Full screen width minus a 45dp margin on each side.
            params?.width = getDialogWidth()
            attributes = params
        }
    }

    private fun getDialogWidth(): Int {
        val screenWidth = getScreenWidth()
        // For example, if dpToPx gives 135 for 45dp on a 1080px screen, the width is 1080 - 270 =
        // 810.
        val horizontalMargin = ScreenUtils.dpToPx(context, 45)
        return screenWidth - (horizontalMargin * 2)
    }

    private fun getScreenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun onConfirmClick(view: View) {
        // The callback runs while the dialog is still showing; dismiss follows it.
        confirmListener?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelListener?.invoke()
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismissListener?.invoke()
        dismiss()
    }

    /**
     * build() returns the instance created here, so calling it twice gives the same dialog.
     */
    class Builder(context: Context) {

        private val dialog = AlertDialogBuilder(context)

        fun onConfirm(listener: () -> Unit): Builder {
            dialog.confirmListener = listener
            return this
        }

        fun onCancel(listener: () -> Unit): Builder {
            dialog.cancelListener = listener
            return this
        }

        fun onDismiss(listener: () -> Unit): Builder {
            dialog.dismissListener = listener
            return this
        }

        fun build(): Dialog {
            return dialog
        }
    }

    private companion object
}
