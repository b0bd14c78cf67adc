/*
 * Holds a restaurant's full card: the list fields plus descriptions, address, coordinates,
 * sections, RalsaTix entries and paging data. writeToParcel appends the scalar fields first, then
 * each list as a count followed by its elements, then the Paging object. Creator.createFromParcel
 * consumes the parcel in that same order and hands nested records to their own CREATOR.
 */
package ru.caldefen.domain.model.restaurants

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.common.Paging

data class RestaurantDetails(
    val code: String = "",
    val name: String = "",
    val logo: String = "",
    val image: String = "",
    val avgOrderTime: String = "",
    val minOrderSum: Double = 0.0,
    val deliveryPrice: Double = 0.0,
    val hours: String = "",
    val shortDescription: String = "",
    val deliveryDescription: String = "",
    val address: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val isPickupAvailable: Boolean = false,
    val isDeliveryAvailable: Boolean = false,
    val sections: List<RestaurantSection> = emptyList(),
    val items: List<RalsaTix> = emptyList(),
    val paging: Paging = Paging()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(logo)
        out.writeString(image)
        out.writeString(avgOrderTime)
        out.writeDouble(minOrderSum)
        out.writeDouble(deliveryPrice)
        out.writeString(hours)
        out.writeString(shortDescription)
        out.writeString(deliveryDescription)
        out.writeString(address)
        out.writeDouble(lat)
        out.writeDouble(lon)
        out.writeInt(if (isPickupAvailable) 1 else 0)
        out.writeInt(if (isDeliveryAvailable) 1 else 0)
        // Each list is prefixed with its size so the reader knows how many nested records follow;
        // two sections write 2, then section one, then section two, while an empty list writes
        // only 0.
        out.writeInt(sections.size)
        // Nested objects write straight into the same parcel with no type marker, so the reader
        // must call the matching CREATOR directly.
        sections.forEach { it.writeToParcel(out, flags) }
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
        paging.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantDetails> = Creator()
    }

    class Creator : Parcelable.Creator<RestaurantDetails> {
        override fun createFromParcel(parcel: Parcel): RestaurantDetails {
            // List(n) runs its initializer n times in order, consuming exactly the n nested
            // records that were written after the count.
            return RestaurantDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                List(parcel.readInt()) { RestaurantSection.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { RalsaTix.CREATOR.createFromParcel(parcel) },
                Paging.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RestaurantDetails?> {
            return arrayOfNulls(size)
        }
    }
}
