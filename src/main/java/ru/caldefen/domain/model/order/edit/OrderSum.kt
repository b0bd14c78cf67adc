/*
 * Holds an order's money totals as six doubles, each defaulting to zero, and lets Android carry
 * them through a Parcel. The writer and the CREATOR below must handle the fields in the same
 * order.
 */
package ru.caldefen.domain.model.order.edit

import android.os.Parcel
import android.os.Parcelable

data class OrderSum(
	val products: Double = 0.0,
	val discount: Double = 0.0,
	val weight: Double = 0.0,
	val delivery: Double = 0.0,
	val deliveryOver: Double = 0.0,
	val sum: Double = 0.0
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeDouble(products)
		out.writeDouble(discount)
		out.writeDouble(weight)
		out.writeDouble(delivery)
		out.writeDouble(deliveryOver)
		out.writeDouble(sum)
	}

	companion object CREATOR : Parcelable.Creator<OrderSum> {
		/**
		 * Reads the six doubles in exactly the order writeToParcel wrote them. Reordering one side
		 * alone swaps values without any error, for example delivery landing in weight.
		 */
		override fun createFromParcel(parcel: Parcel): OrderSum = OrderSum(
			products = parcel.readDouble(),
			discount = parcel.readDouble(),
			weight = parcel.readDouble(),
			delivery = parcel.readDouble(),
			deliveryOver = parcel.readDouble(),
			sum = parcel.readDouble()
		)

		override fun newArray(size: Int): Array<OrderSum?> = arrayOfNulls(size)
	}
}
