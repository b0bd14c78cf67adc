/*
 * Holds a screen's entry state (extra action, order id, navigation target, optional reference) as
 * an Android Parcelable. writeToParcel turns each field into a string, with enums stored by
 * constant name, and the nested creator reads them back to rebuild an instance. equals, hashCode
 * and toString cover the same four fields, so a new field must be added to all of them and to both
 * parcel methods.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import app.banner6.NavigationTarget

/**
 * Screen payload carried as a Parcelable; the field order in writeToParcel must match the read
 * order in CaldeFenScreenPayloadCreator exactly.
 */
class CaldeFenScreenPayload(
    val extraAction: ExtraAction = ExtraAction.NONE,
    val orderId: String = "",
    val navigationLink: NavigationTarget = NavigationTarget.UNKNOWN,
    val reference: String? = null,
) : Parcelable {

    enum class ExtraAction {
        CART,
        PRODUCT,
        ORDER,
        BROWSER,
        NONE
    }

    /**
     * Enums are stored by name, so renaming a constant breaks reading a parcel written before the
     * rename; reference may be null, which writeString records and readString returns as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(extraAction.name)
            writeString(orderId)
            writeString(navigationLink.name)
            writeString(reference)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldeFenScreenPayload) return false

        if (extraAction != other.extraAction) return false
        if (orderId != other.orderId) return false
        if (navigationLink != other.navigationLink) return false
        if (reference != other.reference) return false

        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 chain, using 0 for a null reference. Enum
     * hashCode is identity-based, so the value can differ from one process to another and must not
     * be stored.
     */
    override fun hashCode(): Int {
        var result = extraAction.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + navigationLink.hashCode()
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CaldeFenScreenPayload(extraAction=$extraAction, orderId=$orderId, navigationLink=$navigationLink, reference=$reference)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaldeFenScreenPayload> = CaldeFenScreenPayloadCreator()
    }

    class CaldeFenScreenPayloadCreator : Parcelable.Creator<CaldeFenScreenPayload> {
        /**
         * valueOf throws IllegalArgumentException for a name that is not a constant, and !! throws
         * for a null string, so a parcel from a mismatched writer fails here instead of yielding a
         * partial payload.
         */
        override fun createFromParcel(parcel: Parcel): CaldeFenScreenPayload {
            return CaldeFenScreenPayload(
                ExtraAction.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                NavigationTarget.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CaldeFenScreenPayload?> {
            return arrayOfNulls(size)
        }
    }
}
