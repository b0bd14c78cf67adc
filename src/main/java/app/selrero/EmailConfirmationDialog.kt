package app.selrero

import app.binding.PopupDigitalChecksMailBinding
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.dialogs.BaseDialog

internal class EmailConfirmationDialog(
	context: Context,
	private val email: String,
	private val onDismissListener: Function0<Unit>? = null
) : BaseDialog(context) {

    /**
     * Lazy because baseBinding is only usable after the base dialog has inflated it; reading it earlier
     * would fail.
     */
    private val binding by lazy { baseBinding as PopupDigitalChecksMailBinding }

    /**
     * Overrides the base width so the dialog wraps its content.
     */
    private val dialogConfig: BaseDialog.DialogConfig = super.getConfig().copy(
        width = ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun getConfig() = dialogConfig

    override fun inflateBinding(): PopupDigitalChecksMailBinding {
        return PopupDigitalChecksMailBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvEmail.text = email

        binding.btnClose.setOnClickListener(::onCloseClick)
        // Runs the callback on every dismissal, by close button or otherwise; with no callback
        // nothing else happens.
        setOnDismissListener(::onDismiss)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDismiss(dialog: DialogInterface?) {
        onDismissListener?.invoke()
    }
}
