/*
 * Holds a city's region, names, delivery and pickup options, default shop, coordinates, pickup
 * shops and fast-delivery window, and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel walk the fourteen fields in one fixed order, with
 * Coordinates and each PickupShop writing and reading themselves inline at their position, so both
 * methods must change together.
 */
package ru.caldefen.domain.model.city

import android.os.Parcel
import android.os.Parcelable

data class CityDetails(
    val id: String = "",
    val region: String = "",
    val name: String = "",
    val fullName: String = "",
    val isDelivery: Boolean = false,
    val isPickup: Boolean = false,
    val isFastDelivery: Boolean = false,
    val defaultShopId: String = "",
    val coordinates: Coordinates = Coordinates(),
    val pickupShops: List<PickupShop> = emptyList(),
    val isNowFastDeliveryAvailable: Boolean = false,
    val fastDeliveryFrom: String = "",
    val fastDeliveryTo: String = "",
    val isMarketplaceAvailable: Boolean = false,
): Parcelable {

    /**
     * False when id is blank or whitespace-only, or when coordinates report isZero; the default
     * instance, with its empty id, is therefore never valid.
     */
    val isValid: Boolean
        get() = !(id.isBlank() || coordinates.isZero)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(region)
        parcel.writeString(name)
        parcel.writeString(fullName)
        // Booleans are stored as 1 or 0 ints, and the reader maps any nonzero value back to true.
        parcel.writeInt(if (isDelivery) 1 else 0)
        parcel.writeInt(if (isPickup) 1 else 0)
        parcel.writeInt(if (isFastDelivery) 1 else 0)
        parcel.writeString(defaultShopId)
        coordinates.writeToParcel(parcel, flags)
        // Pickup shops are written as a count followed by each shop
        parcel.writeInt(pickupShops.size)
        for (shop in pickupShops) {
            shop.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isNowFastDeliveryAvailable) 1 else 0)
        parcel.writeString(fastDeliveryFrom)
        parcel.writeString(fastDeliveryTo)
        parcel.writeInt(if (isMarketplaceAvailable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CityDetails> {
        /**
         * Reads in exactly the write order, using !! on every string because all of them are
         * non-null when written; List(n) consumes the count first, so a count of 2 reads two
         * PickupShop records before isNowFastDeliveryAvailable.
         */
        override fun createFromParcel(parcel: Parcel): CityDetails = CityDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            Coordinates.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { PickupShop.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<CityDetails?> = arrayOfNulls(size)
    }
}
