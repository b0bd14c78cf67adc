/*
 * Declares the contract of the shipment-method store: Actions go in, State comes out, and Effects
 * carry one-off events such as navigation, dialogs, errors and messages. State keeps five
 * visibility flags for the shipping options plus a loading flag. Update repeats these as two
 * variants: one for the loader and one for the options together.
 */
package ru.caldefen.domain.feature.shipmentmethod.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import navigation.EntryPoint
import app.order.screen.OrderScreen
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.model.payload.QuaneDexPayload

interface ShipmentMethodStore : Store<ShipmentMethodStore.Action, ShipmentMethodStore.State, ShipmentMethodStore.Effect> {

    /**
     * Update is not one of the Store type parameters; InfoUpdated replaces all five option flags
     * at once, so any flag left out reads as false.
     */
    sealed class Update {
        data class Loader(val isVisible: Boolean) : Update()

        data class InfoUpdated(
            val pickupIsVisible: Boolean = false,
            val deliveryIsVisible: Boolean = false,
            val fastDeliveryIsVisible: Boolean = false,
            val partnerPickupIsVisible: Boolean = false,
            val partnerDeliveryIsVisible: Boolean = false
        ) : Update()
    }

    sealed class Action {
        object Continue : Action()
        object Back : Action()
        object Submit : Action()
        object Reset : Action()
        object Retry : Action()
        object Close : Action()
        object Refresh : Action()
    }

    sealed class Empty {
        object Initial : Empty()
    }

    /**
     * Parcelize lets State be written into a Bundle and restored; by default every option is
     * hidden and nothing is loading.
     */
    @Parcelize
    data class State(
        val pickupIsVisible: Boolean = false,
        val deliveryIsVisible: Boolean = false,
        val fastDeliveryIsVisible: Boolean = false,
        val partnerPickupIsVisible: Boolean = false,
        val partnerDeliveryIsVisible: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable

    /**
     * Only NavigateBack and Dismiss carry no data; ProcessError keeps the raw Throwable for the
     * receiver to handle.
     */
    sealed class Effect {
        object NavigateBack : Effect()
        data class NavigateToShopSelectScreen(val cityId: String?) : Effect()
        data class ShowFastDeliveryDialog(val payload: FastDeliveryDialogArgs) : Effect()
        data class ProcessError(val error: Throwable) : Effect()
        object Dismiss: Effect()
        data class ShowMessage(val message: String) : Effect()
        data class NavigateToEditAddressScreen(
            val flow: EntryPoint = EntryPoint.EDIT,
            val cityId: String? = null,
            val partnerCode: String? = null
        ) : Effect()
        /**
         * cityId here is non-null, unlike in the other navigation effects; the defaults open the
         * partner pickup flow within the partner order screen.
         */
        data class NavigateToPartnerDeliveryScreen(
            val partnerCode: String? = null,
            val deliveryFlow: QuaneDexPayload.DeliveryFlow = QuaneDexPayload.DeliveryFlow.PARTNER_PICKUP,
            val orderFlow: OrderScreen = OrderScreen.PARTNER_ORDER,
            val cityId: String = "",
        ) : Effect()
        /**
         * Matches NavigateToEditAddressScreen, including the EntryPoint.EDIT default, and adds
         * isPartnerPickupAvailable, which is false unless set.
         */
        data class NavigateToAddressScreen(
            val flow: EntryPoint = EntryPoint.EDIT,
            val cityId: String? = null,
            val partnerCode: String? = null,
            val isPartnerPickupAvailable: Boolean = false
        ) : Effect()
    }
}
