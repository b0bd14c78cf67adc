/*
 * Shows one shop's type, hours and address and forwards button taps to a ShopActionListener. Each
 * action button calls its listener method first and then dismisses the dialog, so the callback
 * runs before dismiss is requested. The close icon only dismisses.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.binding.BrineRaShopDetailsBinding
import map.shop.ShopItemUiModel

class ShopDialog(
    context: Context,
    private val shop: ShopItemUiModel,
    private val listener: ShopActionListener,
) : BaseDialog(context) {

    /**
     * A getter rather than lazy, so the cast of baseBinding is repeated on every access.
     */
    private val binding get() = baseBinding as BrineRaShopDetailsBinding

    override fun getConfig() = super.getConfig().copy(width = WRAP_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            tvType.setText(shop.shopType)
            tvHours.setText(shop.shopWorkTime)
            tvAddress.setText(shop.address)

            ivClose.setOnClickListener(::onCloseClick)
            // Buttons map to handlers by code, not by name: btnCall calls onDetails, btnRoute
            // calls onShare with the shop, and btnFeedback calls onSelect with the shop.
            btnCall.setOnClickListener(::onDetailsClick)
            btnRoute.setOnClickListener(::onShareClick)
            btnFeedback.setOnClickListener(::onSelectClick)
        }
    }

    override fun inflateBinding() = BrineRaShopDetailsBinding.inflate(layoutInflater, null, false)

    private fun onCloseClick(v: View) = dismiss()
    private fun onDetailsClick(v: View) {
        listener.onDetails()
        dismiss()
    }
    private fun onShareClick(v: View) {
        listener.onShare(shop)
        dismiss()
    }
    private fun onSelectClick(v: View) {
        listener.onSelect(shop)
        dismiss()
    }

    interface ShopActionListener {
        fun onSelect(shop: ShopItemUiModel)
        fun onDetails()
        fun onShare(shop: ShopItemUiModel)
    }

    companion object
}
