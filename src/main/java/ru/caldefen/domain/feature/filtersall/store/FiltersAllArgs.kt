/*
 * Wraps a single FilterSection in a Parcelable so it can be passed along as arguments.
 */
package ru.caldefen.domain.feature.filtersall.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.product.FilterSection

@Parcelize
data class FiltersAllArgs(
    val filterSection: FilterSection,
) : Parcelable
