/*
 * Summary of a shared list: id, name, product count and a Boolean flag.
 */
package app.sharedlist

data class SharedListDetails(
    val id: String,
    val name: String,
    val productsCount: Int,
    val isUserHasTheSamePurchaseList: Boolean
)
