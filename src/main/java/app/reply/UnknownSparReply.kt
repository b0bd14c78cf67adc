/*
 * A reply holding only a raw JSON string, compared by value.
 */
package app.reply

data class UnknownSparReply(val json: String) : SparReply
