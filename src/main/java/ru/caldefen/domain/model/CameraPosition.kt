/*
 * Holds a camera state, a target point plus zoom, azimuth and tilt, and flattens it into a Parcel
 * and back.
 */
package ru.caldefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CameraPosition(
    val target: Point,
    val zoom: Float,
    val azimuth: Float,
    val tilt: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraPosition> {
            override fun createFromParcel(parcel: Parcel): CameraPosition {
                // Reads in exactly the order writeToParcel writes: the target's two doubles first,
                // then zoom, azimuth and tilt; any reordering silently mismatches values.
                return CameraPosition(
                    Point.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<CameraPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        target.writeToParcel(out, flags)
        out.writeFloat(zoom)
        out.writeFloat(azimuth)
        out.writeFloat(tilt)
    }
}
