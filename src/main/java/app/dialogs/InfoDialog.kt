/*
 * Shows a title and message from string resources with a single OK button, which runs the dismiss
 * callback and then closes. It follows the BaseDialog pattern: inflateBinding provides the layout,
 * getConfig adjusts dim and width, and the binding is cast lazily.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import app.binding.DialogReplacementTimeIsOverBinding

class InfoDialog(
    context: Context,
    private val dismissListener: () -> Unit,
    @StringRes private val title: Int,
    @StringRes private val message: Int
) : BaseDialog(context) {
    override fun getConfig(): DialogConfig = super.getConfig().copy(
        dimAmount = 0.65f,
        width = WindowManager.LayoutParams.WRAP_CONTENT
    )

    override fun inflateBinding(): DialogReplacementTimeIsOverBinding =
        DialogReplacementTimeIsOverBinding.inflate(layoutInflater, null, false)

    private val dialogBinding by lazy { baseBinding as DialogReplacementTimeIsOverBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither back press nor an outside tap closes it, so OK is the only way for the user to
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        dialogBinding.btnOk.setOnClickListener(::onOkClick)
        dialogBinding.tvMessageSent.setText(title)
        dialogBinding.tvText.setText(message)
    }

    private fun onOkClick(view: View) {
        dismissListener.invoke()
        dismiss()
    }

    companion object
}
