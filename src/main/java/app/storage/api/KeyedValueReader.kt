/*
 * Reads a string value stored under a key, as a suspending call.
 */
package app.storage.api

interface KeyedValueReader {
    suspend fun readValue(key: String): String
}
