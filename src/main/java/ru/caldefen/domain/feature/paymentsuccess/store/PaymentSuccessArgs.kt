/*
 * Sends the payment success screen's arguments through an Android Parcel using manual Parcelable
 * code. writeToParcel writes the flow as its enum name, then orderId, totalCost, the passport flag
 * as an int and the nullable promocode. ArgsCreator reads them back in that same order, so both
 * sides must change together.
 */
package ru.caldefen.domain.feature.paymentsuccess.store

import android.os.Parcel
import android.os.Parcelable

data class PaymentSuccessArgs(
    val flow: PaymentSuccessFlow = PaymentSuccessFlow.DEFAULT,
    val orderId: String,
    val totalCost: Double = 0.0,
    val isNeedPassport: Boolean = false,
    val promocodeName: String? = null,
) : Parcelable {

    enum class PaymentSuccessFlow : Parcelable {
        DEFAULT,
        GOOGLE_PAY,
        SCAN_GO,
        SCAN_GO_GOOGLE_PAY,
        SUBSCRIPTION,
        SUBSCRIPTION_GOOGLE_PAY,
        VOICE_ASSISTANT,
        GIFT_CARD;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The constant's name is written, not its ordinal, so reordering constants keeps old
            // parcels readable, but renaming one makes valueOf throw on read.
            out.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PaymentSuccessFlow> = FlowCreator()
        }

        class FlowCreator : Parcelable.Creator<PaymentSuccessFlow> {

            override fun createFromParcel(parcel: Parcel): PaymentSuccessFlow {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PaymentSuccessFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        flow.writeToParcel(out, flags)
        out.writeString(orderId)
        out.writeDouble(totalCost)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isNeedPassport) 1 else 0)
        out.writeString(promocodeName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSuccessArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<PaymentSuccessArgs> {

        override fun createFromParcel(parcel: Parcel): PaymentSuccessArgs {
            // Values are read in writeToParcel's order and passed positionally; a null orderId
            // throws here.
            return PaymentSuccessArgs(
                PaymentSuccessFlow.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentSuccessArgs?> {
            return arrayOfNulls(size)
        }
    }
}
