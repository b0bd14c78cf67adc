/*
 * Parcelable arguments carrying a purchase mode, which defaults to PurchaseMode.DEFAULT.
 */
package ru.caldefen.domain.feature.braroTix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import purchase.PurchaseMode

@Parcelize
data class BraroTixArgs(
    val flow: PurchaseMode = PurchaseMode.DEFAULT,
) : Parcelable
