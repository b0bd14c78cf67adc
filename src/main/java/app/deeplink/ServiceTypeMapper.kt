/*
 * Maps a service name to a ShopServiceType by comparing it with the localized label of
 * ORDER_AND_PICK_UP. Any other name, including null, maps to UNDEFINED.
 */
package app.deeplink

import android.content.Context
import ru.caldefen.presentation.model.shop.ShopServiceType

class ServiceTypeMapper(context: Context) {
    /**
     * Resolved once, on first comparison.
     */
    private val label by lazy { context.getString(ShopServiceType.ORDER_AND_PICK_UP.valueRes) }

    fun fromServiceName(serviceName: String?) =
            if (serviceName == label) ShopServiceType.ORDER_AND_PICK_UP
            else ShopServiceType.UNDEFINED


    fun isOrderAndPickUp(serviceType: ShopServiceType) = when(serviceType) {
            ShopServiceType.ORDER_AND_PICK_UP -> true
            ShopServiceType.UNDEFINED -> false
    }

}
