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
import extensions.getColorFromAttr
import app.di2.AttrIds
import app.di2.ResourceIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.model.cart.ReferenceUiModel
import ui.binding.BaseMviView

class DeliveryOptionsDelegate(
    binding: () -> CommentOrderBinding
) : BaseMviView<CommentOrderBinding, ViewModel2, ActionBarBinding2>(binding), MviView {

    companion object {}

    init {
        binding().apply {
            toolbar.title.text = context.getString(ResourceIds.title_comment)
            toolbar.actionButton.setOnClickListener { emitEvent(ActionBarBinding2.ToolbarAction) }
            btnDone.setOnClickListener { emitEvent(ActionBarBinding2.Done) }
        }
    }

    override fun render(binding: CommentOrderBinding, model: ViewModel2) {
        // With both lists empty there is nothing to choose, so the screen asks to be skipped and
        // renders nothing.
        if (model.isStockPackerEmpty && model.isAdditionalEmpty) {
            emitEvent(ActionBarBinding2.Skip)
            return
        }

        // Упаковка для склада (один вариант)
        binding.groupForStockPacker.isVisible = model.stockPackerCodes.isNotEmpty()
        // Radio buttons: one stock packing option; the listener passes both code and checked
        // state.
        populateOptions(
            binding.rgForStockPacker,
            model.stockPackerCodes,
            model.selectedStockCodes.toSet(),
            ::createRadioButton,
            { code, checked -> emitEvent(ActionBarBinding2.StockCodeChanged(code, checked)) }
        )

        // Дополнительные опции (несколько вариантов)
        binding.groupAdditional.isGone = model.additionalCodes.isEmpty()
        // Checkboxes: several options; only the code is sent, so the receiver must toggle it.
        populateOptions(
            binding.llAdditional,
            model.additionalCodes,
            model.selectedAdditionalCodes,
            ::createCheckBox,
            { code, _ -> emitEvent(ActionBarBinding2.AdditionalCodeChanged(code)) }
        )
    }

    private fun createCheckBox() = AppCompatCheckBox(context)

    private fun createRadioButton() = AppCompatRadioButton(context)

    /**
     * Rebuilds every option from scratch on each render, so the views always match the model.
     */
    private fun <T : CompoundButton> populateOptions(
        group: ViewGroup,
        list: List<ReferenceUiModel>,
        selectedCodes: Set<String>,
        createButton: () -> T,
        listener: (code: String, checked: Boolean) -> Unit
    ) {
        // Old buttons and their listeners are dropped before adding, which prevents duplicates on
        // re-render.
        group.removeAllViews()
        for (index in 0 until list.size) {
            val button = createButton().apply {
                buttonTintList = ColorStateList.valueOf(
                    this@DeliveryOptionsDelegate.context.getColorFromAttr(AttrIds.colorPrimary)
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        // 16dp in pixels, e.g. 16 × 2.0 density = 32px side margins.
                        val margin = (16 * this@DeliveryOptionsDelegate.context.resources.displayMetrics.density).toInt()
                        setMargins(margin, 0, margin, 0) }
                text = list[index].name
                // Checked state is set before the listener is attached, so initial state emits no
                // events.
                isChecked = list[index].code in selectedCodes
                setOnCheckedChangeListener { _, checked -> listener(list[index].code, checked) }
            }
            group.addView(button)
        }
    }
}
