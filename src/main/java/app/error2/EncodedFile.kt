/*
 * Holds a file's contents as one encoded string, plus an integer size in megabytes.
 */
package app.error2

data class EncodedFile(
    val fileEncoded: String,
    val fileSizeInMb: Int
)
