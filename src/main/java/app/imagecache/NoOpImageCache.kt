/*
 * Implements ImageCache as a cache that keeps nothing: it ignores writes and trims, and every
 * lookup misses.
 */
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

public class NoOpImageCache : ImageCache {
    override fun trim(level: Int) {
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int,
    ) {
    }
}
