/*
 * Renders a Model into the bottom sheet binding and reports confirm-button clicks as ClickAction.
 */
package shopdetails.dialog2

import androidx.core.view.isVisible
import app.binding.DialogShopDetailsBottomSheetBinding
import ui.binding.BaseMviView

class ShopDetailsViewHolder(
    binding: () -> DialogShopDetailsBottomSheetBinding,
) : BaseMviView<DialogShopDetailsBottomSheetBinding, Model, ShopDetailsAction>(binding) {

    override fun renderModel(binding: DialogShopDetailsBottomSheetBinding, model: Model) = with(binding) {
        dialogTitle.setText(model.dialogTitle)
        bindSubtitle(model.shopType)
        addressText.setText(model.shopAddress)
        openingHoursText.setText(model.shopOpeningHours)
        confirmButton.setText(model.btnAcceptText)
    }

    private fun DialogShopDetailsBottomSheetBinding.bindSubtitle(shopType: String) {
        shopTypeText.setText(shopType)
        // A blank shop type hides the subtitle; for example, a type of only spaces makes the view
        // gone.
        shopTypeText.isVisible = shopType.isBlank().not()
    }

    private fun onCloseClick() {
        emitEvent(ShopDetailsAction.ClickAction)
    }

    init {
        // The listener is attached once, at construction, so binding() must already return a
        // usable binding by then.
        binding()
            .confirmButton
            .setOnClickListener { onCloseClick() }
    }
}
