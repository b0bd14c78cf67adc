/*
 * Models a voice assistant input that offers a list of numbered variants, and parcels it together
 * with each nested Variant. The outer message writes id, type, the variant count and then each
 * variant, and ChooseVariantCreator reads the count first and rebuilds that many variants through
 * Variant.CREATOR.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable

data class AssistantChooseVariant(
        override val id: String,
        val type: String,
        val variants: List<Variant>
) : VoiceAssistantInputMessage, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // The count must come before the items so the reader knows how many variants to rebuild;
        // for two variants the parcel holds 2 followed by two position and text pairs.
        out.writeInt(variants.size)
        variants.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    data class Variant(
            val position: Int,
            val text: String?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(position)
            out.writeString(text)
        }

        override fun describeContents() = 0

        class VariantCreator : Parcelable.Creator<Variant> {
            override fun createFromParcel(parcel: Parcel) = with (parcel) {
                // The text may be null, so it is read without a non-null assertion, unlike the id
                // and type of the outer message.
                Variant(position = readInt(), text = readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<Variant>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Variant> = VariantCreator()
        }
    }

    class ChooseVariantCreator : Parcelable.Creator<AssistantChooseVariant> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            AssistantChooseVariant(id = readString()!!, type = readString()!!,
                    variants = List(readInt()) { Variant.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistantChooseVariant>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantChooseVariant> = ChooseVariantCreator()
    }
}
