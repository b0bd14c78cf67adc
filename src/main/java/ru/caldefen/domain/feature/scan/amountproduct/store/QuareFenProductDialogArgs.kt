/*
 * Parcelable holder for the product id that the product dialog is opened with.
 */
package ru.caldefen.domain.feature.scan.amountproduct.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuareFenProductDialogArgs(val productId: Int) : Parcelable
