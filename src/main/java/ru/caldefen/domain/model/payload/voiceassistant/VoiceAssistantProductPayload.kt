/*
 * Parcels its one product by delegation: writeToParcel lets VaProduct write itself with no extra
 * header, and CREATOR rebuilds it through VaProduct.CREATOR.
 */
package ru.caldefen.domain.model.payload.voiceassistant

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.voiceassistant.product.VaProduct

data class VoiceAssistantProductPayload(val product: VaProduct) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceAssistantProductPayload> {
        override fun createFromParcel(parcel: Parcel): VoiceAssistantProductPayload {
            // Reading starts at the parcel's current position with no marker, so both writing and
            // reading must go through VaProduct alone.
            return VoiceAssistantProductPayload(VaProduct.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VoiceAssistantProductPayload?> {
            return arrayOfNulls(size)
        }
    }
}
