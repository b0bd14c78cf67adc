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
) : BaseDialog<BrineRaShopDetailsBinding>(context) {

    private val binding by lazy { binding() }

    override val config = super.config.copy(widthRule = .75f, heightRule = WRAP_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // These fields go through setText, so each must be text or a string resource id.
            typeText.setText(shop.shopType)
            hoursText.setText(shop.shopWorkTime)
            addressText.setText(shop.address)

            // Each button is matched to the listener callback below. The names of the buttons and
            // the handlers do not line up, so keep this mapping when changing either side.
            closeIcon.setOnClickListener(::onCloseClick)
            callButton.setOnClickListener(::onDetailsClick)
            routeButton.setOnClickListener(::onShareClick)
            feedbackButton.setOnClickListener(::onSelectClick)
        }
    }

    override fun inflateBinding() = BrineRaShopDetailsBinding.inflate(layoutInflater, null, false)

    private fun onCloseClick(v: View) = dismiss()
    /**
     * The listener is called before dismiss in all three handlers, while this dialog still holds
     * shop.
     */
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
