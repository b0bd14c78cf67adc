/*
 * Defines a sealed, Parcelable family of warnings that each carry a message and a code. Each
 * subclass writes its own parcel layout, and its companion CREATOR reads that layout back.
 * WithCodeAndMessage, DailyLimit and Interval write two strings, message then code, and read them
 * in the same order. Empty writes a single int marker and always reads back as the shared EMPTY
 * instance, whose message and code are empty strings.
 */
package ru.caldefen.domain.model.common

import android.os.Parcel
import android.os.Parcelable

sealed class Warning private constructor(
    open val message: String,
    @Suppress("unused")
    private val code: String
) : Parcelable {

    /**
     * A plain class whose hand-written equals, hashCode and toString cover message and code, the
     * same fields a data class would use.
     */
    class WithCodeAndMessage(
        override val message: String,
        val code: String
    ) : Warning(message, code) {

        override fun describeContents() = 0
        /**
         * The order here must match the reads in createFromParcel, because swapping the two writes
         * would swap message and code on the way back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            out.writeString(code)
        }

        override fun toString() = "WithCodeAndMessage(message=$message, code=$code)"
        /**
         * Both fields are hashed, matching equals. For example, result starts as
         * message.hashCode(), then becomes 31 times that plus code.hashCode().
         */
        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + code.hashCode()
            return result
        }

        /**
         * Only another WithCodeAndMessage can be equal. A DailyLimit with the same message and
         * code compares false.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is WithCodeAndMessage -> false
            message != other.message -> false
            code != other.code -> false
            else -> true
        }

        companion object CREATOR : Parcelable.Creator<WithCodeAndMessage> {
            /**
             * The !! throws if a slot holds a null string. writeToParcel only writes the non-null
             * properties.
             */
            override fun createFromParcel(parcel: Parcel) = WithCodeAndMessage(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<WithCodeAndMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The private constructor leaves EMPTY as the only instance, so equality falls back to
     * identity.
     */
    class Empty private constructor() : Warning("", "") {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Маркер единственного экземпляра без полей
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Empty> {
            @JvmField
            val EMPTY = Empty()

            /**
             * The marker int is read and discarded so that the parcel position moves past what
             * writeToParcel wrote. The singleton is returned instead of a new object.
             */
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                return EMPTY
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The generated equals and hashCode use message and code. DailyLimit and Interval hold the
     * same data and differ only by type.
     */
    data class DailyLimit(
        override val message: String,
        val code: String,
    ) : Warning(message, code) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            out.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<DailyLimit> {
            /**
             * Reads message then code, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = DailyLimit(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<DailyLimit?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Interval(
        override val message: String,
        val code: String,
    ) : Warning(message, code) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            out.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<Interval> {
            override fun createFromParcel(parcel: Parcel) = Interval(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Interval?> {
                return arrayOfNulls(size)
            }
        }
    }
}
