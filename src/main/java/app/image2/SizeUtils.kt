package app.image2

import ezmngbhpjk.nufgyqmvbu_2
import ezmngbhpjk.ppxfxbqfkf_2

/**
 * Exact dimensions give their pixel value; others give an extreme sentinel chosen by scale.
 */
internal fun ppxfxbqfkf_2.toPixels(scale: nufgyqmvbu_2) = when (this) {
    is ppxfxbqfkf_2.iobyxmoadg_2 -> iobyxmoadg
    else -> when (scale) {
        nufgyqmvbu_2.FILL -> Int.MIN_VALUE
        nufgyqmvbu_2.FIT -> Int.MAX_VALUE
    }
}
