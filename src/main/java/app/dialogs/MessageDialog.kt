/*
 * Shows a message dialog with an optional title, message, background and up to two buttons, each
 * of which runs its listener and then dismisses. The nested Builder writes plain fields on one
 * MessageDialog before it is shown. onCreate reads those fields and binds the views, so fields
 * changed after onCreate has run are not shown. setMessageStyle, setCancelable and the button
 * visibility act on the dialog or its views at once.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.binding.DialogBinding

class MessageDialog(context: Context) : Dialog(context) {

    init {
        // Starts non-cancelable; a later setCancelable call, including the Builder's, still applies.
        setCancelable(false)
    }

    companion object

    /**
     * Inflated when the dialog is built, so Builder methods can change views before onCreate runs.
     */
    private val binding: DialogBinding = DialogBinding.inflate(layoutInflater, null, false)

    private var positiveTextId: Int? = null
    private var positiveListener: (() -> Unit)? = null

    private var negativeTextId: Int? = null
    private var negativeListener: (() -> Unit)? = null

    private var backgroundRes: Int? = null

    private var title: String? = null
    private var message: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which is why it sits directly after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        backgroundRes?.let(::applyBackground)
        title?.let(this::setTitle)
        message?.let(this::showMessage)

        positiveTextId?.let {
            bindPositiveButton(it, positiveListener)
        }
        negativeTextId?.let {
            bindNegativeButton(it, negativeListener)
        }

        // The transparent window lets the layout's own background show, the 0.85 dim darkens the
        // screen behind, and WRAP_CONTENT sizes the width to the content.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Window colour
            attributes = attributes?.apply {
                dimAmount = 0.85f
                width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    private fun applyBackground(backgroundRes: Int) {
        binding.layout.setBackgroundResource(backgroundRes)
    }

    /**
     * Writes to the layout's tvTitle and makes it visible, so the title appears inside the custom
     * layout.
     */
    override fun setTitle(title: CharSequence?) {
        with(binding.tvTitle) {
            text = title
            visibility = View.VISIBLE
        }
    }

    private fun showMessage(message: CharSequence) {
        with(binding.tvMessage) {
            text = message
            visibility = View.VISIBLE
        }
    }

    /**
     * On a click the optional listener runs first and the dialog is dismissed afterwards, so
     * dismissal happens even with no listener; bindNegativeButton works the same way.
     */
    private fun bindPositiveButton(textId: Int, listener: (() -> Unit)?) {
        with(binding.positiveButton) {
            bindButton(this@MessageDialog.context.getString(textId)) {
                listener?.invoke()
                dismiss()
            }
        }
    }

    private fun bindNegativeButton(textId: Int, listener: (() -> Unit)?) {
        with(binding.negativeButton) {
            bindButton(this@MessageDialog.context.getString(textId)) {
                listener?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Sets the label, makes the button visible and forwards clicks to the listener.
     */
    private fun TextView.bindButton(text: String, listener: (() -> Unit)?) {
        with(this) {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener { listener?.invoke() }
        }
    }

    /**
     * Wraps one MessageDialog created with the Builder, and every setter returns the Builder so
     * calls can be chained.
     */
    class Builder(context: Context) {

        private val dialog: MessageDialog = MessageDialog(context)

        fun setTitle(titleId: Int): Builder {
            dialog.title = dialog.context.getString(titleId)
            return this
        }

        fun setBackground(@DrawableRes backgroundId: Int): Builder {
            dialog.backgroundRes = backgroundId
            return this
        }

        /**
         * Changes the style of tvTitle, the title view; the null family means the default typeface
         * is used with the given style.
         */
        fun setMessageStyle(style: Int): Builder {
            dialog.binding.tvTitle.setTypeface(null, style)
            return this
        }

        fun setMessage(messageId: Int): Builder {
            return setMessage(dialog.context.getString(messageId))
        }

        fun setMessage(message: CharSequence): Builder {
            dialog.message = message
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            dialog.setCancelable(isCancelable)
            return this
        }

        /**
         * The button is made visible now, but its label and listener are bound only in onCreate.
         */
        fun setPositiveButton(buttonTextId: Int, listener: (() -> Unit)? = null): Builder {
            with(dialog) {
                positiveTextId = buttonTextId
                positiveListener = listener
                binding.positiveButton.isVisible = true
            }
            return this
        }

        fun setNegativeButton(buttonTextId: Int, listener: (() -> Unit)?): Builder {
            with(dialog) {
                negativeTextId = buttonTextId
                negativeListener = listener
                binding.negativeButton.isVisible = true
            }
            return this
        }

        /**
         * Returns the same instance on every call, so calling create twice gives one shared
         * dialog.
         */
        fun create(): Dialog {
            return dialog
        }
    }
}
