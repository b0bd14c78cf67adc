package app.sdk.bridge

import android.net.Uri
import java.io.File
import java.net.MalformedURLException

/**
 * Contract for resolving URIs to file:// URLs and File objects.
 */
interface UriResolver {

    /**
     * Returns the display name of the file referenced by the URI.
     */
    fun getDisplayName(uri: Uri): String

    /**
     * Converts a raw URI string to a [File].
     */
    fun toFile(rawUri: String): File?

    /**
     * Converts a [File] to a file:// URL string.
     */
    @Throws(MalformedURLException::class)
    fun toFileUrl(file: File): String

    /**
     * Returns the cache directory.
     */
    fun getCacheDirectory(): File?

    /**
     * Returns a path string for the given content URI.
     */
    fun getPathFromContentUri(contentUri: Uri): String?

}
