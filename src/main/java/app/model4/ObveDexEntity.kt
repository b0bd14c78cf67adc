/*
 * Immutable Entity record of an item with price and quantity; only pictureUrl and markCodes may be
 * null, and every field must be supplied.
 */
package app.model4

data class ObveDexEntity(
    val id: Int,
    val article: String,
    val measure: String,
    val name: String,
    val pictureUrl: String?,
    val price: Double,
    val quantity: Double,
    val markCodes: List<String>?
) : Entity
