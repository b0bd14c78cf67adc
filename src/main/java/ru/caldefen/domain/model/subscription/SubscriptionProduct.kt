/*
 * Names a subscription product by url and name and carries both through a Parcel as two strings
 * that createFromParcel reads in write order.
 */
package ru.caldefen.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionProduct(
    val url: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionProduct> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProduct {
            // A null string in the parcel makes the !! throw instead of building a product.
            return SubscriptionProduct(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscriptionProduct?> {
            return arrayOfNulls(size)
        }
    }
}
