/*
 * Carries the outcome of a finished session (an optional payload, a success flag, an error code
 * and a message) through an Android Parcel, written by hand. The secondary constructor and
 * writeToParcel must handle the same fields in the same order: payload, flag, error, message.
 */
package ru.caldefen.domain.model.zalmelia.finish

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.model.common.ScanResultCode
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs

data class ZalmeLiaFinishSessionModel(
    val payload: BrireRenArgs? = null,
    val isSuccessful: Boolean = payload != null,
    private val error: ScanResultCode? = null,
    val errorMessage: String? = null
) : Parcelable {

    // Nullable values are preceded by an int marker: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BrireRenArgs>().createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ScanResultCode.valueOf(parcel.readString()!!) else null,
        parcel.readString()
    )

    /**
     * The success flag is written as its own value and not worked out again from the payload. A
     * model built with a payload but isSuccessful = false therefore still reads back as false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSuccessful) 1 else 0)
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The error is stored by its enum name, so on the reading side valueOf throws
            // IllegalArgumentException if that name no longer matches a constant.
            parcel.writeString(error.name)
        }
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalmeLiaFinishSessionModel> {
        override fun createFromParcel(parcel: Parcel): ZalmeLiaFinishSessionModel {
            return ZalmeLiaFinishSessionModel(parcel)
        }

        override fun newArray(size: Int): Array<ZalmeLiaFinishSessionModel?> {
            return arrayOfNulls(size)
        }
    }
}
