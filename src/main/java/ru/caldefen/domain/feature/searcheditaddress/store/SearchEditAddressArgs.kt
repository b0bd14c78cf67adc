/*
 * Carries an optional selected address and location between Android components by flattening both
 * into a Parcel and rebuilding them through CREATOR.
 */
package ru.caldefen.domain.feature.searcheditaddress.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.common.domain.model.location.LocationData

data class SearchEditAddressArgs(
    val selectedAddress: String? = null,
    val location: LocationData? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedAddress)
        // The location goes after the address, and createFromParcel reads them in this same order,
        // so changing one side alone would misread the data.
        out.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchEditAddressArgs> {
        override fun createFromParcel(source: Parcel): SearchEditAddressArgs {
            val selectedAddress = source.readString()
            // This class's class loader is passed so the nested LocationData can be rebuilt.
            val location = source.readParcelable<LocationData>(SearchEditAddressArgs::class.java.classLoader)
            return SearchEditAddressArgs(selectedAddress, location)
        }

        override fun newArray(size: Int): Array<SearchEditAddressArgs?> {
            return arrayOfNulls(size)
        }
    }
}
