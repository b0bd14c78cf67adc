/*
 * Renders the order comment model into the dialog and turns input into CheckoutEvents. Listeners
 * on the toolbar, save button and comment are wired once at construction. renderModel runs for
 * each model: it rebuilds the packer radio buttons and option checkboxes through populateOptions
 * and syncs the comment and the save button.
 */
package checkout

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.binding.DialogCommentOrderBinding
import app.di2.AttrIds
import app.di2.ResourceIds
import app.ui.getColorFromAttr
import ru.caldefen.presentation.model.cart.ReferenceUiModel
import ui.binding.BaseMviView

/**
 * The order comment editor: the packer choice, the additional options and the comment, saved with
 * one button once something differs from what was loaded.
 */
class EditCommentViewImpl(
    binding: () -> DialogCommentOrderBinding
) : BaseMviView<DialogCommentOrderBinding, CheckoutModel, CheckoutEvent>(binding) {

    init {
        binding().apply {
            actionBar.title.text = context.getString(ResourceIds.title_comment)
            actionBar.backIcon.setOnClickListener { emitEvent(CheckoutEvent.ScreenOpened) }
            btnSave.setOnClickListener { emitEvent(CheckoutEvent.SaveClicked) }
            // Fires on every text change, including a setText from renderModel; a null text is
            // sent as an empty string.
            etCommentOrder.doAfterTextChanged { text ->
                emitEvent(CheckoutEvent.OnCommentChange(text?.toString().orEmpty()))
            }
        }
    }

    override fun renderModel(binding: DialogCommentOrderBinding, model: CheckoutModel) {
        binding.loadingOverlay.root.isVisible = model.isLoading

        // The packer buttons are rebuilt even when the list is empty, which just clears the group.
        binding.groupForStockPacker.isVisible = model.packerParams.isNotEmpty()
        // The single selected code is wrapped in a set so both option kinds share one helper. The
        // packer listener passes on the checked flag as well as the code.
        populateOptions(
            binding.rgForStockPacker,
            model.packerParams,
            setOf(model.selectedPackerParam),
            ::AppCompatRadioButton,
        ) { code, checked -> emitEvent(CheckoutEvent.OnForStockPackerParamChecked(code, checked)) }

        binding.groupAdditional.isGone = model.additionalParams.isEmpty()
        // The checked flag is dropped, so the event carries only the toggled option's code.
        populateOptions(
            binding.llAdditional,
            model.additionalParams,
            model.selectedAdditionalParams,
            ::AppCompatCheckBox,
        ) { code, _ -> emitEvent(CheckoutEvent.OnAdditionalParamChecked(code)) }

        binding.ilCommentOrder.isVisible = model.isCommentVisible
        // The text is set only when it differs, so typing does not move the cursor.
        if (binding.etCommentOrder.text?.toString() != model.comment) {
            // setText triggers the watcher set in init, so the equality check also keeps each
            // render from echoing an unchanged comment back as an event.
            binding.etCommentOrder.setText(model.comment)
        }
        binding.btnSave.isEnabled = model.isSaveEnabled
    }

    /**
     * Rebuilds every option on each render; checked state is set before the listener, so the
     * initial state emits no events.
     */
    private fun <T : CompoundButton> populateOptions(
        group: ViewGroup,
        list: List<ReferenceUiModel>,
        selectedCodes: Set<String>,
        createButton: (android.content.Context) -> T,
        listener: (code: String, checked: Boolean) -> Unit,
    ) {
        // Removing the old buttons also drops their listeners, so a rerender leaves one listener
        // per option. Example: three references with selectedCodes {"b"} yield three buttons with
        // only b checked.
        group.removeAllViews()
        list.forEach { reference ->
            val button = createButton(context).apply {
                buttonTintList = ColorStateList.valueOf(context.getColorFromAttr(AttrIds.colorPrimary))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = reference.name
                isChecked = reference.code in selectedCodes
                setOnCheckedChangeListener { _, checked -> listener(reference.code, checked) }
            }
            group.addView(button)
        }
    }
}
