/*
 * Wraps a product id in a Parcelable value so it can travel through Android Bundles.
 */
package ru.caldefen.domain.feature.lansaza.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FenleLinArgs(val productId: Int) : Parcelable
