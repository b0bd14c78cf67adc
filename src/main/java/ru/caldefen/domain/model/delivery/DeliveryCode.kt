/*
 * Maps delivery kinds to the strings the server sends, and parcels each constant by its Kotlin
 * name, not by its server value.
 */
package ru.caldefen.domain.model.delivery

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryCode(val serverValue: String) : Parcelable {
    DELIVERY("delivery"),
    FAST_DELIVERY("fast_delivery"),
    PICKUP("pickup"),
    SUBSCRIPTION("subscription"),
    ZALMELIA("zalmelia"),
    CERTIFICATE("certificate"),
    UNDEFINED("undefined");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryCode> = object : Parcelable.Creator<DeliveryCode> {
            override fun createFromParcel(parcel: Parcel): DeliveryCode {
                // valueOf expects a constant name, so "FAST_DELIVERY" works while "fast_delivery"
                // throws IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeliveryCode?> = arrayOfNulls(size)
        }

        //Возвращает код доставки по серверному значению, для неизвестных значений UNDEFINED
        fun fromServerValue(value: String): DeliveryCode = values().firstOrNull {
            // Matching is exact and case-sensitive, so "pickup" gives PICKUP while "Pickup" falls
            // back to UNDEFINED.
            it.serverValue == value
        } ?: UNDEFINED
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
