/*
 * Declares the contract for the DrataZa dialog store, which is typed by its Intent, State and
 * Label classes. The dialog sends intents in and receives labels out. State has the same four
 * fields as DrataZaDialogArgs and is Parcelable with an identical layout, so it can be saved and
 * restored. A scan intent is answered by a navigation label that carries a scan payload, and a
 * close intent is answered by the Close label.
 */
package ru.caldefen.domain.feature.drataza.store

import app.model.common.PriceChangeType
import android.os.Parcel
import android.os.Parcelable
import store2.Store
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload

interface DrataZaDialogStore :
    Store<
            DrataZaDialogStore.Intent,
            DrataZaDialogStore.State,
            DrataZaDialogStore.Label> {

    /**
     * The defaults are an empty product and INCREASE mode, with both flags false, so a State can
     * be built before any arguments are applied.
     */
    data class State(
        val isRemove: Boolean = false,
        val isWeightProduct: Boolean = false,
        val product: ObveDexModel = ObveDexModel(),
        val quareFenMode: PriceChangeType = PriceChangeType.INCREASE
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // Same layout as DrataZaDialogArgs; keep both read and write orders
                    // in step with writeToParcel below.
                    return State(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        ObveDexModel.CREATOR.createFromParcel(parcel),
                        PriceChangeType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isRemove) 1 else 0)
            out.writeInt(if (isWeightProduct) 1 else 0)
            product.writeToParcel(out, flags)
            out.writeString(quareFenMode.name)
        }
    }

    /**
     * Scanning leads to ToDrataZaFragment with a payload; closing emits Close.
     */
    sealed class Intent {
        object ScanClicked : Intent()
        object CloseClicked : Intent()
    }

    sealed class Label {
        data class ToDrataZaFragment(val payload: ZalmeLiaScanMatrixPayload) : Label()
        object Close : Label()
    }

    abstract class Msg
    sealed class News
}
