/*
 * Wraps one ThemeMode, SYSTEM_MODE by default, so it can travel in a Parcel as the name of its
 * enum constant.
 */
package ru.caldefen.domain.feature.themeswitch.store

import android.os.Parcel
import android.os.Parcelable
import app.themeswitch.ThemeMode

data class ThemeSwitchDialogArgs(
    private val mode: ThemeMode = ThemeMode.SYSTEM_MODE
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ThemeSwitchDialogArgs> {
        override fun createFromParcel(parcel: Parcel): ThemeSwitchDialogArgs {
            // Reads back the name that writeToParcel wrote. A null string fails the !! check, and
            // an unknown name makes valueOf throw.
            return ThemeSwitchDialogArgs(ThemeMode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ThemeSwitchDialogArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mode.name)
    }

    override fun describeContents(): Int = 0
}
