package ru.caldefen.domain.feature.sydador.model

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

data class SydaDorDeletedProduct(
	val model: ObveDexUiModel,
	val position: Int,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SydaDorDeletedProduct> = object : Parcelable.Creator<SydaDorDeletedProduct> {
			override fun createFromParcel(parcel: Parcel): SydaDorDeletedProduct = SydaDorDeletedProduct(
				ObveDexUiModel.CREATOR.createFromParcel(parcel),
				parcel.readInt()
			)

			override fun newArray(size: Int): Array<SydaDorDeletedProduct?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the model's fields inline, with no class marker, then position. createFromParcel
	 * reads them back in this same order through ObveDexUiModel.CREATOR, so the two must
	 * change together.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		model.writeToParcel(out, flags)
		out.writeInt(position)
	}
}
