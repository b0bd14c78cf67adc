package app.collect

import q.ppxfxbqfkf_2
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.State
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.OrderProduct
import ru.caldefen.domain.model.order.garretro.ProductReplaceModel
import ru.caldefen.domain.model.order.garretro.ProductToReplaceModel
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceData
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceModel

class SpecificOrderReducer : ppxfxbqfkf_2<SpecificOrderStore.State, SpecificOrderStore.SpecificOrderResult> {

    override fun SpecificOrderStore.State.iobyxmoadg(msg: SpecificOrderStore.SpecificOrderResult): SpecificOrderStore.State = when (msg) {
        is SpecificOrderStore.SpecificOrderResult.LoaderChanged -> copy(loaderVisible = msg.isVisible)
        is SpecificOrderStore.SpecificOrderResult.LoaderHidden -> copy(replaceId = "", timerValue = 0)
        is SpecificOrderStore.SpecificOrderResult.GooglePayAvailableResult -> setGooglePayAvailable(this, msg)
        is SpecificOrderStore.SpecificOrderResult.GooglePayActiveResult -> copy(googlePayButtonIsVisible = msg.isActive)
        is SpecificOrderStore.SpecificOrderResult.InfoUpdated -> applyOrder(this, msg)
        is SpecificOrderStore.SpecificOrderResult.CartFetched -> applyPickupPoint(this, msg)
        is SpecificOrderStore.SpecificOrderResult.PickupStatusChanged -> copy(pickupStatus = msg.status)
        is SpecificOrderStore.SpecificOrderResult.ChangeProductsInfo -> applyDeliveryInfo(this, msg)
        is SpecificOrderStore.SpecificOrderResult.ReplaceSelected -> applyGarreTro(this, msg)
        is SpecificOrderStore.SpecificOrderResult.ChangeGarreTroTimer -> applyLoadResult(this, msg)
    }

    private fun applyOrder(state: State, msg: SpecificOrderStore.SpecificOrderResult.InfoUpdated): State {
        val order = msg.order

        // Feedback exists once rating is no longer allowed and a positive rating was stored; a
        // rating of 0 counts as none.
        val hasFeedback = !order.isCanRate && order.rating > 0
        val isPartnerLogo = order.orderPartner.name.isNotEmpty() && order.orderPartner.logo.isNotEmpty()
        // A passport is needed for any delivery except subscription, unless the order shows a
        // partner with both a name and a logo.
        val isNeedPassport = order.delivery.code !in arrayOf(DeliveryCode.SUBSCRIPTION) && !isPartnerLogo
        val canRepeat = order.delivery.isRegularDelivery() && order.isCanRepeat

        return state.copy(
            domainData = state.domainData.copy(
                price = order.price,
                isSubscription = order.isSubscription,
                deliveryCode = order.delivery.code,
                isNeedPassport = order.isNeedPassport,
                paymentPartnerCode = order.payment.partnerCode,
            ),
            orderId = order.id,
            recipientName = order.recipient.name,
            recipientPhone = order.recipient.phone,
            deliveryPhone = order.delivery.phone,
            email = order.recipient.email,
            partnerId = order.orderPartner.id,
            partnerLogo = order.orderPartner.logo,
            partnerName = order.orderPartner.name,
            deliveryTitle = order.delivery.title,
            address = order.delivery.address,
            deliveryTime = State.DeliveryTime(order.delivery.timeFrom, order.delivery.timeTo),
            orderStatus = order.ordersStatus,
            paymentTitle = order.payment.title,
            sumTotal = order.sum.total,
            sumDiscount = order.sum.discount,
            sumHasDiscount = order.sum.discount != 0.0,
            sumHasBonus = order.sum.bonus > 0,
            sumHasPaid = order.sum.paid > 0,
            sumCost = order.sum.cost,
            sumBonus = order.sum.bonus,
            sumPaid = order.sum.paid,
            sumFee = order.sum.fee,
            basketCount = order.basket.size.toString(),
            canRate = order.isCanRate,
            rating = order.rating,
            isMayBeCancelled = order.isMayBeCancelled,
            isUpdated = msg.isUpdated,
            isPaid = order.payment.isPaid,
            isCanEdit = order.isCanEdit,
            hasTracking = order.trackingOrder.isNotEmpty(),
            canChangePayment = msg.isRefreshed && order.isCanChangePayment,
            canRepeat = canRepeat,
            products = order.basket.toReplaceModels(),
            pickupStatus = order.pickupStatus,
            isPriceNonZero = order.sum.total != 0.0,
            isNeedPassport = isNeedPassport,
            isPartnerLogo = isPartnerLogo,
            loaderVisible = false,
            isSaved = msg.isSaved,
            currentTime = order.currentTime,
            statusText = order.statusText,
            message = msg.order.message,
            certificateRecipient = order.certificateRecipient.takeIf { order.delivery.code == DeliveryCode.CERTIFICATE },
            hasFeedback = hasFeedback,
            deliveryMethod = order.delivery.method,
        )
    }

    private fun applyPickupPoint(state: State, msg: SpecificOrderStore.SpecificOrderResult.CartFetched): State = state.copy(
        domainData = state.domainData.copy(cartPartnerCode = msg.params?.partnerCode)
    )

    private fun setGooglePayAvailable(state: State, result: SpecificOrderStore.SpecificOrderResult.GooglePayAvailableResult): State {
        // Only the two-way result is stored; any third value in GooglePayAvailable is never set by
        // this reducer.
        val googlePayAvailable = if (result.isAvailable) State.GooglePayAvailable.AVAILABLE else State.GooglePayAvailable.UNAVAILABLE
        return state.copy(
            domainData = state.domainData.copy(googlePayAvailable = googlePayAvailable),
            payButtonIsVisible = state.payButtonIsVisible && result.isAvailable
        )
    }

    private fun applyDeliveryInfo(state: State, result: SpecificOrderStore.SpecificOrderResult.ChangeProductsInfo) = state.copy(
        productsChanged = result.productsChanged,
        discount = result.discount,
        deliveryPrice = result.deliveryPrice,
    )

    private fun applyLoadResult(state: State, result: SpecificOrderStore.SpecificOrderResult.ChangeGarreTroTimer) = state.copy(
        replaceId = result.replaceId,
        timerValue = result.timerValue,
    )

    private fun applyGarreTro(state: State, result: SpecificOrderStore.SpecificOrderResult.ReplaceSelected): State {
        val index = state.products.indexOfFirst { it.productToReplace.article == result.productArticle }

        // An article not in the list returns the state unchanged, including confirmBtnEnabled.
        // Only the first product with a matching article is updated.
        if (index == -1) return state

        val changedItem = state.products[index]
        val replacedChangedItem = if (result.replaceArticle != null) {
            // Picking a replacement checks exactly one entry and unchecks the rest; a
            // replaceArticle matching no entry leaves all unchecked. The deletion flag is left as
            // it is.
            val newProductsForReplace = changedItem.productsForReplace.map { item -> item.copy(checked = item.article == result.replaceArticle) }
            changedItem.copy(productsForReplace = newProductsForReplace)
        } else {
            // A null replaceArticle toggles deletion, so a second call restores the product;
            // either way every replacement is unchecked, so a line is never both deleted and
            // replaced.
            val newProductTo = changedItem.productToReplace.copy(isDeleted = !changedItem.productToReplace.isDeleted)
            val newProductsForReplace = changedItem.productsForReplace.map { item -> item.copy(checked = false) }
            changedItem.copy(productToReplace = newProductTo, productsForReplace = newProductsForReplace)
        }

        val newProducts = state.products.toMutableList()
        newProducts[index] = replacedChangedItem

        // Confirm is allowed only when every unavailable product is either replaced or deleted
        val canEnabledConfirm = newProducts.none {
            // Blocks confirm for a line that is unavailable, has no checked replacement and is not
            // deleted; an available product never blocks, even with nothing checked.
            !it.productToReplace.isAvailable && !it.productsForReplace.any { it.checked } && !it.productToReplace.isDeleted
        }

        return state.copy(
            products = newProducts,
            confirmBtnEnabled = canEnabledConfirm,
        )
    }

    private fun List<OrderProduct>.toReplaceModels() = map { it.toReplaceModel() }

    private fun OrderProduct.toReplaceModel() = ProductReplaceModel(
        ProductToReplaceModel(
            article = this.article,
            name = this.name,
            quantity = this.quantity,
            measure = this.measure,
            totalPrice = this.totalPrice,
            pic = this.pic,
            isAvailable = this.available,
            isReplaceAvailable = this.replaces.isNotEmpty(),
            isDeleted = !this.available && this.replaces.isEmpty()
        ),
        this.replaces.map { it.toReplaceModel() }
    )

    private fun ProductsForReplaceData.toReplaceModel() = ProductsForReplaceModel(
        article = this.article,
        name = this.name,
        amount = this.amount,
        measure = this.measure,
        totalPrice = this.totalPrice,
        pictureUrl = this.pictureUrl,
        checked = false
    )

    // Subscriptions, certificates and undefined deliveries are not regular deliveries
    private fun Delivery.isRegularDelivery(): Boolean =
        code !in arrayOf(DeliveryCode.SUBSCRIPTION, DeliveryCode.CERTIFICATE, DeliveryCode.UNDEFINED)
}
