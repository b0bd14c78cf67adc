/*
 * Parcelable arguments holding one subscription id, so they can be passed in an Android Bundle.
 */
package ru.caldefen.domain.feature.prime.favoritecategories.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrimeFavoriteCategoriesArgs(
    val subscriptionId: String,
) : Parcelable
