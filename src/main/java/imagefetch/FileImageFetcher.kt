/*
 * Wraps a local File as a Coil SourceResult read from disk; the nested factory builds one fetcher
 * per File and ignores the options and image loader.
 */
package imagefetch

import android.webkit.MimeTypeMap
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import java.io.File
import okio.Path.Companion.toOkioPath
import coil.ImageLoader

class FileImageFetcher(private val data: File): ImageFetcher {

    /**
     * The MIME type is looked up from the file extension alone, so an unrecognised extension gives
     * a null type.
     */
    override suspend fun fetch() = SourceResult(
        source    = ImageSource(data.toOkioPath()),
        mimeType  = MimeTypeMap.getSingleton().getMimeTypeFromExtension(data.extension),
        dataSource = DataSource.DISK)

    class FileImageFetcherFactory: ImageFetcher.ImageFetcherFactory<File> {
        override fun create(data: File, options: Options, imageLoader: ImageLoader): ImageFetcher = FileImageFetcher(data)
    }
}
