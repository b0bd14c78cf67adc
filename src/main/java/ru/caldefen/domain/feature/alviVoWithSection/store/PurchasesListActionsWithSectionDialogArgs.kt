/*
 * Carries the single ProductStatus section a dialog is opened for, flattened into a Parcel as the
 * enum constant's name string and rebuilt with valueOf.
 */
package ru.caldefen.domain.feature.alviVoWithSection.store

import android.os.Parcel
import android.os.Parcelable
import app.sharedlist.ProductStatus

data class PurchasesListActionsWithSectionDialogArgs(val section: ProductStatus) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so createFromParcel must read exactly one string back, and
        // valueOf throws for a name that matches no constant.
        dest.writeString(section.name)
    }

    companion object CREATOR: Parcelable.Creator<PurchasesListActionsWithSectionDialogArgs> {
        override fun createFromParcel(source: Parcel): PurchasesListActionsWithSectionDialogArgs {
            return PurchasesListActionsWithSectionDialogArgs(
                ProductStatus.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PurchasesListActionsWithSectionDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
