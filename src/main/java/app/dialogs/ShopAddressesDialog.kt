/*
 * Shows one shop's type, hours and address in a dimmed dialog sized to its content, with the
 * shop's services in a horizontal list. onCreate fills the views from the constructor values and
 * wires four clickable views. Three of them call one Listener method before dismissing the dialog,
 * and the close icon only dismisses.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShopDetailsBinding
import app.di2.ResourceIds
import app.order.ui.ShopUi
import app.shop.list.ShopListAdapter as ShopAddressesViewModel
import ru.caldefen.presentation.model.shop.ShopServiceUiModel
import ru.caldefen.presentation.util.adapter.bindAdapter

class ShopAddressesDialog(
    context: Context,
    private val shop: ShopUi,
    private val services: List<ShopServiceUiModel>,
    private val isList: Boolean,
    private val listener: Listener,
) : BaseDialog(context) {

    interface Listener {
        fun onDetails()
        fun onShowAddresses(shop: ShopUi, isList: Boolean)
        fun onShopSelected(shop: ShopUi)
    }

    override fun getConfig() = super.getConfig().copy(
        dimAmount = 0.75f,
        width = WindowManager.LayoutParams.WRAP_CONTENT,
    )

    /**
     * Casts on every access, so it only works while baseBinding holds a ShopDetailsBinding like
     * the one inflateBinding returns.
     */
    private val binding get() = baseBinding as ShopDetailsBinding

    /**
     * Created on first use, which is the bindAdapter call in onCreate.
     */
    private val viewModel by lazy { ShopAddressesViewModel() }

    override fun inflateBinding(): ShopDetailsBinding = ShopDetailsBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            tvType.text = shop.type
            tvHours.text = shop.schedule
            tvAddress.text = shop.address
            // The label names the other view: when isList is true it shows the on-map text,
            // otherwise the in-list text.
            btnInList.text = context.getString(if (isList) ResourceIds.shop_addresses_button_on_map else ResourceIds.shop_addresses_button_in_list)

            rvServices.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvServices.bindAdapter(viewModel, this)
            viewModel.items = services

            ivClose.setOnClickListener(::onCloseClick)
            btnInList.setOnClickListener(::onAddressesClick)
            // btnCall leads to onDetails, and btnRoute leads to onShopSelected, not to any call or
            // route action here.
            btnCall.setOnClickListener(::onDetailsClick)
            btnRoute.setOnClickListener(::onShopClick)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAddressesClick(view: View) {
        // Passes isList unchanged, so the listener learns which view the dialog was opened from.
        listener.onShowAddresses(shop, isList)
        dismiss()
    }

    private fun onDetailsClick(view: View) {
        listener.onDetails()
        dismiss()
    }

    private fun onShopClick(view: View) {
        listener.onShopSelected(shop)
        dismiss()
    }

    companion object
}
