/*
 * Shows a confirm dialog whose title, message, positive callback and cancel handling are set
 * through the nested Builder, which creates the dialog at once and writes straight into its
 * private fields. Those fields are read only in onCreate, so Builder calls must come before the
 * dialog is first shown. onCreate fills the text views, wires both buttons to run their callback
 * and then dismiss, and attaches any cancel listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.binding.QuizDialogBinding
import app.dialogs.BaseDialog

/**
 * Опциональный диалог подтверждения с заголовком, сообщением и кнопками.
 * Создание через [Builder].
 */
class ConfirmDialog(
    context: Context,
    isCancelableDialog: Boolean?,
    private val cancelListener: (() -> Unit)?,
) : BaseDialog(context) {

    private var title: String? = null
    private var message: String? = null

    /**
     * The default action only dismisses; onPositive(null) leaves the click with just the dismiss
     * added in bindPositiveButton.
     */
    private var positiveListener: (() -> Unit)? = { dismiss() }
    private var negativeListener: (() -> Unit)? = { dismiss() }

    private val binding: QuizDialogBinding by lazy { accessView() }

    /**
     * A null flag makes the dialog non-cancelable, so Builder(context) alone gives isCancelable =
     * false.
     */
    private val dialogConfig: DialogConfig =
        super.getConfig().copy(isCancelable = isCancelableDialog ?: false)

    override fun inflateBinding(): QuizDialogBinding =
        QuizDialogBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a title or message set through the Builder is written and made visible; an unset
        // one is left as inflated.
        title?.let { setTitle(it) }
        message?.let { showMessage(it) }

        bindPositiveButton(positiveListener)
        bindNegativeButton(negativeListener)

        // A cancel listener is attached only when one was given.
        cancelListener?.let { listener ->
            setOnCancelListener { dialogInterface -> invokeOnCancel(listener, dialogInterface) }
        }
    }

    override fun getConfig(): DialogConfig = dialogConfig

    override fun setTitle(text: CharSequence?) {
        binding.titleView.apply {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    private fun showMessage(text: CharSequence?) {
        binding.messageView.apply {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    /**
     * Both buttons are made visible whatever the callback, and a click runs the callback before
     * dismissing.
     */
    private fun bindPositiveButton(action: (() -> Unit)?) = binding.positiveButton.setAction {
        action?.invoke()
        dismiss()
    }

    private fun bindNegativeButton(action: (() -> Unit)?) = binding.negativeButton.setAction {
        action?.invoke()
        dismiss()
    }

    /** Fluent-обёртка для создания [ConfirmDialog]. */
    class Builder(
        context: Context,
        isCancelableDialog: Boolean? = null,
        cancelListener: (() -> Unit)? = null,
    ) {
        private val dialog = ConfirmDialog(context, isCancelableDialog, cancelListener)

        /**
         * Returns the instance made when the Builder was created, so repeated calls give the same
         * dialog.
         */
        fun build(): Dialog = dialog

        fun setTitle(title: String): Builder = apply { dialog.title = title }

        fun setMessage(message: String): Builder = apply { dialog.message = message }

        /** Колбэк положительной кнопки; после него диалог закрывается. */
        fun onPositive(action: (() -> Unit)?) = apply { dialog.positiveListener = action }
    }

    // ---- private helpers окружения ------------------------------------------------------------

    private fun accessView() = with(this) { baseBinding } as QuizDialogBinding

    private fun Button.setAction(action: (() -> Unit)?) {
        visibility = View.VISIBLE
        setOnClickListener { action?.invoke() }
    }

    private fun invokeOnCancel(listener: () -> Unit, @Suppress("UNUSED_PARAMETER") di: DialogInterface) = listener()
}
