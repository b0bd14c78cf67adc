/*
 * Carries an order id and a flag for starting an order edit through a Parcel, written and read in
 * the same order: the string first, then the int.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

data class EditOrderPayload(val orderId: String, val isStartEditOrder: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        // Stored as 1 or 0; the creator treats any nonzero value as true.
        out.writeInt(if (isStartEditOrder) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EditOrderPayload> = EditOrderPayloadCreator()
    }

    class EditOrderPayloadCreator : Parcelable.Creator<EditOrderPayload> {

        override fun createFromParcel(parcel: Parcel): EditOrderPayload {
            // orderId is read with !!, so a null string at this position throws.
            return EditOrderPayload(
                orderId = parcel.readString()!!,
                isStartEditOrder = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EditOrderPayload?> = arrayOfNulls(size)
    }
}
