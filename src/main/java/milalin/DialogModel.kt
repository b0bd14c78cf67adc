/*
 * Screen state holding only the section; toString prints a shortened Model name.
 */
package milalin

import app.sharedlist.ProductStatus

internal data class DialogModel(val section: ProductStatus) {
    override fun toString(): String = "Model(section=$section)"
}
