/*
 * Keys files by path; when enabled, appends ':' and lastModified so rewriting a file yields a new
 * key.
 */
package cachekey

import coil.request.Options
import java.io.File

class FileCacheKeyFactory(
	private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyFactory<File> {

	override fun getCacheKey(data: File, options: Options): String {
		return if (addLastModifiedToFileCacheKey) {
			data.path + ':' + data.lastModified()
		} else {
			data.path
		}
	}
}
