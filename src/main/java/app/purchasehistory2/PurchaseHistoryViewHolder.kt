/*
 * Binds a PurchaseHistoryItemModel to the repeat-purchase layout and turns user taps into
 * MiriNexViewEvent values sent through emitEvent. Click listeners, the divider and the product
 * adapter are wired once in init, while renderModel rewrites every bound view from each new model.
 * Product rows report add-to-cart taps through the adapter callback, which this class wraps into
 * an OnAddToCartClicked event.
 */
package app.purchasehistory2

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.RepeatPurchaseBinding
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.AttrIds
import app.productlist.ProductDividerDecoration
import app.purchasehistory.PurchaseHistoryAdapter
import app.mirinex.ProductParamsHolder
import app.ui.getColorFromAttr
import okhttp3.internal.toImmutableList
import ui.binding.BaseMviView

class PurchaseHistoryViewHolder(
    binding: () -> RepeatPurchaseBinding,
    private val stringHelper: PriceTextFormatter
) : BaseMviView<RepeatPurchaseBinding, PurchaseHistoryItemModel, MiriNexViewEvent>(binding) {
    /**
     * Created on first access in init; each add-to-cart tap in a row packs its article, quantity
     * and measure into ProductParams.
     */
    private val productsAdapter by lazy {
        PurchaseHistoryAdapter { article, quantity, measure ->
            emitEvent(
                MiriNexViewEvent.OnAddToCartClicked(
                    params = ProductParamsHolder.ProductParams(
                        article = article,
                        quantity = quantity,
                        measure = measure
                    )
                )
            )
        }
    }
    /**
     * Built on first access, which happens in init, with a divider colour read from the theme
     * attribute colorSurface2.
     */
    private val itemDecoration: RecyclerView.ItemDecoration by lazy {
        ProductDividerDecoration(context.getColorFromAttr(AttrIds.colorSurface2))
    }

    init {
        with(binding()) {
            appBar.ivBack.setOnClickListener {
                emitEvent(MiriNexViewEvent.Dismiss)
            }
            repeatPurchaseButton.setOnClickListener {
                emitEvent(MiriNexViewEvent.Refresh)
            }
            productsList.addItemDecoration(itemDecoration)
            productsList.adapter = productsAdapter
        }
    }

    override fun renderModel(binding: RepeatPurchaseBinding, model: PurchaseHistoryItemModel) {
        with(binding) {
            appBar.tvTitle.setText(model.screenTitleRes)
            orderDateView.text = model.dateTime
            orderDateView.isVisible = model.dateTimeIsVisible
            orderDateHeaderView.isVisible = model.dateTimeIsVisible
            addressView.text = model.address
            addressView.isVisible = model.addressIsVisible
            addressHeaderView.isVisible = model.addressIsVisible
            priceView.text = model.price
            priceDecimalView.text = model.priceDecimal
            // Hidden only when the delivery type is shown and the order either cannot be repeated
            // or cannot be bought; for example isDeliveryTypeVisible true, canRepeat true,
            // buyIsAvailable false hides it, while isDeliveryTypeVisible false always shows it.
            repeatPurchaseContainer.isVisible =
                !(model.isDeliveryTypeVisible && (!model.canRepeat || !model.buyIsAvailable))
            repeatPurchaseButton.setText(model.repeatButtonTitleRes)
            deliveryTypeContainer.isVisible = model.isDeliveryTypeVisible
            // Copies the products into an immutable list before handing them to the adapter.
            productsAdapter.items = model.products.toImmutableList()
            loadingContainer.root.isVisible = model.isLoading
        }
    }
}
