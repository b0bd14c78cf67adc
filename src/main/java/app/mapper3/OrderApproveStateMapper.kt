/*
 * Builds the delivery-details model for the order-approval screen from the store state. It
 * compares the cart's raw delivery string with DeliveryCode server values to pick which of the
 * pickup and delivery sections, captions and date fields are filled. All texts are read from
 * string resources through the injected Context. Missing cart, address, shop or restaurant data
 * falls back to empty strings or to the not-specified texts.
 */
package app.mapper3

import android.content.Context
import app.delivery.Model as DeliveryDetailsModel
import app.di2.ResourceIds
import app.functions.Mapper
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.model.delivery.DeliveryCode

class OrderApproveStateMapper(private val context: Context) :
    Mapper<OrderApproveFragmentStore.State, DeliveryDetailsModel> {

    /**
     * Fast and regular delivery get different captions; pickup, null or any other code yields an
     * empty caption.
     */
    private fun getDeliveryCaption(delivery: String?): String {
        return when (delivery) {
            DeliveryCode.FAST_DELIVERY.serverValue -> context.getString(ResourceIds.fast_delivery_approve_caption)
            DeliveryCode.DELIVERY.serverValue -> context.getString(ResourceIds.order_approve_delivery_caption_title)
            else -> ""
        }
    }

    /**
     * True for both regular and fast delivery, so fast delivery also shows the delivery section.
     */
    private fun isDeliveryType(delivery: String?): Boolean = when (delivery) {
        DeliveryCode.DELIVERY.serverValue, DeliveryCode.FAST_DELIVERY.serverValue -> true
        else -> false
    }

    /**
     * Null gives an empty name; any other non-pickup code, including an unknown one, is named as
     * delivery.
     */
    private fun getDeliveryTypeName(delivery: String?): String = when {
        delivery == null -> ""
        delivery == DeliveryCode.PICKUP.serverValue -> context.getString(ResourceIds.pickup)
        else -> context.getString(ResourceIds.delivery)
    }

    private fun titleOrDefault(title: String): String =
        if (title.isEmpty()) context.getString(ResourceIds.title_not_specified) else title

    override fun invoke(state: OrderApproveFragmentStore.State): DeliveryDetailsModel = with(state) {
        // Partner means the partner code is neither null nor empty; this picks the screen title
        // and whether restaurant or shop data fills the pickup fields.
        val isPartnerCart = !cart?.partnerCode.isNullOrEmpty()
        // Trimming removes outer whitespace left by the format when the date or the interval is
        // missing.
        val deliveryDateAndTime =
            context.getString(ResourceIds.space_format, cart?.properties?.dateReceipt.orEmpty(), cart?.properties?.intervalDelivery.orEmpty()).trim()

        // Null when the cart or its code is missing, which hides both sections and makes
        // deliveryCode empty.
        val deliveryTypeValue = cart?.delivery

        // The date-interval text goes to the pickup field only for pickup and to the delivery
        // field only for regular delivery, so fast delivery fills neither; quaneDexIsVisible is
        // also true only for regular delivery. The state's own comment wins, and the cart comment
        // is used only when it is empty.
        DeliveryDetailsModel(
            screenTitle = context.getString(
                if (isPartnerCart) ResourceIds.order_approve_partner_title else ResourceIds.order_approve_market_title
            ),
            pickupDetailsIsVisible = deliveryTypeValue == DeliveryCode.PICKUP.serverValue,
            deliveryDetailsIsVisible = isDeliveryType(deliveryTypeValue),
            pickupTypeTitle = getDeliveryTypeName(deliveryTypeValue),
            shopNamePickupTitle = when {
                // The restaurant name is wrapped by the quoted format resource, while the shop
                // name is used as is.
                isPartnerCart -> context.getString(ResourceIds.quoted_format, restaurant?.name.orEmpty())
                else -> shop?.name.orEmpty()
            },
            addressPickupTitle = when {
                isPartnerCart -> restaurant?.address.orEmpty()
                else -> shop?.address.orEmpty()
            },
            dateIntervalPickupTitle = if (deliveryTypeValue == DeliveryCode.PICKUP.serverValue) deliveryDateAndTime else "",
            addressDeliveryTitle = titleOrDefault(address?.address.orEmpty()),
            flatDeliveryTitle = address?.flat.orEmpty().ifEmpty { context.getString(ResourceIds.title_not_specified_feminine) },
            entranceDeliveryTitle = titleOrDefault(address?.entrance.orEmpty()),
            floorDeliveryTitle = titleOrDefault(address?.floor.orEmpty()),
            intercomDeliveryTitle = titleOrDefault(address?.intercomCode.orEmpty()),
            comment = comment.ifEmpty { cart?.properties?.comments.orEmpty() },
            dateIntervalDeliveryTitle = if (deliveryTypeValue == DeliveryCode.DELIVERY.serverValue) deliveryDateAndTime else "",
            deliveryCode = deliveryTypeValue.orEmpty(),
            deliveryCaption = getDeliveryCaption(deliveryTypeValue),
            quaneDexIsVisible = deliveryTypeValue == DeliveryCode.DELIVERY.serverValue,
            isLoading = isLoading,
            isMainContentVisible = isMainContentVisible,
        )
    }
}
