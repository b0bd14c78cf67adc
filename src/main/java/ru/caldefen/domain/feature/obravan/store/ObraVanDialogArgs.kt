/*
 * Parcelable holder of one qrCode string; Parcelize generates its Parcel code.
 */
package ru.caldefen.domain.feature.obravan.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObraVanDialogArgs (
    val qrCode: String
): Parcelable
