/*
 * Carries a voice assistant search result (an id, a type string and a list of search items) across
 * a Parcel. writeToParcel and CREATOR must agree on field order: id, type, item count, then each
 * item in turn.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable
import app.reply2.SearchReply

data class AssistantSearchResultMessage(
    override val id: String,
    val type: String,
    val items: List<SearchReply.SearchItem>
) : VoiceAssistantInputMessage {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // The count is written before the items so createFromParcel knows how many to read back.
        // An empty list writes 0 and reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantSearchResultMessage> =
            object : Parcelable.Creator<AssistantSearchResultMessage> {
                override fun createFromParcel(parcel: Parcel): AssistantSearchResultMessage {
                    // Both strings are asserted non-null, so a parcel holding null at either
                    // position throws instead of building a message.
                    return AssistantSearchResultMessage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        mutableListOf<SearchReply.SearchItem>().apply {
                            repeat(parcel.readInt()) {
                                add(SearchReply.SearchItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<AssistantSearchResultMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
