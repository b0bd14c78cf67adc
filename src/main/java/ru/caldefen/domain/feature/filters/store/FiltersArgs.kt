/*
 * Passes an optional section id, brand id and filter list as a Parcelable. writeToParcel writes
 * the two strings, then a presence flag, the size and each FilterSection. CREATOR.createFromParcel
 * reads the same fields in the same order, so both sides must change together.
 */
package ru.caldefen.domain.feature.filters.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.product.FilterSection

data class FiltersArgs(
    val sectionId: String? = null,
    val brandId: String? = null,
    val filters: List<FilterSection>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FiltersArgs> {
        override fun createFromParcel(parcel: Parcel): FiltersArgs {
            val sectionId = parcel.readString()
            val brandId = parcel.readString()
            // A leading 0 marks a null list; otherwise the size and items follow
            val filters = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Each FilterSection is rebuilt by its own CREATOR, which reads what its
                // writeToParcel wrote.
                List(size) { FilterSection.CREATOR.createFromParcel(parcel) }
            }
            return FiltersArgs(sectionId, brandId, filters)
        }

        override fun newArray(size: Int): Array<FiltersArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionId)
        parcel.writeString(brandId)
        // An empty list writes 1 and then 0, and reads back as an empty list rather than null.
        if (filters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            filters.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
