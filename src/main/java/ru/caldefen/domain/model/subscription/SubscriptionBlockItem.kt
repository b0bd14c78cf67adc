/*
 * Holds one promo block with its text, image, button label and PromoType action, and passes it
 * through a Parcel. The four values are written as strings in a fixed order, and createFromParcel
 * reads them back in that same order.
 */
package ru.caldefen.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable
import subscription2.PromoType

data class SubscriptionBlockItem(
    val text: String,
    val image: String,
    val buttonText: String,
    val action: PromoType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(buttonText)
        // The enum is stored as its constant name, so PromoType.valueOf throws on read if that
        // name is not a constant.
        parcel.writeString(action.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionBlockItem> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBlockItem {
            return SubscriptionBlockItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PromoType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SubscriptionBlockItem?> {
            return arrayOfNulls(size)
        }
    }
}
