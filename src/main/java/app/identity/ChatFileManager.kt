/*
 * Turns Android URIs into names and files inside a chat cache under the app's files directory.
 * toFile accepts only content URIs and names the copy from getDisplayName. It streams the bytes
 * through copyLimited, which enforces a size cap. Each cache path goes through getCacheFile, which
 * rejects names that resolve outside the cache directory.
 */
package app.identity

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.sdk.bridge.UriResolver
import ru.caldefen.domain.exception.FileException
import ru.caldefen.domain.exception.FileSizeException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class ChatFileManager(
    private val context: Context
) : UriResolver {

    override fun getDisplayName(uri: Uri): String {
        val result: String? = if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex("_display_name")
                    if (index >= 0) cursor.getString(index) else null
                } else null
            }
        } else null

        // When the resolver gives no name, the last path segment is used: /a/b/photo 1.jpg gives
        // photo 1.jpg, and spaces then become underscores, so photo_1.jpg.
        val name = result ?: uri.path!!.let { if (it.lastIndexOf('/') != -1) it.substring(it.lastIndexOf('/') + 1) else it }
        return name.replace(" ", "_")
    }

    override fun getPathFromContentUri(contentUri: Uri): String = context.contentResolver
        .query(contentUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        ?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex < 0) null else cursor.getString(columnIndex)
        } ?: ""

    /**
     * This is recomputed on each read and creates the folder when it is missing.
     */
    val cacheDir: File get() = File(context.filesDir, "chat_cache").also { if (!it.exists()) it.mkdirs() }

    fun getCacheFile(fileName: String): File {
        val dir = cacheDir
        val file = File(dir, fileName)
        val basePath = dir.canonicalPath
        // Canonical paths resolve "..", so a name such as ../x lands outside the cache and is
        // rejected. The separator suffix also rejects the directory itself and sibling folders
        // that share its name as a prefix.
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw FileException("File name must stay inside the chat cache")
        }
        return file
    }

    override fun getCacheDirectory(): File {
        return cacheDir
    }

    // Copies the content into the chat cache; any failure, an oversized file included, is reported as not found.
    override fun toFile(rawUri: String): File = try {
        val parsed = Uri.parse(rawUri).takeIf { it.scheme == "content" } ?: run {
            throw FileException("Should use content only scheme")
        }
        val outFile = getCacheFile("tmp_${getDisplayName(parsed)}")
        context.contentResolver.openInputStream(parsed)?.use { stream ->
            if (stream.available() / (1024 * 1024) > 5) throw FileSizeException("")
            try {
                FileOutputStream(outFile).use { copyLimited(stream, it) }
            } catch (e: FileSizeException) {
                // The partial copy is removed so no truncated tmp file stays in the cache.
                outFile.delete()
                throw e
            }
        }

        outFile
    } catch (e: Throwable) {
        throw FileNotFoundException("File $rawUri not found")
    }

    override fun toFileUrl(file: File): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toURI().toURL().toString())
        // Returns the MIME type for the file's extension, or an empty string when the extension is
        // unknown.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension).orEmpty()
    }

    private fun copyLimited(stream: InputStream, out: OutputStream) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var total = 0L
        while (true) {
            val read = stream.read(buffer)
            if (read < 0) break
            total += read
            // With integer division this trips only once the total reaches 6 MiB, so a 5.9 MiB
            // stream copies in full. The chunk that crosses the limit is not written.
            if (total / (1024 * 1024) > 5) throw FileSizeException("")
            out.write(buffer, 0, read)
        }
    }

    companion object {
    }
}
