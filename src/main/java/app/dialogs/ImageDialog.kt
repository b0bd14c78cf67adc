/*
 * Shows a fixed-layout dialog whose only action, its button, closes it. The width comes from a
 * copy of BaseDialog's config with only the width changed, and onCreate binds the button.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.DialogRegistrationFormSentBinding

class ImageDialog(context: Context) : BaseDialog(context) {

    /**
     * The dialog takes 65% of the screen width; its height follows the content.
     */
    private val dialogConfig = super.getConfig().copy(width = (context.resources.displayMetrics.widthPixels * .65f).toInt())
    /**
     * For a 1080 px wide display the width is (1080 * 0.65).toInt() = 702 px.
     */
    override fun getConfig() = dialogConfig

    private val binding by lazy { baseBinding as DialogRegistrationFormSentBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.button.setOnClickListener(::onCloseClick)
    }
    override fun inflateBinding() = DialogRegistrationFormSentBinding.inflate(layoutInflater, null, false)

    private fun onCloseClick(v: View) = dismiss()

    companion object
}
