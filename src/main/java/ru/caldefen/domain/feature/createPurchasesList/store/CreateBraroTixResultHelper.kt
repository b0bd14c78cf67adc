/*
 * Wraps a success flag in a Parcelable Result and supplies a fixed key string under which that
 * result is passed. isSuccessResult reads the flag back. Any object that is not a Result counts as
 * a failure.
 */
package ru.caldefen.domain.feature.createPurchasesList.store

import android.os.Parcel
import android.os.Parcelable

class CreateBraroTixResultHelper {
    fun getResultKey(): String {
        return "create_purchase_lists_result_key"
    }

    /**
     * The declared return type is Parcelable, so callers never see the nested Result type.
     */
    fun createResult(isResultOk: Boolean): Parcelable {
        return Result(isResultOk)
    }

    fun isSuccessResult(result: Any): Boolean {
        // The safe cast returns false for a foreign object instead of throwing.
        val goldStandard = result as? Result ?: return false

        return goldStandard.isProductSuccessAdded
    }

    class Result(val isProductSuccessAdded: Boolean): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            if (isProductSuccessAdded != other.isProductSuccessAdded) return false
            return true
        }

        override fun hashCode(): Int {
            // Returns 1 or 0, which matches equals because equals compares only this one flag.
            return if (isProductSuccessAdded) 1 else 0
        }

        override fun toString(): String {
            return "Result(isProductSuccessAdded=$isProductSuccessAdded)"
        }

        companion object CREATOR: Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // Any nonzero int reads as true. writeToParcel writes only 1 or 0.
                return Result(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isProductSuccessAdded) 1 else 0)
        }
    }

    private companion object
}
