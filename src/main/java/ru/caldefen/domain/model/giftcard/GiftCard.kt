/*
 * Lets a gift card's article, image and price travel between Android components as a Parcel.
 * writeToParcel writes them in a fixed order, and CREATOR rebuilds the card by reading them back
 * in that same order.
 */
package ru.caldefen.domain.model.giftcard

import android.os.Parcel
import android.os.Parcelable

data class GiftCard(
    val article : String,
    val image : String,
    val price : Float
) : Parcelable {

    /**
     * Must read fields in writeToParcel's order; a null string here fails at the !!.
     */
    private constructor(parcel: Parcel) : this(
        article = parcel.readString()!!,
        image = parcel.readString()!!,
        price = parcel.readFloat()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(article)
        parcel.writeString(image)
        parcel.writeFloat(price)
    }

    companion object CREATOR : Parcelable.Creator<GiftCard> {

        override fun createFromParcel(parcel: Parcel): GiftCard {
            return GiftCard(parcel)
        }

        override fun newArray(size: Int): Array<GiftCard?> {
            return arrayOfNulls(size)
        }
    }

}
