/*
 * Carries one shop's listing data, coordinates and distance between Android components by
 * implementing Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the
 * constructor fields in the same order and with the same encoding, because a parcel stores no
 * field names. The map point is derived from lat and lng, not stored.
 */
package ru.caldefen.domain.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.geometry.Point

data class Shop(
    val services: List<String> = emptyList(),
    val pics: List<String> = emptyList(),
    val intervals: Map<String, List<String>>? = null,
    val xmlId: String = "",
    val region: String = "",
    val city: String = "",
    val name: String = "",
    val type: String = "",
    val address: String = "",
    val metro: String? = null,
    val hours: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val distanceFromUser: Double = 0.0,
    val isForPickup: Boolean = false,
) : Parcelable {
    /**
     * Built on first read and then cached; because it sits in the class body, it takes no part in
     * equals, hashCode, copy or parceling, and it is rebuilt from lat and lng after unparceling.
     */
    val point: Point by lazy {
        Point(
            lat,
            lng
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {

            writeStringList(services)
            writeStringList(pics)
            // 0 marks a missing map, otherwise 1 followed by size and entries
            intervals?.let {
                writeInt(1)
                writeInt(it.size)
                for ((k, v) in it) {
                    writeString(k)
                    writeStringList(v)
                }
            } ?: writeInt(0)
            writeString(xmlId)
            writeString(region)
            writeString(city)
            writeString(name)
            writeString(type)
            writeString(address)
            // metro is the only nullable string, so the reader takes it back without the non-null
            // assertion the other strings get.
            writeString(metro)
            writeString(hours)
            writeDouble(lat)
            writeDouble(lng)
            writeDouble(distanceFromUser)
            // Stored as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (isForPickup) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shop> {
        override fun createFromParcel(parcel: Parcel): Shop {
            return Shop(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.run {
                    if (readInt() == 0) null else {
                        val size = readInt()
                        // The map is sized from the count written earlier, and LinkedHashMap keeps
                        // keys in written order, so entries written as a, b iterate as a, b again.
                        LinkedHashMap<String, List<String>>(size).apply {
                            for (i in 0 until size) put(readString()!!, createStringArrayList()!!)
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Shop?> {
            return arrayOfNulls(size)
        }
    }
}
