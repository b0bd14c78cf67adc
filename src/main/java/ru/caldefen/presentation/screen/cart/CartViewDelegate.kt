/*
 * Draws CartModel values onto the cart screen and turns the user's taps, swipes, promo-code edits
 * and pull-to-refresh into CartEvent emissions. The init block wires the listeners, both product
 * adapters, one shared divider decoration and the swipe-to-delete helpers once. After that,
 * renderModel takes a binding and a model and writes prices, promo state, the two progress bars,
 * the fulfillment details, both product lists and the warnings in a fixed order, with the content
 * container's visibility set last. Quantity changes from either list go through onProductAction
 * into one AttemptProductChange event, and the loading dialog is driven only through
 * setLoadingState, apart from the refresh spinner that follows model.isLoading.
 */
package ru.caldefen.presentation.screen.cart

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CartBinding
import app.binding.ProgressTitleBinding
import app.cart.model.CartItem
import app.cart.model.CartProductUiModel
import app.product3.ProductItemDelegate as UnavailableProductsAdapter
import app.deeplink.StringFormatter
import app.di2.AttrIds
import app.di2.ResourceIds
import app.di2.Drawables
import app.dialogs.DefaultDialog
import app.listing.ItemSwipeCallback
import app.listing.ProductListAdapter
import app.product.state.MeasureType
import app.ui.getColorFromAttr
import app.ui.list2.SectionDividerDecoration
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setEnabledAlphaFromRes
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

/**
 * The binding is passed as a lambda to the base class, while stringHelper supplies the price and
 * ratio formatters used by every price, discount and weight text below.
 */
class CartViewDelegate(
    binding: () -> CartBinding,
    private val stringHelper: StringFormatter,
) : BaseMviView<CartBinding, CartModel, CartEvent>(binding) {

    /**
     * Created on first use, so the dialog exists only once setLoadingState is called.
     */
    private val loadingDialog by lazy { DefaultDialog(context) }

    /**
     * The init block first touches this lazy property when it assigns the adapter, so the adapter
     * is built during construction. The fourth change-listener argument is ignored, and the manual
     * flag is passed through.
     */
    private val availableProductsAdapter by lazy {
        ProductListAdapter(
            clickListener = { product -> emitEvent(CartEvent.OnProductClicked(product)) },
            onFavoriteClicked = { product -> emitEvent(CartEvent.OnFavoriteClicked(product)) },
            changeListener = { product, quantity, measure, _, manual ->
                onProductAction(product, quantity, measure, manual)
            },
        )
    }

    /**
     * This listener has no manual flag, so changes from this list always reach onProductAction
     * with manualChanges left at false.
     */
    private val unavailableProductsAdapter by lazy {
        UnavailableProductsAdapter(
            clickListener = { product -> emitEvent(CartEvent.OnProductClicked(product)) },
            changeListener = { product, quantity, measure, _ ->
                onProductAction(product, quantity, measure)
            },
        )
    }

    /**
     * Swipe-to-delete for the available list: the swiped position indexes the adapter's current
     * items. A delete is requested as a swipe event with quantity 0.0 and the item's current
     * measure.
     */
    private val cartItemsList by lazy {
        ItemTouchHelper(
            ItemSwipeCallback(context) { adapterPosition ->
                val product = availableProductsAdapter.items[adapterPosition]
                // Items that are not CartProductUiModel are ignored, so swiping them emits
                // nothing.
                if (product is CartProductUiModel) {
                    emitEvent(CartEvent.OnProductSwipedToDelete(product, 0.0, product.currentMeasure))
                }
            }
        )
    }

    /**
     * Same swipe handling for the unavailable list; its items are typed as CartItem, so only the
     * CartProductUiModel entries produce a delete event.
     */
    private val unavailableProductsList by lazy {
        ItemTouchHelper(
            ItemSwipeCallback(context) { adapterPosition ->
                val product = unavailableProductsAdapter.items[adapterPosition]
                // Any other CartItem subtype falls through silently.
                if (product is CartProductUiModel) {
                    emitEvent(CartEvent.OnProductSwipedToDelete(product, 0.0, product.currentMeasure))
                }
            }
        )
    }

    init {
        // Runs once at construction; everything set here stays in place across renders, and
        // renderModel only updates the contents.
        binding().apply {
            toolbar.tvTitle.text = context.getString(ResourceIds.cart)
            toolbar.ivMenu.setOnClickListener { emitEvent(CartEvent.OnBackClicked) }

            // requireNotNull makes construction throw if the divider drawable cannot be resolved.
            // One decoration instance is added to both lists.
            val decoration = SectionDividerDecoration(
                requireNotNull(
                    ContextCompat.getDrawable(context, Drawables.shape_item_divider)
                )
            )
            // Item animations are turned off only for the available list; the unavailable list
            // keeps its default animator.
            rvAvailableProducts.itemAnimator = null
            rvAvailableProducts.layoutManager = LinearLayoutManager(context)
            rvAvailableProducts.adapter = availableProductsAdapter
            rvAvailableProducts.addItemDecoration(decoration)

            rvUnavailableProducts.layoutManager = LinearLayoutManager(context)
            rvUnavailableProducts.adapter = unavailableProductsAdapter
            rvUnavailableProducts.addItemDecoration(decoration)

            // Attaching the touch helpers here touches the lazy properties, which also builds both
            // adapters if they were not yet created.
            cartItemsList.attachToRecyclerView(rvAvailableProducts)
            unavailableProductsList.attachToRecyclerView(rvUnavailableProducts)

            btnContinueShopping.setOnClickListener { emitEvent(CartEvent.OnCatalogClicked) }
            btnSendOrder.setOnClickListener { emitEvent(CartEvent.OnCheckoutClicked) }
            btnClearCart.setOnClickListener { emitEvent(CartEvent.OnClearCartClicked) }

            // Both the shipment and the delivery edit icons open the same delivery-method choice,
            // as does the pickup icon below.
            ivShipmentEdit.setOnClickListener { emitEvent(CartEvent.OnDeliveryMethodClicked) }
            ivDeliveryEdit.setOnClickListener { emitEvent(CartEvent.OnDeliveryMethodClicked) }
            ivDeliveryAddressEdit.setOnClickListener { emitEvent(CartEvent.OnDeliveryAddressClicked) }
            ivQuaneDexEdit.setOnClickListener { emitEvent(CartEvent.OnQuaneDexTapped) }
            ivPickupEdit.setOnClickListener { emitEvent(CartEvent.OnDeliveryMethodClicked) }
            ivPickupIntervalEdit.setOnClickListener { emitEvent(CartEvent.OnPickupIntervalClicked) }
            ivPickupShopEdit.setOnClickListener { emitEvent(CartEvent.OnPickupShopClicked) }

            btnCatalog.setOnClickListener { emitEvent(CartEvent.OnCatalogClicked) }

            tvApplyPromoCode.setOnClickListener { emitEvent(CartEvent.OnApplyPromoClicked) }
            // Fires on every text change, including programmatic setText calls. This is why
            // spromoCodeInputText compares before writing.
            promoCodeInput.addOnTextChanged { text -> emitEvent(CartEvent.OnPromoChanged(text.toString())) }

            swipeRefresh.setOnRefreshListener { emitEvent(CartEvent.OnPullToRefresh) }
        }
    }

    /**
     * Single route from both adapters to the AttemptProductChange event; manualChanges defaults to
     * false for callers that cannot tell.
     */
    private fun onProductAction(
        product: CartProductUiModel,
        value: Double,
        measureType: MeasureType,
        manualChanges: Boolean = false,
    ) {
        emitEvent(CartEvent.AttemptProductChange(product, value, measureType, manualChanges))
    }

    /**
     * A public entry point so the hosting screen can emit OnScreenOpened through this view's event
     * stream.
     */
    fun onScreenOpened() {
        emitEvent(CartEvent.OnScreenOpened)
    }

    /**
     * Shows or dismisses the modal dialog; this is separate from the swipeRefresh spinner that
     * renderModel drives from model.isLoading.
     */
    fun setLoadingState(isLoading: Boolean) {
        when {
            isLoading -> loadingDialog.show()
            else -> loadingDialog.dismiss()
        }
    }

    fun onRetry() {
        emitEvent(CartEvent.OnRetryClicked)
    }

    /**
     * Writes the whole model on each call, so every widget is set again whether or not its value
     * changed. The order of the steps matters only where noted, such as bindCart overriding
     * rlQuaneDex.
     */
    override fun renderModel(binding: CartBinding, model: CartModel) {
        // The spinner mirrors the model, so a pull-to-refresh stops spinning only when a model
        // arrives with isLoading false.
        binding.swipeRefresh.isRefreshing = model.isLoading
        bindPrices(binding, model)
        bindPromoCode(binding, model)
        // Shows how much is still missing to reach the minimum order sum.
        bindProgressBar(
            bar = binding.minPriceBar,
            titleResource = ResourceIds.min_order_price_format,
            current = model.valueMinOrderPrice,
            max = model.minValueMinOrderPrice,
            isVisible = model.minOrderPriceIsVisible
        )
        // The same bar layout, reused for the free-delivery threshold.
        bindProgressBar(
            bar = binding.freeDeliveryBar,
            titleResource = ResourceIds.free_delivery_price_format,
            current = model.valueFreeDeliveryPrice,
            max = model.minValueFreeDeliveryPrice,
            isVisible = model.freeDeliveryIsVisible
        )
        setSendOrderEnabled(binding, model.orderButtonIsEnabled)
        bindCart(binding, model)

        // The product lists are submitted on every render, so the adapters' list diffing
        // decides what actually changes; the section visibility follows list emptiness.
        setAvailableProducts(binding, model.availableProducts)
        setUnavailableProducts(binding, model.unavailableProducts)

        updateWarnings(binding, model)

        setContentVisible(binding, model.showContent)
    }

    private fun bindPromoCode(binding: CartBinding, model: CartModel) {
        // Syncs the input with model.promo only when they differ, so a render does not overwrite
        // what the user is typing or fire the text listener again.
        spromoCodeInputText(binding, model.promo)
        // Each of the three promo states maps to a label and a theme color on the apply button.
        when (model.promoState) {
            CartModel.PromoState.NOT_ENTERED ->
                setApplyPromoCodeState(binding, ResourceIds.apply, AttrIds.colorTextIcons2)

            CartModel.PromoState.APPLIED ->
                setApplyPromoCodeState(binding, ResourceIds.applied, AttrIds.colorPrimary)

            CartModel.PromoState.NOT_APPLIED ->
                setApplyPromoCodeState(binding, ResourceIds.not_applied, AttrIds.colorSecondary)
        }
        binding.apply {
            // Partner carts hide the promo-code block entirely.
            rvPromoCodeContainer.isVisible = !model.isPartnerCart
            // Keeps the entered code clear of the apply button drawn over the input
            val paddingEnd = tvApplyPromoCode.width + 12
            promoCodeInput.updatePadding(right = paddingEnd)
        }
    }

    private fun setApplyPromoCodeState(binding: CartBinding, @StringRes textResource: Int, colorAttr: Int) {
        binding.tvApplyPromoCode.setText(textResource)
        // The color is resolved from a theme attribute, so it follows the current theme instead of
        // a fixed color resource.
        binding.tvApplyPromoCode.setTextColor(context.getColorFromAttr(colorAttr))
    }

    private fun bindProgressBar(
        bar: ProgressTitleBinding,
        @StringRes titleResource: Int,
        current: Double, max: Double,
        isVisible: Boolean
    ) {
        bar.apply {
            // Forced to determinate on every bind so the progress values below take effect.
            progressBar.isIndeterminate = false
            // The title shows the remaining amount, max minus current. For example, with max
            // 1500.0 and current 1200.0 it formats 300.0. If current exceeds max, the difference
            // is negative.
            title.text = context.getString(titleResource, stringHelper.priceFormatter.format(max - current))
            // toInt truncates, so 999.9 becomes 999; progress is clamped by the bar between 0 and
            // max.
            progressBar.max = max.toInt()
            progressBar.progress = current.toInt()
            // Only the bar and its title are toggled; the enclosing layout of the binding stays
            // visible.
            progressBar.isVisible = isVisible
            title.isVisible = isVisible
        }
    }

    private fun setFulfillmentType(binding: CartBinding, method: CartModel.DeliveryFormState) {
        binding.apply {
            // Each state shows exactly one of the delivery, pickup or shipment sections. DELIVERY
            // and FAST_DELIVERY differ only in rlQuaneDex.
            when (method) {
                CartModel.DeliveryFormState.DELIVERY -> {
                    llDeliveryDetails.isVisible = true
                    rlQuaneDex.isVisible = true
                    llPickupDetails.isVisible = false
                    rlShipmentDetails.isVisible = false
                }
                CartModel.DeliveryFormState.FAST_DELIVERY -> {
                    llDeliveryDetails.isVisible = true
                    rlQuaneDex.isVisible = false
                    llPickupDetails.isVisible = false
                    rlShipmentDetails.isVisible = false
                }
                CartModel.DeliveryFormState.PICKUP -> {
                    llDeliveryDetails.isVisible = false
                    llPickupDetails.isVisible = true
                    rlShipmentDetails.isVisible = false

                    // Regular pickup lets the user change the shop, while partner pickup hides
                    // that edit icon.
                    ivPickupShopEdit.isVisible = true
                }
                CartModel.DeliveryFormState.PARTNER_PICKUP -> {
                    llDeliveryDetails.isVisible = false
                    llPickupDetails.isVisible = true
                    rlShipmentDetails.isVisible = false

                    ivPickupShopEdit.isVisible = false
                }
                CartModel.DeliveryFormState.SHIPMENT -> {
                    llDeliveryDetails.isVisible = false
                    llPickupDetails.isVisible = false
                    rlShipmentDetails.isVisible = true
                }
            }
        }
    }

    private fun spromoCodeInputText(binding: CartBinding, text: String) {
        // Skipping equal text keeps the cursor where it is and avoids a text-changed event that
        // would emit OnPromoChanged for a value the model already holds.
        if (binding.promoCodeInput.text.toString() != text) {
            binding.promoCodeInput.setText(text)
        }
    }

    private fun setSendOrderEnabled(binding: CartBinding, isEnabled: Boolean) {
        binding.apply {
            btnSendOrder.isEnabled = isEnabled
            // Dims the button as well as disabling it, so the disabled state is visible.
            btnSendOrder.setEnabledAlphaFromRes(isEnabled)
        }
    }

    private fun setDeliveryAddress(
        binding: CartBinding,
        address: String,
        flat: String,
        isError: Boolean,
    ) {
        binding.apply {
            // The error text wins over everything else. Otherwise a non-empty flat gives the
            // combined format, for example address "Main 5" with flat "12". An empty flat shows
            // the address alone.
            tvDeliveryAddress.text = when {
                isError -> context.getString(ResourceIds.cart_invalid_address_error)
                flat.isNotEmpty() -> context.getString(ResourceIds.cart_delivery_address_flat, address, flat)
                else -> address
            }
        }
    }

    private fun bindCart(binding: CartBinding, model: CartModel) {
        // The visibility set here must come before the rlQuaneDex assignment below, which
        // overrides it from isShowQuaneDex; PICKUP, PARTNER_PICKUP and SHIPMENT never
        // touch rlQuaneDex themselves.
        setFulfillmentType(binding, model.deliveryFormState)

        binding.apply {
            // The date text is written only when shown, so a hidden row keeps its last text.
            rlQuaneDex.isVisible = model.isShowQuaneDex
            if (model.isShowQuaneDex) {
                setDeliveryDate(
                    binding = binding,
                    date = model.dateReceiptQuaneDex,
                    interval = model.intervalQuaneDex,
                    isError = model.dateDeliveryError,
                )
            }
            setDeliveryAddress(
                binding = binding,
                address = model.addressDelivery,
                flat = model.flatDelivery,
                isError = model.addressDeliveryError,
            )

            // Pickup texts are written on every render even when the pickup section is hidden, so
            // they are ready when the state switches.
            setPickupDate(
                binding = binding,
                date = model.dateReceiptPickupInterval,
                interval = model.intervalPickupInterval,
                isError = model.datePickupError,
            )
            setPickupAddress(
                binding = binding,
                address = model.shopAddressPickup,
                isError = model.addressPickupError,
            )

            // For partner carts the shop name goes through the quoted format instead of being
            // shown as is.
            setRecipientName(
                binding = binding,
                name = model.shopNamePickup,
                isPartnerCart = model.isPartnerCart,
            )
        }
    }

    private fun setDeliveryDate(
        binding: CartBinding,
        date: String,
        interval: String,
        isError: Boolean,
    ) {
        // An error flag replaces the date text with an error message.
        binding.tvQuaneDex.text = when {
            isError -> context.getString(ResourceIds.cart_invalid_date_error)

            else -> context.getString(ResourceIds.space_format, date, interval).trim()
        }
    }

    private fun setDeliveryPrice(binding: CartBinding, price: Double) {
        binding.apply {
            tvDelivery.text = when {
                // An exact 0.0 shows the free-delivery label; any other value, including negative
                // ones, is formatted as a price.
                price == 0.0 -> context.getString(ResourceIds.free)
                else -> {
                    val formattedValue = stringHelper.priceFormatter.format(price)
                    context.getString(ResourceIds.price_with_currency_format, formattedValue)
                }
            }
        }
    }

    private fun setPickupAddress(
        binding: CartBinding,
        address: String,
        isError: Boolean,
    ) {
        binding.apply {
            // The error message replaces the shop address whenever the flag is set.
            tvPickupShopAddress.text = when {
                isError -> context.getString(ResourceIds.cart_pickup_address_error)
                else -> address
            }
        }
    }

    private fun setPickupDate(
        binding: CartBinding,
        date: String,
        interval: String,
        isError: Boolean,
    ) {
        // Mirrors setDeliveryDate for the pickup interval, including the trim of empty parts.
        binding.tvPickupInterval.text = when {
            isError -> context.getString(ResourceIds.cart_pickup_date_error)

            else -> context.getString(ResourceIds.space_format, date, interval).trim()
        }
    }

    private fun setRecipientName(
        binding: CartBinding,
        name: String,
        isPartnerCart: Boolean,
    ) {
        binding.apply {
            tvPickupShopName.text = when {
                isPartnerCart -> context.getString(ResourceIds.quoted_format, name)
                else -> name
            }
        }
    }

    private fun setAvailableProducts(binding: CartBinding, products: List<CartProductUiModel>) {
        // Replaces the adapter's items on each render; the swipe callback reads this same list by
        // position.
        availableProductsAdapter.items = products
        // The whole available section (llAvailableProducts) is hidden when the list is empty.
        binding.llAvailableProducts.isVisible = products.isNotEmpty()
    }

    private fun setUnavailableProducts(binding: CartBinding, products: List<CartItem>) {
        unavailableProductsAdapter.items = products
        // Unlike the available list, only the RecyclerView itself is hidden here, not a
        // surrounding container.
        binding.rvUnavailableProducts.isVisible = products.isNotEmpty()
    }

    private fun setDiscount(binding: CartBinding, discount: Double) {
        when {
            // Exact comparison: any nonzero value, negative or positive, shows the discount row.
            discount != 0.0 -> {
                binding.tvDiscount.text = context.getString(
                    ResourceIds.discount_format,
                    stringHelper.priceFormatter.format(discount)
                )
                binding.llDiscount.isVisible = true
            }

            else -> {
                binding.llDiscount.isVisible = false
            }
        }
    }

    private fun setPromocodeDiscount(binding: CartBinding, discount: Double) {
        when {
            // Same rule as setDiscount, applied to the promo-code discount row.
            discount != 0.0 -> {
                binding.tvPromocodeDiscount.text = context.getString(
                    ResourceIds.discount_format,
                    stringHelper.priceFormatter.format(discount)
                )
                binding.llPromocodeDiscount.isVisible = true
            }

            else -> {
                binding.llPromocodeDiscount.isVisible = false
            }
        }
    }

    private fun setApproximatePrice(binding: CartBinding, price: Double) {
        // The grand total uses the approximate-price format.
        binding.tvTotalPrice.text = context.getString(
            ResourceIds.approximate_price_format,
            stringHelper.priceFormatter.format(price)
        )
    }

    private fun setDeliveryVisible(binding: CartBinding, visible: Boolean) {
        binding.llDelivery.isVisible = visible
    }

    private fun setTotalPrice(binding: CartBinding, price: Double) {
        // The product subtotal uses the plain currency format.
        binding.tvProductsTotalPrice.text = context.getString(
            ResourceIds.price_with_currency_format,
            stringHelper.priceFormatter.format(price)
        )
    }

    private fun setWeight(binding: CartBinding, weight: Double) {
        // Weight uses ratioFormatter instead of the price formatter.
        binding.tvWeight.text = context.getString(ResourceIds.weight_format, stringHelper.ratioFormatter.format(weight))
    }

    private fun setOverweight(binding: CartBinding, overweight: Double) {
        // The text is set even when overweight is 0.0, but the row is then hidden below.
        binding.tvOverweight.text =
            context.getString(ResourceIds.approximate_price_format, stringHelper.priceFormatter.format(overweight))
        val isOverweight = overweight > 0.0
        binding.llOverweight.isVisible = isOverweight
        binding.tvOverweightWarning.isVisible = isOverweight
        // Only a value above 0.0 counts as overweight; it turns the weight header and value to the
        // secondary color. Zero or negative values restore the regular text color.
        context.getColorFromAttr(if (isOverweight) AttrIds.colorSecondary else AttrIds.colorTextIcons2).also {
            binding.tvWeightHeader.setTextColor(it)
            binding.tvWeight.setTextColor(it)
        }
    }

    /**
     * Called first in renderModel, so price texts are filled in before the content container's
     * visibility is set at the end.
     */
    private fun bindPrices(binding: CartBinding, model: CartModel) {
        setTotalPrice(binding, model.productsTotalPrice)
        setDiscount(binding, model.discount)
        setPromocodeDiscount(binding, model.promocodeDiscount)
        setDeliveryPrice(binding, model.deliveryPrice)
        setDeliveryVisible(binding, model.deliveryIsVisible)
        setWeight(binding, model.weight)
        setOverweight(binding, model.overweightPrice)
        setApproximatePrice(binding, model.totalPrice)
    }

    private fun updateWarnings(binding: CartBinding, model: CartModel) {
        binding.apply {
            // One warning state is compared against three values, so at most one warning shows.
            // Any other state hides all three.
            rlWarningUnauthorized.isVisible = model.warningState == CartModel.WarningState.UNAUTHORIZED
            rlWarningEmptyCart.isVisible = model.warningState == CartModel.WarningState.EMPTY
            rlWarningNoShops.isVisible = model.warningState == CartModel.WarningState.NO_SHOPS
        }
    }

    /**
     * Public, so the host can clear the field. The text listener set in init turns this into an
     * OnPromoChanged event with an empty string.
     */
    fun clearPromoCodeInput(binding: CartBinding) {
        binding.promoCodeInput.setText("")
    }

    private fun setContentVisible(binding: CartBinding, isVisible: Boolean) {
        // Set last in renderModel, so every child is already filled when the container becomes
        // visible.
        binding.contentContainer.isVisible = isVisible
    }

    private companion object
}
