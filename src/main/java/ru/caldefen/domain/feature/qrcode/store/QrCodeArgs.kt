/*
 * Packs the data of a QR code screen, including an optional nested QrCodeButton, into a Parcel and
 * rebuilds it with hand-written Parcelable code. writeToParcel and createFromParcel must handle
 * fields in exactly the same order. Each nullable field is preceded by an int flag, 0 for null and
 * 1 for present, and the enum measure is sent as its constant name.
 */
package ru.caldefen.domain.feature.qrcode.store

import android.os.Parcel
import android.os.Parcelable
import app.product.state.MeasureType

data class QrCodeArgs(
    val title: String,
    val desc: String,
    val button: QrCodeButton?,
    val qrCode: String,
    val productTitle: String,
    val image: String,
    val productPrice: Double?,
    val oldPrice: Double?,
    val measure: MeasureType
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeArgs> = QrCodeArgsCreator()
    }

    class QrCodeArgsCreator : Parcelable.Creator<QrCodeArgs> {
        override fun createFromParcel(parcel: Parcel): QrCodeArgs {
            // Arguments are evaluated top to bottom, so this order mirrors writeToParcel. For
            // example, a null productPrice writes only the int 0, and the reader then skips
            // readDouble for it.
            return QrCodeArgs(
                title = parcel.readString()!!,
                desc = parcel.readString()!!,
                button = if (parcel.readInt() == 0) null else QrCodeButton.CREATOR.createFromParcel(parcel),
                qrCode = parcel.readString()!!,
                productTitle = parcel.readString()!!,
                image = parcel.readString()!!,
                productPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                oldPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                measure = MeasureType.valueOf(parcel.readString()!!)
            )
        }


        override fun newArray(size: Int): Array<QrCodeArgs?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            out.writeString(title)
            out.writeString(desc)
            out.writeInt(if (button == null) 0 else 1)
            // The button writes its strings inline in this parcel right after its flag, so its own
            // field order is part of this layout.
            button?.writeToParcel(out,flags)
            out.writeString(qrCode)
            out.writeString(productTitle)
            out.writeString(image)
            out.writeInt(if (productPrice == null) 0 else 1)
            if (productPrice != null) {
                out.writeDouble(productPrice)
            }
            out.writeInt(if (oldPrice == null) 0 else 1)
            if (oldPrice != null) {
                out.writeDouble(oldPrice)
            }
            // On the reading side, MeasureType.valueOf throws IllegalArgumentException if the
            // stored name matches no constant.
            out.writeString(measure.name)
        }
    }
}
