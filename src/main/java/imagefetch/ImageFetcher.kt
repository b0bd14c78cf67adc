/*
 * Fetchers suspend and return a Coil FetchResult; a factory builds one from the data, the request
 * options and the image loader.
 */
package imagefetch

import coil.ImageLoader
import coil.fetch.FetchResult
import coil.request.Options

interface ImageFetcher {

    suspend fun fetch(): FetchResult

    interface ImageFetcherFactory<in T: Any> {
        fun create(data: T, options: Options, imageLoader: ImageLoader): ImageFetcher
    }
}
