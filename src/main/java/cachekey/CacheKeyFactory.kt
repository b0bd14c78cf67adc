/*
 * Maps data and Coil request options to a cache key or null.
 */
package cachekey

import coil.request.Options

interface CacheKeyFactory<T : Any> {

	fun getCacheKey(data: T, options: Options): String?
}
