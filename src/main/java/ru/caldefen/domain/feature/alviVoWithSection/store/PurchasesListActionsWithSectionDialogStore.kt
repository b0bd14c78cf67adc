/*
 * Declares the store contract for the section-actions dialog, typed by its own Action, State and
 * Command classes. State holds the chosen ProductStatus section. Dismiss and Back are the two
 * actions. Each command names the section whose products are to be moved or deleted before the
 * dialog closes. State parcels the section as its name string, the same layout as the dialog
 * arguments.
 */
package ru.caldefen.domain.feature.alviVoWithSection.store

import android.os.Parcel
import android.os.Parcelable
import app.sharedlist.ProductStatus
import store2.Store

interface PurchasesListActionsWithSectionDialogStore :
    Store<PurchasesListActionsWithSectionDialogStore.Action, PurchasesListActionsWithSectionDialogStore.State, PurchasesListActionsWithSectionDialogStore.Command> {

    data class State(val section: ProductStatus): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(section.name)
        }

        companion object CREATOR: Parcelable.Creator<State> {
            /**
             * Reads the one string writeToParcel wrote; ProductStatus.valueOf throws
             * IllegalArgumentException when no constant has that name.
             */
            override fun createFromParcel(source: Parcel): State {
                return State(
                    ProductStatus.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
    sealed class Label
    sealed class Command {
        data class MoveProductsAndCloseDialog(val section: ProductStatus): Command()
        data class DeleteProductsAndCloseDialog(val section: ProductStatus): Command()
    }
    sealed class Action {
        object Dismiss : Action()
        object Back : Action()
    }
    object Message
}
