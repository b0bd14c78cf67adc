/*
 * Immutable value record of a named event whose nullable hasSavedInstanceState allows true, false
 * or unknown.
 */
package app.logs

data class LifecycleLogEntry(
    val id: String,
    val name: String,
    val simpleName: String,
    val eventType: String,
    val hasSavedInstanceState: Boolean?,
    val timestamp: Long,
)
