/*
 * Wraps one VaProduct so it can travel in an Android Parcel. Writing hands the parcel straight to
 * the product, and reading rebuilds it through VaProduct's own CREATOR, so the parcel holds only
 * the product's data.
 */
package ru.caldefen.domain.feature.dialog.voiceassistant.product.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.voiceassistant.product.VaProduct

data class VoiceAssistantProductDialogArgs(
    val product: VaProduct
) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<VoiceAssistantProductDialogArgs> =
            object : Parcelable.Creator<VoiceAssistantProductDialogArgs> {
                override fun createFromParcel(parcel: Parcel): VoiceAssistantProductDialogArgs {
                    return VoiceAssistantProductDialogArgs(
                        product = VaProduct.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<VoiceAssistantProductDialogArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
    }
}
