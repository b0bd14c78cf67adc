/*
 * Wraps a DeepLink, DeepLink.None by default, so it can travel in a Parcel, writing it as a nested
 * Parcelable.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.presentation.navigation.DeepLink

data class CaldeFenDeepLinkPayload(val deepLink: DeepLink = DeepLink.None) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(deepLink, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CaldeFenDeepLinkPayload> = CaldeFenDeepLinkPayloadCreator()
    }

    class CaldeFenDeepLinkPayloadCreator : Parcelable.Creator<CaldeFenDeepLinkPayload> {

        override fun createFromParcel(parcel: Parcel): CaldeFenDeepLinkPayload {
            // The class loader of this class is used to locate the DeepLink creator; the !! throws
            // if the parcel held null at this position.
            return CaldeFenDeepLinkPayload(deepLink = parcel.readParcelable<DeepLink>(CaldeFenDeepLinkPayload::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<CaldeFenDeepLinkPayload?> = arrayOfNulls(size)
    }
}
