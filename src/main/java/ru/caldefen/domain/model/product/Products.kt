/*
 * Products holds one page of products together with its paging, references, filter sections, modal
 * texts, an age-check flag and a section, so the page can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private constructor reads them back in
 * that same order. Each nullable object or list is preceded by an int flag (0 for null, 1 for
 * present), and each list also by its size. Elements are read by their own CREATOR from what their
 * writeToParcel wrote, so any field added or moved must change both sides in the same position.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.common.Paging

data class Products(
    val productList: List<Product>? = null,
    val paging: Paging? = null,
    val references: ProductsReferences? = null,
    val filterSections: List<FilterSection>? = null,
    val favoriteFilterSections: List<FavoriteFilterSection>? = null,
    val textModal: String? = null,
    val headerModal: String? = null,
    val buttonModal: String? = null,
    val textBefore: String? = null,
    val isAgeCheckNeeded: Boolean = false,
    val section: Section? = null,
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps each read lined up with the
     * matching write in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.let {
            // Flag 0 gives a null list; otherwise the next int is the count, e.g. 1, 2, then two
            // Product records.
            if (it.readInt() == 0) null else {
                ArrayList<Product>().apply {
                    repeat(it.readInt()) { _ ->
                        add(Product.CREATOR.createFromParcel(it))
                    }
                }
            }
        },
        if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductsReferences.CREATOR.createFromParcel(parcel),
        parcel
            .let {
                if (it.readInt() == 0) {
                    null
                } else {
                    // A size of 0 still yields an empty list rather than null, because null is
                    // only signalled by the flag.
                    val size = it.readInt()
                    val filterSections = ArrayList<FilterSection>(size)
                    repeat(size) { _ -> filterSections.add(FilterSection.CREATOR.createFromParcel(it)) }
                    filterSections
                }
            },
        parcel
            .let {
                if (it.readInt() == 0) {
                    null
                } else {
                    val size = it.readInt()
                    val favoriteFilterSections = ArrayList<FavoriteFilterSection>(size)
                    repeat(size) { _ -> favoriteFilterSections.add(FavoriteFilterSection.CREATOR.createFromParcel(it)) }
                    favoriteFilterSections
                }
            },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { it != 0 },
        if (parcel.readInt() == 0) null else Section.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with only productList set to one product, the parcel starts 1, 1, product, then
     * 0 for each of paging, references, filterSections and favoriteFilterSections.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productList
            .let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { product -> product.writeToParcel(parcel, flags) }
                }
            }

        paging.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        references.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        filterSections
            .let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        favoriteFilterSections
            .let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        // Parcel.writeString accepts null and readString returns it, so these four strings need no
        // separate presence flag.
        parcel.writeString(textModal)
        parcel.writeString(headerModal)
        parcel.writeString(buttonModal)
        parcel.writeString(textBefore)
        parcel.writeInt(if (isAgeCheckNeeded) 1 else 0)
        section
            .let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
    }

    /**
     * Android looks up the static CREATOR field to rebuild Parcelable objects, so the companion
     * must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<Products> {
        override fun createFromParcel(parcel: Parcel): Products {
            return Products(parcel)
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }
}
