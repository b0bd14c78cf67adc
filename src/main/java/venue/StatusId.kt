/*
 * Pairs a status id with its name, and data class equality compares both fields.
 */
package venue

data class StatusId(val id: String, val name: String)
