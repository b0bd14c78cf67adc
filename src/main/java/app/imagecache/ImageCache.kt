package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * In-memory bitmap cache keyed by the image loader's cache keys.
 */
interface ImageCache {
    fun trim(level: Int)

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
