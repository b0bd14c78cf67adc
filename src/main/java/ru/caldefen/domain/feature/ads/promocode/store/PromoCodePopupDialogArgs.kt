/*
 * Holds the texts, promo code and deep-link flag for a promo-code popup so they can pass through
 * an Android Parcel. writeToParcel writes the fields in declaration order, and the creator
 * rebuilds an instance by reading them back in that same order, so the two lists must change
 * together.
 */
package ru.caldefen.domain.feature.ads.promocode.store

import android.os.Parcel
import android.os.Parcelable

data class PromoCodePopupDialogArgs(
    val isDeepLink:  Boolean = false,
    val popupId: String = "",
    val groupCode: String = "",
    val title: String = "",
    val subtitle: String = "",
    val subtitleText: String = "",
    val text: String = "",
    val promoCode: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodePopupDialogArgs> = PromoCodePopupDialogArgsCreator()
    }

    class PromoCodePopupDialogArgsCreator : Parcelable.Creator<PromoCodePopupDialogArgs> {
        override fun createFromParcel(parcel: Parcel): PromoCodePopupDialogArgs = PromoCodePopupDialogArgs(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<PromoCodePopupDialogArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isDeepLink) 1 else 0)
        dest.writeString(popupId)
        dest.writeString(groupCode)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(subtitleText)
        dest.writeString(text)
        dest.writeString(promoCode)
    }
}
