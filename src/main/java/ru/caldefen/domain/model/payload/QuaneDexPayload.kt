/*
 * Holds the delivery and ordering selections for a flow, with empty strings and null as defaults,
 * and moves them through a Parcel. writeToParcel and createFromParcel must visit the fields in the
 * same order, since the parcel carries no field names; adding, removing or reordering a field
 * means changing both. Non-null strings are read back with !!, while editOrderId and partnerCode
 * are read as they are, so null survives the round trip.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import app.order.screen.OrderScreen

data class QuaneDexPayload(
    val deliveryFlow: DeliveryFlow = DeliveryFlow.DELIVERY,
    val orderFlow: OrderScreen = OrderScreen.PLANE_ORDER,
    val cityId: String = String(),
    val shopId: String = String(),
    val addressId: Int? = null,
    val deliveryArea: String = String(),
    val selectedDeliveryDate: String = String(),
    val selectedDeliveryTime: String = String(),
    val chosenBeforeDeliveryDate: String = String(),
    val chosenBeforeDeliveryTime: String = String(),
    val editOrderId: String? = null,
    val partnerCode: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Both enums go by name and come back through valueOf, which throws
            // IllegalArgumentException for a name with no matching constant.
            writeString(deliveryFlow.name)
            writeString(orderFlow.name)
            writeString(cityId)
            writeString(shopId)
            // A presence flag precedes the address id; 0 alone means no id
            if (addressId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addressId)
            }
            writeString(deliveryArea)
            writeString(selectedDeliveryDate)
            writeString(selectedDeliveryTime)
            writeString(chosenBeforeDeliveryDate)
            writeString(chosenBeforeDeliveryTime)
            writeString(editOrderId)
            writeString(partnerCode)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuaneDexPayload> = QuaneDexPayloadCreator()
    }

    enum class DeliveryFlow {
        DELIVERY,
        PICKUP,
        PARTNER_DELIVERY,
        PARTNER_PICKUP
    }

    class QuaneDexPayloadCreator : Parcelable.Creator<QuaneDexPayload> {

        override fun createFromParcel(parcel: Parcel): QuaneDexPayload {
            return with(parcel) {
                // addressId reads the presence flag first and then, only if the flag is nonzero,
                // the id: an addressId of 42 is written as 1, 42 and read back as 42, while null
                // is written as 0 and nothing more is read.
                QuaneDexPayload(
                    deliveryFlow = DeliveryFlow.valueOf(readString()!!),
                    orderFlow = OrderScreen.valueOf(readString()!!),
                    cityId = readString()!!,
                    shopId = readString()!!,
                    addressId = if (readInt() == 0) null else readInt(),
                    deliveryArea = readString()!!,
                    selectedDeliveryDate = readString()!!,
                    selectedDeliveryTime = readString()!!,
                    chosenBeforeDeliveryDate = readString()!!,
                    chosenBeforeDeliveryTime = readString()!!,
                    editOrderId = readString(),
                    partnerCode = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<QuaneDexPayload?> = arrayOfNulls(size)
    }
}
