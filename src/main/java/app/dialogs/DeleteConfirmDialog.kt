/*
 * Asks the user to confirm a deletion, with the title and message taken from string resources.
 * BaseDialog gets the layout through inflateBinding and the window settings through getConfig.
 * This class narrows the binding and wires the two buttons: delete runs the callback and then
 * closes, and cancel only closes.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import app.binding.DeleteProductDialogBinding

class DeleteConfirmDialog(
    context: Context,
    private val deleteListener: () -> Unit,
    @StringRes private val title: Int,
    @StringRes private val message: Int
) : BaseDialog(context) {

    override fun getConfig(): DialogConfig = super.getConfig().copy(
        dimAmount = 0.65f,
        width = WindowManager.LayoutParams.WRAP_CONTENT
    )

    override fun inflateBinding(): DeleteProductDialogBinding =
        DeleteProductDialogBinding.inflate(layoutInflater, null, false)

    /**
     * Lazy, so the cast happens on first use in onCreate, after super.onCreate has run.
     */
    private val dialogBinding by lazy { baseBinding as DeleteProductDialogBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps are both ignored, so only the two buttons let the user close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        dialogBinding.deleteButton.setOnClickListener(::onDeleteClick)
        dialogBinding.cancelButton.setOnClickListener(::onCancelClick)
        dialogBinding.titleText.setText(title)
        dialogBinding.messageText.setText(message)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        deleteListener.invoke()
        dismiss()
    }

    companion object
}
