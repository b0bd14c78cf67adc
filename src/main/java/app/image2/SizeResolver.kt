package app.image2

import ezmngbhpjk.dxjokdxxww_2

/**
 * Sealed: every subclass is declared in this package and module.
 */
sealed class SizeResolver {

    abstract fun isFullSize(): Boolean

    /**
     * Check if the size resolver currently accepts [size].
     */
    abstract fun accepts(size: dxjokdxxww_2): Boolean

}
