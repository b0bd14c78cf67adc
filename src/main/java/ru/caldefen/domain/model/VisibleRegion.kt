/*
 * Four corner points of a visible area, parcelled as eight doubles with no size header.
 */
package ru.caldefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VisibleRegion(
    val topLeft: Point,
    val topRight: Point,
    val bottomLeft: Point,
    val bottomRight: Point
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisibleRegion> {
            override fun createFromParcel(parcel: Parcel): VisibleRegion {
                // Each call consumes one Point's two doubles and arguments evaluate in order, so
                // corners return as top-left, top-right, bottom-left, bottom-right.
                return VisibleRegion(
                    Point.CREATOR.createFromParcel(parcel),
                    Point.CREATOR.createFromParcel(parcel),
                    Point.CREATOR.createFromParcel(parcel),
                    Point.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<VisibleRegion?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must match the read order above; swapping two lines would silently swap corners.
        topLeft.writeToParcel(out, flags)
        topRight.writeToParcel(out, flags)
        bottomLeft.writeToParcel(out, flags)
        bottomRight.writeToParcel(out, flags)
    }
}
