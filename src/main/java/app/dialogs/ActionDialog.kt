/*
 * Shows a non-cancelable popup with confirm and cancel buttons over a heavily dimmed screen. The
 * nested Builder sets the confirm callback and hands back the one dialog instance it created. Each
 * button runs its callback, if one is set, and then dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.PermissionPopupBinding

class ActionDialog(context: Context) : Dialog(context) {

    /**
     * Inflated once at construction with no parent, and the same view tree becomes the content in
     * onCreate.
     */
    private val binding = PermissionPopupBinding.inflate(layoutInflater, null, false)
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
        binding.btnOpenSetting.setOnClickListener(::onConfirmClick)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The transparent background lets the layout's own shape show, and setAttributes
            // pushes the new dim and width to the window.
            setAttributes(attributes?.apply {
                dimAmount = 0.85f
                width = WindowManager.LayoutParams.WRAP_CONTENT

            })
        }
    }

    private fun onCancelClick(view: View) {
        cancelListener?.invoke()
        this.dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmListener?.invoke()
        this.dismiss()
    }

    private fun setConfirmListener(confirmListener: (() -> Unit)?) {
        this.confirmListener = confirmListener
    }

    class Builder(context: Context) {
        /**
         * Each Builder makes one dialog, and every getDialog call returns this same instance.
         */
        private val actionDialog = ActionDialog(context)

        fun setConfirmListener(confirmListener: () -> Unit): Builder {
            actionDialog.setConfirmListener(confirmListener)
            return this
        }

        fun getDialog(): Dialog {
            return actionDialog
        }
    }

    companion object
}
