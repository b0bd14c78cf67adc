/*
 * Binds the order details screen to the MVI base class. The init block connects every button, the
 * toolbar back icon and the swipe-to-refresh gesture to emitEvent, so user input leaves this class
 * only as SpecificOrderEvent values. renderModel is the only way state comes in: it copies an
 * OrderDetailsModel onto the views, decides what is visible and fills two lists, each with its own
 * lazily built adapter. The only state kept between renders is orderId, which renderModel writes
 * and the copy-number click reads. Postamat QR codes are drawn through the injected
 * QrCodeBitmapGenerator.
 */
package app.effect

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.FragmentSpecificOrderBinding as OrderDetailsBinding
import app.deeplink.ScreenUtils
import app.deeplink.QrCodeBitmapGenerator
import app.di2.ColorIds
import app.di2.ResourceIds
import app.order.ui.EditOrderResult
import app.ui.copyToClipboard
import app.ui.items.CategoryListAdapter
import replacements.ProductReplacesAdapter
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

/**
 * ViewHolder for Order Details screen.
 * Handles model application to UI views and events.
 */
@Suppress("TooManyFunctions")
internal class OrderDetailsViewHolder(
    private val imageUtils: QrCodeBitmapGenerator,
    binding: () -> OrderDetailsBinding
) : BaseMviView<OrderDetailsBinding, OrderDetailsModel, SpecificOrderEvent>(
    binding
) {

    /** The order number that the copy button copies, taken from the last model rendered. */
    private var orderId: String = ""

    /**
     * Adapter for product list display.
     */
    private val productAdapter: CategoryListAdapter by lazy {
        // The adapter is built on first access, which happens when init binds it to rvOrder. A tap
        // on a product emits OnOrderProductClicked with that product's article.
        CategoryListAdapter(
            onItemClickListener = { article -> emitEvent(SpecificOrderEvent.OnOrderProductClicked(article)) }
        )
    }

    /**
     * Adapter for replacement products list.
     */
    private val replacesAdapter: ProductReplacesAdapter by lazy {
        // The three callbacks turn replacement-list actions into events. A replace tap passes both
        // the original and the replacement article, delete passes one article, and an item tap
        // reuses the same product-click event as the main list.
        ProductReplacesAdapter(
            onReplaceClickListener = { oldArticle, replaceArticle ->
                emitEvent(
                    SpecificOrderEvent.OnReplaceClicked(
                        productArticle = oldArticle,
                        replaceArticle = replaceArticle
                    )
                )
            },
            onDeleteReplacesBtnListener = { article -> emitEvent(SpecificOrderEvent.OnDeleteBtnClicked(article)) },
            onItemClickListener = { article ->
                emitEvent(SpecificOrderEvent.OnOrderProductClicked(article))
            }
        )
    }

    /**
     * Initializes the UI components and sets up event listeners.
     */
    init {
        // The binding provider is called once here so that listeners are attached a single time.
        // The listeners capture emitEvent rather than any model, so they stay valid across every
        // later render.
        with(binding()) {
            includedToolbar.title.setText(ResourceIds.specific_order_title)
            includedToolbar.backIcon.setOnClickListener { emitEvent(SpecificOrderEvent.OnBackClicked) }
            // Binding the adapters forces both lazy delegates to initialize, so the adapters exist
            // before renderModel first assigns items.
            rvOrder.bindAdapter(productAdapter, this)
            rvReplaces.bindAdapter(replacesAdapter, this)
            swipeRefresh.setOnRefreshListener { emitEvent(SpecificOrderEvent.OnCloseClicked) }

            // Each button maps to exactly one SpecificOrderEvent, and the mapping is what the
            // presenter sees, whatever the button's id suggests. Changing a button's behaviour
            // means changing the event emitted here.
            btnCancelOrder.setOnClickListener { emitEvent(SpecificOrderEvent.OnRetryClicked) }
            btnTrackMyOrder.setOnClickListener { emitEvent(SpecificOrderEvent.OnScreenShown) }
            btnRepeatOrder.setOnClickListener { emitEvent(SpecificOrderEvent.OnSearchClicked) }
            btnPay.setOnClickListener { emitEvent(SpecificOrderEvent.OnGooglePayRequested) }

            // A single ThrottledClickListener instance is created here and reused for the whole
            // lifetime of the view. Because of that, its last-click timestamp persists across
            // renders.
            includeGooglePayButton.root.setOnClickListener(ThrottledClickListener())
            btnCall.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnRefreshRequested)
            }
            btnOnMyWay.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnDismissed)
            }
            btnInPlace.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnConfirmClicked)
            }
            btnRateOrder.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnActionPerformed)
            }
            btnEditOrder.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnSubmitClicked)
            }
            flCopyOrderNumber.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnDeleteAllClicked)
                // The copy runs after the event is emitted and uses orderId as last written by
                // renderModel. A click before any render copies the field's initial value.
                context.copyToClipboard(text = orderId)
            }
            btnDeleteAll.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnRateSkipped)
            }
            btnSendReplacement.setOnClickListener {
                emitEvent(SpecificOrderEvent.OnPlaceOrderClicked)
            }
        }
    }

    /**
     * Sets the visibility of the price block.
     */
    private fun setPriceBlockVisible(binding: OrderDetailsBinding, visible: Boolean) {
        binding.llPriceBlock.isVisible = visible
    }

    /**
     * Sets the visibility of the order list and its title.
     */
    private fun setOrderListVisible(binding: OrderDetailsBinding, visible: Boolean) {
        binding.tvOrderList.isVisible = visible
        binding.rvOrder.isVisible = visible
    }

    /**
     * Controls the visibility of pickup-related buttons based on pickup status.
     *
     * @param status Current order pickup state
     * @param isPickupStatusButtonFeatureEnabled Whether the feature is enabled
     */
    private fun updatePickupButtons(
        binding: OrderDetailsBinding,
        status: OrderPickupStatus,
        isPickupStatusButtonFeatureEnabled: Boolean
    ) {
        // The when is a statement with an else branch that does nothing. Statuses not listed keep
        // whatever visibility the three views had from the previous render.
        when (status) {
            OrderPickupStatus.READY -> {
                // In READY both buttons become visible, but their container is shown only when the
                // feature flag is on. With the flag off, the buttons stay hidden inside the gone
                // container.
                binding.pickupStatusContainer.isVisible = isPickupStatusButtonFeatureEnabled
                binding.btnInPlace.isVisible = true
                binding.btnOnMyWay.isVisible = true
            }

            OrderPickupStatus.ON_MY_WAY -> {
                binding.pickupStatusContainer.isVisible = isPickupStatusButtonFeatureEnabled
                binding.btnInPlace.isVisible = true
                binding.btnOnMyWay.isVisible = false
            }

            // These three statuses hide the container and both buttons no matter what the feature
            // flag says.
            OrderPickupStatus.IN_CAR,
            OrderPickupStatus.IN_SHOP,
            OrderPickupStatus.NONE,
            -> {
                binding.pickupStatusContainer.isVisible = false
                binding.btnInPlace.isVisible = false
                binding.btnOnMyWay.isVisible = false
            }

            else -> Unit
        }
    }

    /**
     * Trigger pickup status update from UI
     */
    fun updatePickupStatus(
        status: OrderPickupStatus,
        failure: Boolean = false
    ) {
        // Public entry point for callers outside the render cycle. It forwards the status and a
        // failure flag, false by default, as a GetLastLocation event.
        emitEvent(SpecificOrderEvent.GetLastLocation(status, failure))
    }

    /**
     * Splits products into available and unavailable lists.
     *
     * @param products List of products to split
     * @return Pair of lists: first is available, second is unavailable
     */
    private fun splitProductsByAvailability(
        products: List<EditOrderResult>,
    ): Pair<List<EditOrderResult>, List<EditOrderResult>> =
        products.partition { it.product.available }

    /**
     * Displays a QR code in the provided [ImageView].
     *
     * @param view The ImageView where the QR code should be rendered.
     * @param text The content to encode in the QR code.
     */
    private fun showQrCode(view: ImageView, text: String) {
        // A blank code returns before generating anything, so the view keeps its previous bitmap.
        // renderModel hides the view in that same case.
        if (text.isBlank()) return

        val padding = ScreenUtils.dpToPx(view.context, 64)
        // The QR image takes the screen width minus 64dp of padding on each side. For example, if
        // 64dp converts to 160px on a 1080px-wide screen, the size is 1080 − 320 = 760px.
        val qrSize = (view.context.resources.displayMetrics.widthPixels) - (padding * 2)

        // A new bitmap is generated on every render that has a non-blank code, using theme colours
        // for the pixels and the spaces and no extra border.
        val bitmap = imageUtils.generate(
            data = text,
            pixelColor = ContextCompat.getColor(view.context, ColorIds.spar_color_qr_pixel),
            spaceColor = ContextCompat.getColor(view.context, ColorIds.spar_color_qr_space),
            size = qrSize,
            borderSize = 0,
        )
        view.setImageBitmap(bitmap)
    }

    /**
     * Sets the visibility of the order timer.
     */
    private fun setOrderTimerVisible(binding: OrderDetailsBinding, visible: Boolean) {
        binding.orderTimerBinding.root.isVisible = visible
    }

    /**
     * Sets the visibility related to the replacement section.
     */
    private fun setReplacementsVisible(binding: OrderDetailsBinding, visible: Boolean) {
        // The title, the list and both replacement action buttons always switch together.
        // Confirm-button enablement is handled separately, in renderModel.
        binding.tvNotAvailableList.isVisible = visible
        binding.rvReplaces.isVisible = visible
        binding.btnDeleteAll.isVisible = visible
        binding.btnSendReplacement.isVisible = visible
    }

    /**
     * Renders the UI based on the provided model.
     *
     * @param binding The OrderDetailsBinding to render.
     * @param model The OrderDetailsModel containing data to render.
     */
    @Suppress("LongMethod")
    override fun renderModel(binding: OrderDetailsBinding, model: OrderDetailsModel) {
        with(binding) {
            // Message and Timer
            orderMessageBinding.messageText.text = model.message
            orderMessageBinding.root.isVisible = model.isMessageBlockVisible
            orderTimerBinding.tvTimeLeft.text = model.timerValue

            // Order Info
            orderId = model.id
            tvOrderId.text = model.orderIdFormatted
            tvReceiver.text = model.receiver
            tvPhone.text = model.recipientPhone
            tvEmail.text = model.email
            tvPartnerType.isVisible = model.isPartnerInfoVisible
            tvPartnerName.isVisible = model.isPartnerInfoVisible
            tvPartnerType.text = model.partnerType
            // The partner name is wrapped in the quoted_format string resource rather than shown
            // raw.
            tvPartnerName.text = context.getString(ResourceIds.quoted_format, model.partnerName)
            tvDeliveryMethod.text = model.deliveryMethod
            tvAddress.text = model.address
            tvDateTime.text = model.dateTime
            tvOrderStatus.setText(model.orderStatusRes)
            tvPaymentMethod.text = model.paymentMethod
            tvGoodsAmount.text = model.goodsAmount
            tvDiscount.text = model.discount
            tvWeight.text = model.weight

            // Prices
            tvDeliveryPure.text = model.deliveryPurePrice
            tvDeliveryOverweightPrice.text = model.deliveryOverweightPrice
            llDeliveryPure.isVisible = model.isDeliveryPurePriceIsVisible
            llDeliveryOverweight.isVisible = model.isDeliveryOverweightPriceIsVisible
            llDiscount.isVisible = model.isDiscountVisible
            tvPriceWithoutDiscounts.text = model.goodsPriceWithoutDiscounts
            tvTotalPrice.text = model.totalPrice

            // Buttons
            btnCancelOrder.isVisible = model.cancelOrderButtonIsVisible
            btnPay.isVisible = model.payButtonIsVisible
            // One flag, payButtonsIsEnabled, governs both pay buttons. The Google Pay root is
            // switched through clickable and focusable instead of isEnabled.
            btnPay.isEnabled = model.payButtonsIsEnabled
            includeGooglePayButton.root.isVisible = model.googlePayButtonIsVisible
            includeGooglePayButton.root.isClickable = model.payButtonsIsEnabled
            includeGooglePayButton.root.isFocusable = model.payButtonsIsEnabled

            btnCall.isVisible = model.callButtonIsVisible
            btnTrackMyOrder.isVisible = model.trackingButtonIsVisible

            llWeightContainer.isVisible = model.isWeightVisible
            btnRepeatOrder.isVisible = model.repeatOrderIsVisible
            btnRateOrder.isVisible = model.canRate
            ratingBar.isVisible = model.isRatedOrder
            tvRatingTitle.isVisible = model.isRatedOrder
            // The model's rating is converted to Float for the RatingBar. The bar itself is shown
            // only when isRatedOrder is true.
            ratingBar.rating = model.rating.toFloat()
            btnEditOrder.isVisible = model.editOrderIsVisible
            // When the order is blocked for editing, the button shows the continue label;
            // otherwise it shows the plain edit label.
            btnEditOrder.text = context.getString(
                if (model.isOrderBlockedForEdit) {
                    ResourceIds.specific_order_edit_order_continue
                } else {
                    ResourceIds.specific_order_edit_order
                }
            )
            btnSendReplacement.isEnabled = model.confirmBtnEnabled

            // Gift card
            val isGift = model.giftCard != null

            tvGiftSenderTitle.isVisible = isGift
            tvGiftSenderName.isVisible = isGift
            tvGiftSenderName.text = model.giftCard?.from

            tvGiftMessageTitle.isVisible = isGift
            tvGiftMessageText.isVisible = isGift
            tvGiftMessageText.text = model.giftCard?.message

            // Pickup button
            updatePickupButtons(
                binding = binding,
                status = model.pickupStatus,
                isPickupStatusButtonFeatureEnabled = model.isPickupStatusButtonFeatureEnabled
            )

            // Show order timer
            setOrderTimerVisible(binding, model.isReplacementProductAvailable)

            // Show not available section if applicable
            setReplacementsVisible(binding, model.isBlockNotAvailableVisible)

            // Show order list
            setOrderListVisible(binding, model.isOrderListVisible)

            // Show price block
            setPriceBlockVisible(binding, model.isPriceBlockVisible)

            // RecyclerView products handling
            if (model.isBlockNotAvailableVisible) {
                // Partition keeps the original order within each half. For example, [A available,
                // B not, C available] gives first [A, C] and second [B].
                val partitioned = splitProductsByAvailability(model.products)

                productAdapter.items = partitioned.first.map { it.product }
                // Unavailable products are reordered by the nested comparator. It calls
                // compareValues on product.replace with the arguments swapped, which gives
                // descending order. Since compareValues treats null as smaller than any value,
                // products with a null replace end up last.
                replacesAdapter.items =
                    partitioned.second.sortedWith(DeliveryTimeComparator())
            } else {
                // The main adapter receives bare products, unwrapped from their EditOrderResult,
                // in both branches.
                productAdapter.items = model.products.map { it.product }
            }

            //  Postamat block visibility
            val isPostamatVisible = model.postamatCode.isNotBlank()
            binding.tvPostamatCodeTitle.isVisible = isPostamatVisible
            binding.tvPostamatCodeValue.isVisible = isPostamatVisible
            binding.ivPostamatQrCode.isVisible = isPostamatVisible
            // Update data
            binding.tvPostamatCodeValue.text = model.postamatCode
            showQrCode(binding.ivPostamatQrCode, model.postamatCode)
            // Loading state
            swipeRefresh.isRefreshing = model.isLoading
        }
    }

    /**
     * Click listener that prevents multiple rapid clicks within a given delay interval.
     */
    inner class ThrottledClickListener(
        private val delayMs: Long = 400
    ) : View.OnClickListener {

        /**
         * The first timestamp is zero, so the first click passes whenever device uptime already
         * exceeds delayMs.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = SystemClock.elapsedRealtime()
            // Ignored clicks do not update lastClickTime, so the window is measured from the last
            // accepted click. With delayMs 400 and an accepted click at 1000ms, a click at 1300ms
            // is dropped and one at 1450ms passes.
            if (now - lastClickTime < delayMs) return
            lastClickTime = SystemClock.elapsedRealtime()

            // Only clicks that pass the throttle emit OnGooglePayStarted. Nothing is emitted for
            // dropped clicks.
            emitEvent(SpecificOrderEvent.OnGooglePayStarted)
        }
    }

    /**
     * Comparator for sorting products so that those with replacements come first.
     */
    class DeliveryTimeComparator<T : EditOrderResult> : Comparator<T> {
        /**
         * The arguments are swapped, so products that have replacements sort first.
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues(o2.product.replace, o1.product.replace)
    }

    private companion object
}
