/*
 * A list row for an expandable question tied to a PaymentAction value, parcelled as the enum's
 * name plus an expanded flag.
 */
package ru.caldefen.domain.model.savedcards

import android.os.Parcel
import android.os.Parcelable
import payment.PaymentAction

data class QuestionItem(val questionType: PaymentAction, val isExpanded: Boolean = false): SavedCardListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is stored by name, so reading back depends on that name still existing in
        // PaymentAction, and valueOf throws IllegalArgumentException otherwise.
        parcel.writeString(questionType.name)
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<QuestionItem> {
        override fun createFromParcel(parcel: Parcel): QuestionItem {
            return QuestionItem(questionType = PaymentAction.valueOf(parcel.readString()!!),
                                isExpanded = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<QuestionItem?> {
            return arrayOfNulls(size)
        }
    }
}
