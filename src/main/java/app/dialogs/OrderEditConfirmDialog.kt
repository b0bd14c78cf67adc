/*
 * A confirmation popup with an optional title, an optional message and up to three buttons.
 * InternalBuilder writes straight into the private fields of a single dialog instance. onCreate
 * reads those fields once, so all builder calls must happen before the dialog is first shown. Each
 * configured button shows its text, and a click runs its action and then dismisses.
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
import android.widget.TextView
import app.binding.PopupOrderEditBinding

class OrderEditConfirmDialog(context: Context) : Dialog(context) {
    /**
     * The binding is inflated at construction, so setTitle can write to its views even before
     * onCreate.
     */
    private val binding = PopupOrderEditBinding.inflate(layoutInflater, null, false)

    private var title: String? = null
    private var message: String? = null
    /**
     * A null text id means that button is never bound and keeps whatever state the layout gives
     * it.
     */
    private var positiveTextId: Int? = null
    private var negativeTextId: Int? = null
    private var neutralTextId: Int? = null

    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var neutralAction: (() -> Unit)? = null

    companion object

    /**
     * create returns the same instance every time, so setters called after create still change
     * that dialog.
     */
    class InternalBuilder(context: Context) {
        private val popup = OrderEditConfirmDialog(context)

        fun setTitleResId(titleId: Int): InternalBuilder {
            // The string is resolved immediately through the dialog's context.
            popup.title = popup.context.getString(titleId)
            return this
        }

        fun setMessage(message: String): InternalBuilder {
            popup.message = message
            return this
        }

        fun setMessageResId(messageId: Int): InternalBuilder {
            return setMessage(popup.context.getString(messageId))
        }

        fun setPositiveButton(textId: Int, action: (() -> Unit)?): InternalBuilder {
            popup.positiveTextId = textId
            popup.positiveAction = action
            return this
        }

        fun setNegativeButton(textId: Int, action: (() -> Unit)?): InternalBuilder {
            popup.negativeTextId = textId
            popup.negativeAction = action
            return this
        }

        /**
         * The neutral action defaults to null, so a neutral button can simply close the dialog.
         */
        fun setNeutralButton(textId: Int, action: (() -> Unit)? = null): InternalBuilder {
            popup.neutralTextId = textId
            popup.neutralAction = action
            return this
        }

        fun create(): Dialog = popup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(true)

        // A null title or message leaves its view as the layout defines it.
        title?.let { setTitle(it) }
        message?.let { showMessage(it) }

        positiveTextId?.let { bindPositiveButton(it, positiveAction) }
        neutralTextId?.let { bindNeutralButton(it, neutralAction) }
        negativeTextId?.let { bindNegativeButton(it, negativeAction) }

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dim matches the BaseDialog default, but the width wraps the content instead of
            // filling the screen.
            attributes?.dimAmount = 0.85f
            attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attributes
        }
    }

    /**
     * Resolves the resource and delegates, so both overloads end in tvTitle rather than the
     * removed window title.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    /**
     * Writes into the layout's title view and makes it visible, instead of Dialog's own title bar.
     */
    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.run {
            text = title
            visibility = View.VISIBLE
        }
    }

    private fun showMessage(message: CharSequence) {
        binding.tvMessage.run {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun bindButton(
        button: TextView,
        textId: String,
        action: (() -> Unit)?
    ) {
        // setOnClickListener replaces any earlier listener, so rebinding a button keeps only the
        // latest action.
        button.run {
            text = textId
            visibility = View.VISIBLE
            setOnClickListener { action?.invoke() }
        }
    }

    private fun bindPositiveButton(textId: Int, action: (() -> Unit)?) {
        // The caller's action runs before dismiss, so it sees the dialog still showing; a null
        // action only dismisses.
        bindButton(binding.positiveButton, context.getString(textId)) {
            action?.invoke()
            dismiss()
        }
    }

    private fun bindNegativeButton(textId: Int, action: (() -> Unit)?) {
        bindButton(binding.negativeButton, context.getString(textId)) {
            action?.invoke()
            dismiss()
        }
    }

    private fun bindNeutralButton(textId: Int, action: (() -> Unit)?) {
        bindButton(binding.neutralButton, context.getString(textId)) {
            action?.invoke()
            dismiss()
        }
    }
}
