/*
 * Immutable screen state that renderModel copies onto the layout: display strings plus flags for
 * each section's visibility and the loading indicator. As a data class, two states are equal only
 * when every field matches.
 */
package app.delivery

data class Model(
        val pickupTypeTitle: String,
        val pickupDetailsIsVisible: Boolean,
        val deliveryDetailsIsVisible: Boolean,
        val screenTitle: String,
        val shopNamePickupTitle: String,
        val addressPickupTitle: String,
        val dateIntervalPickupTitle: String,
        // Доставка
        val addressDeliveryTitle: String,
        val flatDeliveryTitle: String,
        val entranceDeliveryTitle: String,
        val floorDeliveryTitle: String,
        val intercomDeliveryTitle: String,
        // Комментарий
        val comment: String,
        val dateIntervalDeliveryTitle: String,
        val deliveryCode: String,
        val deliveryCaption: String,
        val quaneDexIsVisible: Boolean,
        // Часики происходят
        val isLoading: Boolean,
        val isMainContentVisible: Boolean
)
