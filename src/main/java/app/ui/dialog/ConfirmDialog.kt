/*
 * Shows a purchase confirmation dialog with two buttons. Confirming runs the caller's callback and
 * then closes the dialog, while returning to the basket only closes it. The view comes from
 * inflateBinding and is read back through baseBinding.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.DialogPurchaseConfirmBinding
import app.dialogs.BaseDialog

class ConfirmDialog(
    context: Context,
    private val confirmClickListener: () -> Unit
) : BaseDialog(context) {

    /**
     * The cast is deferred until first use, which is in onCreate after super.onCreate.
     */
    private val binding by lazy { baseBinding as DialogPurchaseConfirmBinding }

    override fun inflateBinding(): DialogPurchaseConfirmBinding {
        return DialogPurchaseConfirmBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            btnConfirmPurchase.setOnClickListener { onConfirmClicked(it) }
            btnReturnToBasket.setOnClickListener { onCancelClicked(it) }
        }

    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The callback runs before dismiss, while the dialog is still showing.
        this.confirmClickListener()
        this.dismiss()
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        this.dismiss()
    }

    /**
     * Keeps every base config setting except width, which wraps the content.
     */
    override fun getConfig(): BaseDialog.DialogConfig {
        return super.getConfig().copy(
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
