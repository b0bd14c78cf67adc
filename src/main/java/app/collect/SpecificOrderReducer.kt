/*
 * Turns each SpecificOrderResult message into a new immutable State through copy, and every branch
 * changes only the fields it names. Two fields are shared across handlers. applyOrder reads the
 * Google Pay availability that setGooglePayAvailable stores in domainData. setGooglePayAvailable
 * reads the payButtonIsVisible that applyOrder sets. Because each side reads the other, the Google
 * Pay button ends up right whichever message comes first. applyOrder builds the product
 * replacement list from the order basket, and applyGarreTro edits it and recomputes whether
 * confirm is enabled.
 */
package app.collect

import store2.Reducer
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.State
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.OrderProduct
import ru.caldefen.domain.model.order.garretro.ProductReplaceModel
import ru.caldefen.domain.model.order.garretro.ProductToReplaceModel
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceData
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceModel

class SpecificOrderReducer : Reducer<SpecificOrderStore.State, SpecificOrderStore.SpecificOrderResult> {

    /**
     * The when is exhaustive over the result types, so a new result type fails to compile until it
     * gets a branch. Loader takes its visibility from the message, while LoaderHidden always
     * clears it.
     */
    override fun SpecificOrderStore.State.reduce(msg: SpecificOrderStore.SpecificOrderResult): SpecificOrderStore.State = when (msg) {
        is SpecificOrderStore.SpecificOrderResult.Loader -> copy(isLoading = msg.isVisible)
        is SpecificOrderStore.SpecificOrderResult.LoaderHidden -> copy(isLoading = false)
        is SpecificOrderStore.SpecificOrderResult.GooglePayAvailableResult -> setGooglePayAvailable(this, msg)
        is SpecificOrderStore.SpecificOrderResult.GooglePayActiveResult -> copy(payButtonsIsEnabled = msg.payButtonsIsEnabled)
        is SpecificOrderStore.SpecificOrderResult.InfoUpdated -> applyOrder(this, msg)
        is SpecificOrderStore.SpecificOrderResult.CartFetched -> applyPickupPoint(this, msg)
        is SpecificOrderStore.SpecificOrderResult.PickupStatusChanged -> copy(pickupStatus = msg.status)
        is SpecificOrderStore.SpecificOrderResult.ChangeProductsInfo -> applyDeliveryInfo(this, msg)
        is SpecificOrderStore.SpecificOrderResult.ReplaceSelected -> applyGarreTro(this, msg)
        is SpecificOrderStore.SpecificOrderResult.ChangeGarreTroTimer -> applyLoadResult(this, msg)
    }

    /**
     * Rebuilds nearly every displayed field from a fresh order. It also rebuilds products from the
     * basket, so any replacement choices made earlier through applyGarreTro are reset on each
     * InfoUpdated.
     */
    private fun applyOrder(state: State, msg: SpecificOrderStore.SpecificOrderResult.InfoUpdated): State {
        val order = msg.order

        // A rating counts as feedback only when rating is closed and positive. For example,
        // canRate=false with rating=4 gives true, and canRate=true gives false whatever the
        // rating.
        val hasFeedback = !order.canRate && order.rating > 0
        // The partner block shows when the order names a partner and its type.
        val isPartnerLogo = order.orderPartner.name.isNotEmpty() && order.orderPartner.title.isNotEmpty()
        // Repeating needs both the order flag and a regular delivery, so subscription, certificate
        // and undefined deliveries never show repeat.
        val canRepeat = order.delivery.isRegularDelivery() && order.canRepeat
        // An order can be paid only while payment is allowed and not yet done. An already paid
        // order hides both pay buttons.
        val isPayable = order.payment.isCanBePaid && !order.payment.isPaid

        return state.copy(
            domainData = state.domainData.copy(
                price = order.price,
                isSubscription = order.isSubscription,
                deliveryCode = order.delivery.code,
                isNeedPassport = order.isNeedPassport,
                isNeedVerify = order.payment.isNeedVerify,
            ),
            id = order.id,
            receiver = order.recipient.fullName,
            recipientPhone = order.recipient.phone,
            deliveryPhone = order.delivery.phone,
            email = order.recipient.email,
            partnerCode = order.orderPartner.code.ifEmpty { order.partnerCode },
            partnerType = order.orderPartner.title,
            partnerName = order.orderPartner.name,
            deliveryMethod = order.delivery.title,
            address = order.delivery.address,
            deliveryTime = State.DeliveryTime(order.delivery.date, order.delivery.hours),
            orderStatus = order.ordersStatus,
            paymentMethod = order.payment.title,
            discount = order.sum.discount,
            isDiscountVisible = order.sum.discount != 0.0,
            weight = order.sum.weight,
            isWeightVisible = order.sum.weight > 0,
            goodsPriceWithoutDiscounts = order.sum.products,
            deliveryPurePrice = order.sum.delivery,
            isDeliveryPurePriceIsVisible = order.sum.delivery > 0,
            deliveryOverweightPrice = order.sum.deliveryOver,
            isDeliveryOverweightPriceIsVisible = order.sum.deliveryOver > 0,
            totalPrice = order.sum.sum,
            goodsAmount = order.basket.size.toString(),
            canRate = order.canRate,
            rating = order.rating,
            isRatedOrder = hasFeedback,
            cancelOrderButtonIsVisible = order.isMayBeCancelled,
            callButtonIsVisible = msg.callButtonIsVisible,
            payButtonIsVisible = isPayable,
            googlePayButtonIsVisible = isPayable && state.domainData.googlePayAvailable == State.GooglePayAvailable.AVAILABLE,
            editOrderIsVisible = order.canEdit,
            isOrderBlockedForEdit = msg.orderEditId != null,
            trackingButtonIsVisible = msg.isTrackingFeatureEnabled && order.trackingOrder,
            repeatOrderIsVisible = canRepeat,
            products = order.basket.toReplaceModels(),
            pickupStatus = order.pickupStatus,
            isPickupStatusButtonFeatureEnabled = msg.isPickupStatusButtonFeatureEnabled,
            isPartnerInfoVisible = isPartnerLogo,
            isProductsClickable = order.delivery.isRegularDelivery(),
            currentTime = order.currentTime,
            waitTime = order.waitTime,
            message = msg.order.message,
            certificateRecipient = order.certificateRecipient.takeIf { order.delivery.code == DeliveryCode.CERTIFICATE },
            postamatCode = order.delivery.postamatCode,
        )
    }

    private fun applyPickupPoint(state: State, msg: SpecificOrderStore.SpecificOrderResult.CartFetched): State = state.copy(
        domainData = state.domainData.copy(cartPartnerCode = msg.params?.partnerCode)
    )

    /**
     * Stores availability as the enum that applyOrder reads. It also recomputes the button from
     * the payButtonIsVisible already in state, which covers a result that arrives after
     * InfoUpdated.
     */
    private fun setGooglePayAvailable(state: State, result: SpecificOrderStore.SpecificOrderResult.GooglePayAvailableResult): State {
        val googlePayAvailable = if (result.isAvailable) State.GooglePayAvailable.AVAILABLE else State.GooglePayAvailable.UNAVAILABLE
        return state.copy(
            domainData = state.domainData.copy(googlePayAvailable = googlePayAvailable),
            googlePayButtonIsVisible = state.payButtonIsVisible && result.isAvailable
        )
    }

    /**
     * Copies the three flags straight from the message with no derivation.
     */
    private fun applyDeliveryInfo(state: State, result: SpecificOrderStore.SpecificOrderResult.ChangeProductsInfo) = state.copy(
        isOneGarreTro = result.isOneGarreTro,
        isOneProductUnavailable = result.isOneProductUnavailable,
        isOneProductAvailableWithoutReplacement = result.isOneProductAvailableWithoutReplacement,
    )

    /**
     * Only the timer fields change, so a tick never touches products or buttons.
     */
    private fun applyLoadResult(state: State, result: SpecificOrderStore.SpecificOrderResult.ChangeGarreTroTimer) = state.copy(
        timerValue = result.timerValue,
        remainTime = result.remainTime,
    )

    private fun applyGarreTro(state: State, result: SpecificOrderStore.SpecificOrderResult.ReplaceSelected): State {
        // Matches on the article of the product being replaced, and only the first match is
        // changed if articles repeat.
        val index = state.products.indexOfFirst { it.productToReplace.article == result.productArticle }

        // An unknown article leaves the state untouched, including confirmBtnEnabled.
        if (index == -1) return state

        val changedItem = state.products[index]
        val replacedChangedItem = if (result.replaceArticle != null) {
            // Works like a radio selection: only the replacement whose article equals
            // replaceArticle ends up checked. A replaceArticle with no match unchecks all. The
            // deleted flag is left as is.
            val newProductsForReplace = changedItem.productsForReplace.map { item -> item.copy(isChecked = item.article == result.replaceArticle) }
            changedItem.copy(productsForReplace = newProductsForReplace)
        } else {
            // A null replaceArticle toggles deletion and clears every checked replacement. For
            // example, isDeleted false with one checked becomes true with none checked, and a
            // second call brings it back to false.
            val newProductTo = changedItem.productToReplace.copy(isDeleted = !changedItem.productToReplace.isDeleted)
            val newProductsForReplace = changedItem.productsForReplace.map { item -> item.copy(isChecked = false) }
            changedItem.copy(productToReplace = newProductTo, productsForReplace = newProductsForReplace)
        }

        // Copies to a mutable list so the single item can be swapped at its index without mutating
        // the list held by the old state.
        val newProducts = state.products.toMutableList()
        newProducts[index] = replacedChangedItem

        // Confirm is allowed only when every unavailable product is either replaced or deleted
        val canEnabledConfirm = newProducts.none {
            // For example, an unavailable product with nothing checked and not deleted keeps
            // confirm disabled. Checking one of its replacements or deleting it lifts that block.
            !it.productToReplace.available && !it.productsForReplace.any { it.isChecked } && !it.productToReplace.isDeleted
        }

        return state.copy(
            products = newProducts,
            confirmBtnEnabled = canEnabledConfirm,
        )
    }

    private fun List<OrderProduct>.toReplaceModels() = map { it.toReplaceModel() }

    /**
     * An unavailable product with no replacements starts out deleted, so it never blocks confirm.
     * The replace flag is true whenever replacements exist.
     */
    private fun OrderProduct.toReplaceModel() = ProductReplaceModel(
        ProductToReplaceModel(
            article = this.article,
            name = this.name,
            amount = this.quantity,
            measure = this.measure,
            totalPrice = this.totalPrice,
            pictureUrl = this.pic,
            available = this.available,
            replace = this.replaces.isNotEmpty(),
            isDeleted = !this.available && this.replaces.isEmpty()
        ),
        this.replaces.map { it.toReplaceModel() }
    )

    /**
     * Every replacement starts unchecked, so a freshly built list has no selection until
     * ReplaceSelected arrives.
     */
    private fun ProductsForReplaceData.toReplaceModel() = ProductsForReplaceModel(
        article = this.article,
        name = this.name,
        amount = this.amount,
        measure = this.measure,
        totalPrice = this.totalPrice,
        pictureUrl = this.pictureUrl,
        isChecked = false
    )

    // Subscriptions, certificates and undefined deliveries are not regular deliveries
    private fun Delivery.isRegularDelivery(): Boolean =
        code !in arrayOf(DeliveryCode.SUBSCRIPTION, DeliveryCode.CERTIFICATE, DeliveryCode.UNDEFINED)
}
