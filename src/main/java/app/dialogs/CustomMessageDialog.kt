/*
 * Builds a modal message dialog whose title, message, image, close button and action buttons are
 * collected by the nested MessageDialogBuilder and applied to the inflated layout only when
 * onCreate runs. The builder writes straight into the dialog's private fields, so every setter
 * must be called before the dialog is shown, and later changes are not picked up. Width and
 * cancelability are fixed once at construction in dialogParams, which getConfig returns in place
 * of the base configuration. populateButtons orders the buttons by type and orientation, styles
 * each from a theme attribute and separates them with fixed-size spaces.
 */
package app.dialogs

import app.ui.loadImage
import app.binding.DialogCustomBinding as MessageDialogBinding
import app.di2.LayoutIds
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.StringRes
import app.deeplink.ScreenUtils
import com.google.android.material.button.MaterialButton
import app.di2.AttrIds
import app.di2.Dimen

// Use MessageDialogBuilder to create CustomMessageDialog
class CustomMessageDialog(
    context: Context,
    isCancelableDialog: Boolean?,
    private val cancelListener: (() -> Unit)?
) : BaseDialog(context) {

    private companion object

    /**
     * Lazy, so the cast of the base class's binding happens on first access, which in onCreate
     * comes after super.onCreate.
     */
    private val binding: MessageDialogBinding by lazy { baseBinding as MessageDialogBinding }

    private var imageSource: String? = null

    private var showCloseButton: Boolean = false
    private var message: String? = null

    private var title: String? = null

    override fun inflateBinding(): MessageDialogBinding {
        return MessageDialogBinding.bind(layoutInflater.inflate(LayoutIds.dialog_custom, null, false))
    }

    /**
     * Defaults to a horizontal row and is read only by populateButtons.
     */
    private var orientation: Orientation = Orientation.HORIZONTAL
    /**
     * Filled by the builder in insertion order, then reordered in place by populateButtons.
     */
    private val buttons: MutableList<AlertButton> = mutableListOf()

    /**
     * Computed during construction, before onCreate, so the width reflects the screen metrics at
     * that moment; a null cancel flag becomes non-cancelable.
     */
    private val dialogParams = super.getConfig().copy(
        width = getContentWidth(),
        isCancelable = isCancelableDialog ?: false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title?.let {
            setTitle(it)
        }
        message?.let {
            showMessage(it)
        }

        // Cancel covers a back press or outside touch when the dialog is cancelable; the action
        // and close buttons call dismiss, which does not fire this listener.
        this.cancelListener?.let { listener ->
            setOnCancelListener {
                listener.invoke()
            }
        }

        imageSource?.let {
            binding.image.loadImage(it)
        }

        updateCloseButton()

        populateButtons()
    }

    override fun getConfig() = dialogParams

    override fun setTitle(titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    override fun setTitle(text: CharSequence?) {
        binding.tvTitle.text = text
        binding.tvTitle.visibility = View.VISIBLE
    }

    private fun showMessage(message: CharSequence) {
        binding.tvMessage.text = message
        binding.tvMessage.visibility = View.VISIBLE
    }

    private fun updateCloseButton() {
        binding.closeButton.run {
            visibility = if (showCloseButton) View.VISIBLE else View.GONE

            // The dismiss handler is attached only when the button is shown.
            if (showCloseButton) {
                setOnClickListener { dismiss() }
            }
        }
    }

    private fun getScreenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    // Screen width minus a 45dp margin on each side
    private fun getContentWidth(): Int {
        // Example: a 1080px-wide screen at 3x density subtracts 135px twice, giving 810px.
        return (getScreenWidth() - ScreenUtils.dpToPx(context, 45) * 2)
    }

    private fun populateButtons() {
        // The orientation is applied even when there are no buttons, because it comes before the
        // early return.
        binding.llActions.orientation = when (orientation) {
            Orientation.VERTICAL -> LinearLayout.VERTICAL
            Orientation.HORIZONTAL -> LinearLayout.HORIZONTAL
        }

        if (buttons.isEmpty()) {
            return
        }

        // compareBy puts false before true, so preferred buttons sort last: the primary button
        // ends up rightmost in a row and the secondary one lowest in a column.
        fun isPreferred(button: AlertButton): Boolean = when (orientation) {
            Orientation.VERTICAL -> button.type == ButtonType.SECONDARY
            Orientation.HORIZONTAL -> button.type == ButtonType.PRIMARY
        }

        // Preferred buttons are moved to the end of the list
        buttons.sortedWith(
            compareBy {
                isPreferred(it)
            }
        ).also {
            // sortedWith returns a new stable-sorted list, so buttons of equal preference keep
            // their added order; for example, horizontal [PRIMARY A, SECONDARY B, PRIMARY C]
            // becomes [B, A, C].
            buttons.clear()
            buttons.addAll(it)
        }

        // One LayoutParams instance is shared by every button, and weight 1 splits spare space
        // equally along the layout's orientation.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply { weight = 1f }

        buttons.forEachIndexed { index, alertButton ->
            val style = when (alertButton.type) {
                ButtonType.PRIMARY -> AttrIds.customDialogPrimaryButton
                ButtonType.SECONDARY -> AttrIds.customDialogSecondaryButton
            }

            val button = MaterialButton(context, null, style).apply {
                // View ids are the button's position after sorting, starting at 0.
                id = index

                // A resource id wins over plain text; with neither, the button shows an empty
                // label.
                val text = alertButton.textRes?.let {
                    resources.getText(it)
                } ?: alertButton.text ?: ""

                this.text = text

                // The button's own listener runs first, then the dialog closes in every case.
                setOnClickListener {
                    alertButton.listener?.invoke()
                    dismiss()
                }

                layoutParams = params
            }

            binding.llActions.addView(button)

            // A square spacer follows every button except the last, so n buttons get n-1 gaps in
            // either orientation.
            if (buttons.size != 1 && index < buttons.size - 1) {
                Space(binding.llActions.context).apply {
                    val height = resources.getDimensionPixelSize(Dimen.content_margin_16)
                    layoutParams = LinearLayout.LayoutParams(height, height)
                }.also {
                    binding.llActions.addView(it)
                }
            }
        }
    }

    class MessageDialogBuilder(
        context: Context,
        isCancelableDialog: Boolean? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        /**
         * The dialog is built together with the builder, so its width is measured here, and create
         * returns this same instance every time.
         */
        private val dialog: CustomMessageDialog = CustomMessageDialog(
            context,
            isCancelableDialog,
            cancelListener
        )

        fun setTitleId(@StringRes titleId: Int): MessageDialogBuilder {
            // The string id is resolved immediately against the dialog's context.
            dialog.title = dialog.context.getString(titleId)
            return this
        }

        fun setTitle(title: String): MessageDialogBuilder {
            dialog.title = title
            return this
        }

        fun setMessageId(@StringRes messageId: Int): MessageDialogBuilder {
            dialog.message = dialog.context.getString(messageId)
            return this
        }

        fun setMessage(message: String): MessageDialogBuilder {
            dialog.message = message
            return this
        }

        fun addButton(button: AlertButton): MessageDialogBuilder {
            dialog.buttons.add(button)
            return this
        }

        fun addPrimaryButton(text: Int, listener: (() -> Unit)? = null): MessageDialogBuilder {
            addButton(AlertButton(ButtonType.PRIMARY, text, listener = listener))
            return this
        }

        fun addSecondaryButton(text: Int, listener: (() -> Unit)? = null): MessageDialogBuilder {
            addButton(AlertButton(ButtonType.SECONDARY, text, listener = listener))
            return this
        }

        fun setOrientation(type: Orientation): MessageDialogBuilder {
            dialog.orientation = type
            return this
        }

        /**
         * The builder offers no way to turn the close button off again.
         */
        fun setShowCloseButton(): MessageDialogBuilder {
            dialog.showCloseButton = true
            return this
        }

        fun setImageSource(imageSource: String): MessageDialogBuilder {
            dialog.imageSource = imageSource
            return this
        }

        fun create(): Dialog {
            return dialog
        }
    }
}
