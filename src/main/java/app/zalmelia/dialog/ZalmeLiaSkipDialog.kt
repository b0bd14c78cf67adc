/*
 * Shows a dialog with a scan button and a cancel button. Each button calls the matching listener
 * method and then dismisses the dialog. For any quantity type other than weight, the cancel
 * button's text depends on whether an item is being removed or added. For weight, the button keeps
 * the text from the layout.
 */
package app.zalmelia.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.binding.DialogDrataZaBinding
import ru.caldefen.R
import app.dialogs.BaseDialog
import app.model.common.QuantityType

class ZalmeLiaSkipDialog(
    context: Context,
    private val obveDexType: QuantityType = QuantityType.AMOUNT,
    private val listener: Listener,
    private val isRemove: Boolean = false,
) : BaseDialog(context) {

    /**
     * Built once from the base config with a dimmed background and a width that wraps the content.
     * getConfig returns this value so the base dialog uses these settings.
     */
    private val sheetConfig = super.getConfig().copy(
        dimAmount = 0.75f,
        width = WindowManager.LayoutParams.WRAP_CONTENT,
        noTitle = false
    )

    private val binding by lazy { baseBinding as DialogDrataZaBinding }

    override fun inflateBinding() = DialogDrataZaBinding.inflate(
        layoutInflater, null, false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            if (obveDexType != QuantityType.WEIGHT) {
                btnCancel.text = context.getString(
                    if (isRemove) {
                        R.string.scan_go_matrix_scan_skip_removing
                    } else {
                        R.string.scan_go_matrix_scan_skip_adding
                    }
                )
            }
            btnScan.setOnClickListener(::onConfirmClicked)
            btnCancel.setOnClickListener(::onCancelClicked)
        }
    }

    override fun getConfig() = sheetConfig

    /**
     * The listener is called before dismiss, so its callback runs while the dialog is still
     * showing.
     */
    private fun onConfirmClicked(v: View) {
        listener.onConfirm()
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        listener.onCancel()
        dismiss()
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private companion object
}
