/*
 * Shows the authorization error layout in a BaseDialog. btnRegister runs the listener and then
 * dismisses; btnClear only dismisses.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.AuthorizationErrorBinding
import app.di2.LayoutIds

class ConfirmDialog(
    context: Context,
    private val listener: () -> Unit,
) : BaseDialog(context) {

    /**
     * copy receives 0.75f and -2 by position, so they land in the config's first two properties;
     * reordering those properties changes what is set.
     */
    private val dialogConfig = super.getConfig().copy(
        0.75f,
        -2,
    )

    override fun inflateBinding(): AuthorizationErrorBinding {
        // Inflates by layout id and then binds the resulting view, rather than calling the
        // binding's inflate.
        return AuthorizationErrorBinding.bind(layoutInflater.inflate(LayoutIds.dialog_authorization_error, null, false))
    }

    private val Binding by lazy { baseBinding as AuthorizationErrorBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = Binding
        binding.btnRegister.setOnClickListener(::onConfirmClick)
        binding.btnClear.setOnClickListener(::onCancelClick)

    }

    override fun getConfig() = dialogConfig

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // If the listener throws, dismiss is not reached and the dialog stays open.
        listener()
        dismiss()
    }

    companion object
}
