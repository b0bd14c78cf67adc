package cachekey

import request.HintMapper

/**
 * Returning null means the data gets no cache key.
 */
interface CacheKeyFactory<T : Any> {

	fun getCacheKey(data: T, options: HintMapper): String?
}
