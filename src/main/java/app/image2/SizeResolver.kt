package app.image2

import coil.size.Size

/**
 * Sealed: every subclass is declared in this package and module.
 */
sealed class SizeResolver {

    abstract fun isFullSize(): Boolean

    /**
     * Check if the size resolver currently accepts [size].
     */
    abstract fun accepts(size: Size): Boolean

}
