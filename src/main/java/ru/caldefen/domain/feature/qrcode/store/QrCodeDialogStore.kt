/*
 * Declares a store that takes reload and dismiss intents, holds a dialog State and emits finish or
 * open labels. State is Parcelable: writeToParcel and the CREATOR must handle the same fields in
 * the same order. Each nullable field is preceded by an int presence flag.
 */
package ru.caldefen.domain.feature.qrcode.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import app.product.state.MeasureType

interface QrCodeDialogStore : Store<QrCodeDialogStore.QrCodeDialogIntent, QrCodeDialogStore.State, QrCodeDialogStore.QrCodeDialogLabel> {

    sealed class QrCodeDialogIntent {
        object QrCodeDialogIntentReload : QrCodeDialogIntent()
        object QrCodeDialogIntentDismiss : QrCodeDialogIntent()
    }

    object QrCodeDialogNoOp

    sealed class QrCodeDialogBase

    data class State(
        val title: String,
        val desc: String,
        val qrCode: String,
        val productTitle: String,
        val image: String,
        val productPrice: Double?,
        val oldPrice: Double?,
        val measure: MeasureType,
        val button: QrCodeButton?
    ) : Parcelable {
        /**
         * Restores a State by reading values in exactly the order writeToParcel writes them;
         * moving a field on one side only would shift every later read onto the wrong value.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return parcel.run {
                    // Each nullable value is led by an int flag: 0 means null and nothing more was
                    // written, so for a null productPrice the reader consumes only the 0 and goes
                    // straight on to the oldPrice flag.
                    State(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        if (readInt() == 0) null else readDouble(),
                        if (readInt() == 0) null else readDouble(),
                        MeasureType.valueOf(readString()!!),
                        if (readInt() == 0) null else QrCodeButton.CREATOR.createFromParcel(this),
                    )
                }
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(desc)
                writeString(qrCode)
                writeString(productTitle)
                writeString(image)
                if (productPrice != null) {
                    writeInt(1)
                    writeDouble(productPrice)
                } else writeInt(0)

                if (oldPrice != null) {
                    writeInt(1)
                    writeDouble(oldPrice)
                } else writeInt(0)
                // The measure is stored by enum name, and MeasureType.valueOf throws if the name
                // read back is not a constant of that enum.
                writeString(measure.name)
                if (button != null) {
                    writeInt(1)
                    // Delegates to the button's own writer on the same parcel, so the bytes it
                    // writes must match what QrCodeButton.CREATOR reads.
                    button.writeToParcel(this, flags)
                } else {
                    writeInt(0)
                }
            }
        }
    }

    sealed class QrCodeDialogLabel {
        object QrCodeDialogLabelFinish : QrCodeDialogLabel()
        object QrCodeDialogLabelOpen : QrCodeDialogLabel()
    }
}
