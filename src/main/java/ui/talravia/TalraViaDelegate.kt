/*
 * Draws the product dialog from a Model and turns delete-button taps into ButtonClick events. Each
 * render mirrors isLoading onto a separate DefaultDialog, loads the picture with Glide and copies
 * the text fields. The click listener, set once in init, drops taps that come too soon after the
 * last one.
 */
package ui.talravia

import android.os.SystemClock
import ui.binding.BaseMviView
import com.bumptech.glide.Glide
import app.binding.DialogScanGoWeightProductBinding as ProductItemBinding
import app.dialogs.DefaultDialog

class TalraViaDelegate(binding: () -> ProductItemBinding) :
    BaseMviView<ProductItemBinding, Model, UiEvent>(binding) {

    /**
     * By lazy, it is first built when the first render calls setDialogVisible.
     */
    private val dialog: DefaultDialog by lazy {
        DefaultDialog(
            context = context,
        )
    }

    private fun setDialogVisible(visible: Boolean) {
        if (visible) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

    init {
        // Taps within 400 ms of the last handled one are ignored
        var lastClickElapsedTime: Long = 0
        binding().btnDelete.setOnClickListener {
            // Example: a tap at 1,300 ms after one handled at 1,000 ms is dropped; one at 1,400 ms
            // passes.
            if (SystemClock.elapsedRealtime() - lastClickElapsedTime < 400L)
                return@setOnClickListener
            lastClickElapsedTime = SystemClock.elapsedRealtime()
            emitEvent(UiEvent.ButtonClick)
        }
    }

    override fun renderModel(binding: ProductItemBinding, model: Model) {
        binding.run {
            setDialogVisible(model.isLoading)
            Glide.with(context)
                .load(model.pictureUrl)
                .into(includeContent.curtain)
            tvAmount.text = model.amount
            includeContent.tvName.text = model.name
            includeContent.tvTotalPrice.text = model.totalPrice
            includeContent.tvPricePerUnit.text = model.pricePerUnit
            includeContent.tvAmountDetail.text = model.amount
        }
    }

}
