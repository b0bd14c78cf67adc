/*
 * Builds a screen of delivery options from a Model. The init block sets the toolbar title and
 * wires the back and done buttons to events once. Each render rebuilds two groups of compound
 * buttons from the model lists: radio buttons for the packer parameter and checkboxes for
 * additional parameters. Buttons whose codes are selected start checked, and user toggles go back
 * out as BinderEvents. The view keeps no selection state of its own, so the next model is what
 * reflects a change.
 */
package app.effect2

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.CommentOrderBinding
import app.ui.getColorFromAttr
import app.di2.AttrIds
import app.di2.ResourceIds
import ru.caldefen.presentation.model.cart.ReferenceUiModel
import ui.binding.BaseMviView

class DeliveryOptionsDelegate(
    binding: () -> CommentOrderBinding
) : BaseMviView<CommentOrderBinding, Model, BinderEvent>(binding) {

    companion object {}

    /**
     * These listeners are attached once, at construction, and not on each render, since the
     * toolbar and done button are never rebuilt.
     */
    init {
        binding().apply {
            toolbar.title.text = context.getString(ResourceIds.title_comment)
            toolbar.backIcon.setOnClickListener { emitEvent(BinderEvent.OnBack) }
            btnDone.setOnClickListener { emitEvent(BinderEvent.OnSubmit) }
        }
    }

    override fun renderModel(binding: CommentOrderBinding, model: Model) {
        // With both lists empty there is nothing to choose, so once the options are loaded the
        // screen asks to be skipped and renders nothing.
        if (model.isDataInitialized && model.isEmpty) {
            emitEvent(BinderEvent.OnCancel)
            return
        }

        // Упаковка для склада (один вариант)
        binding.groupForStockPacker.isVisible = model.packerParams.isNotEmpty()
        // The single selected packer code is wrapped in a one-element set so the shared helper can
        // test membership. Only the button with that code ends up checked.
        populateOptions(
            binding.rgForStockPacker,
            model.packerParams,
            setOf(model.selectedPackerParam),
            ::createRadioButton,
            { code, checked -> emitEvent(BinderEvent.OnForStockPackerParamChecked(code, checked)) }
        )

        // Дополнительные опции (несколько вариантов)
        binding.groupAdditional.isGone = model.additionalParams.isEmpty()
        // The checked flag is dropped here, so the event carries only the option's code.
        populateOptions(
            binding.llAdditional,
            model.additionalParams,
            model.selectedAdditionalParams,
            ::createCheckBox,
            { code, _ -> emitEvent(BinderEvent.OnAdditionalParamChecked(code)) }
        )
    }

    private fun createCheckBox() = AppCompatCheckBox(context)

    private fun createRadioButton() = AppCompatRadioButton(context)

    private fun <T : CompoundButton> populateOptions(
        group: ViewGroup,
        list: List<ReferenceUiModel>,
        selectedCodes: Set<String>,
        createButton: () -> T,
        listener: (code: String, checked: Boolean) -> Unit
    ) {
        // Clearing first keeps repeated renders from stacking duplicate buttons. Every render
        // recreates all the buttons from scratch.
        group.removeAllViews()
        for (index in 0 until list.size) {
            val button = createButton().apply {
                // The tint comes from the theme's primary colour attribute, resolved through the
                // delegate's context.
                buttonTintList = ColorStateList.valueOf(
                    this@DeliveryOptionsDelegate.context.getColorFromAttr(AttrIds.colorPrimary)
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        // Converts 16 dp to whole pixels. For example, a density of 2.0 gives 32
                        // px, and 1.5 gives 24 px.
                        val margin = (16 * this@DeliveryOptionsDelegate.context.resources.displayMetrics.density).toInt()
                        setMargins(margin, 0, margin, 0) }
                text = list[index].name
                // The initial state is set before the listener is attached, so restoring the
                // selection from the model emits no event.
                isChecked = list[index].code in selectedCodes
                setOnCheckedChangeListener { _, checked -> listener(list[index].code, checked) }
            }
            group.addView(button)
        }
    }
}
