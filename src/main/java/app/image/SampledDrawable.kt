package app.image

import android.graphics.drawable.Drawable

/**
 * Holds a drawable together with whether it was down-sampled.
 */
class SampledDrawable(
    /** The enclosed drawable. */
    val drawable: Drawable,
    /** `True` if this drawable was down-sampled from an original source image. */
    val isSampled: Boolean
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SampledDrawable -> false
        drawable != other.drawable -> false
        isSampled != other.isSampled -> false
        else -> true
    }

    /**
     * Hashes the same two fields equals compares, so equal instances always get equal hash codes.
     */
    override fun hashCode(): Int = 31 * drawable.hashCode() + isSampled.hashCode()
}
