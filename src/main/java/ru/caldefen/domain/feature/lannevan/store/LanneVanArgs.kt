/*
 * Carries a single page type through a Parcel as its enum constant name, read back with valueOf; a
 * missing string fails the !! check and an unrecognised name makes valueOf throw. Without
 * arguments it selects CHAT_SUPPORT.
 */
package ru.caldefen.domain.feature.lannevan.store

import android.os.Parcel
import android.os.Parcelable

data class LanneVanArgs(
    val pageType: LanneVanStore.State.PageType = LanneVanStore.State.PageType.CHAT_SUPPORT
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LanneVanArgs> {
        override fun createFromParcel(parcel: Parcel): LanneVanArgs {
            return LanneVanArgs(LanneVanStore.State.PageType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<LanneVanArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageType.name)
    }
}
