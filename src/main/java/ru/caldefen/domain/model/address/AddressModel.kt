/*
 * Holds one delivery address with its flat details, default flag and coordinates, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and Creator reads them back in that same order, so both must change together.
 */
package ru.caldefen.domain.model.address

import android.os.Parcel
import android.os.Parcelable

data class AddressModel(
    val id: Int = 0,
    val address: String = "",
    val name: String = "",
    val isPrivateHouse: Boolean = false,
    val flat: String = "",
    val entrance: String = "",
    val floor: String = "",
    val intercomCode: String = "",
    val addParamsDelivery: List<String> = listOf(),
    val isDefault: Boolean = false,
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(address)
        writeString(name)
        // Booleans go out as 1 or 0; createFromParcel treats any nonzero int as true.
        writeInt(if (isPrivateHouse) 1 else 0)
        writeString(flat)
        writeString(entrance)
        writeString(floor)
        writeString(intercomCode)
        writeStringList(addParamsDelivery)
        writeInt(if (isDefault) 1 else 0)
        writeDouble(lat)
        writeDouble(lng)
    }

    class Creator : Parcelable.Creator<AddressModel> {
        /**
         * Reads in exactly writeToParcel's order; each !! throws if a string or list comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AddressModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressModel> = Creator()
    }
}
