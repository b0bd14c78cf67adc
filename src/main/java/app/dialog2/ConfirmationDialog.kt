/*
 * Shows a confirmation dialog with cancel and delete buttons. Cancel only dismisses it, while
 * delete notifies the Listener and then dismisses. Click handlers are attached in onCreate, after
 * super.onCreate has run.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.DeleteAccountConfirmBinding
import app.dialogs.BaseDialog
import app.dialogs.BaseDialog.DialogConfig

class ConfirmationDialog(context: Context, private val listener: Listener) : BaseDialog(context) {


    /**
     * The cast holds only because inflateBinding below creates this exact binding type.
     */
    private val binding by lazy { baseBinding as DeleteAccountConfirmBinding }


    override fun getConfig(): DialogConfig = super.getConfig().copy(0.75f, -2)

    override fun inflateBinding() = DeleteAccountConfirmBinding.inflate(layoutInflater, null, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            cancelButton.setOnClickListener(::onCancelClicked)
            deleteButton.setOnClickListener(::onConfirmClicked)
        }
    }


    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The listener is notified before the dialog is dismissed.
        listener.onConfirm()
        dismiss()
    }


    interface Listener {
        fun onConfirm()
    }

    companion object
}
