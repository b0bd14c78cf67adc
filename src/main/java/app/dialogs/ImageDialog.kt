package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.binding.DialogRegistrationFormSentBinding

class ImageDialog(context: Context) : BaseDialog<DialogRegistrationFormSentBinding>(context) {

    override val config = super.config.copy(widthRule = .65f, heightRule = WRAP_CONTENT)

    private val binding by lazy { binding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The button is the only handler this dialog sets, and it only closes the dialog.
        binding.button.setOnClickListener(::onCloseClick)
    }
    override fun inflateBinding() = DialogRegistrationFormSentBinding.inflate(layoutInflater, null, false)

    private fun onCloseClick(v: View) = dismiss()

    companion object
}
