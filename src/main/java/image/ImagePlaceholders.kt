package image

import app.di2.TutorialIconRes

/**
 * Drawables shown while a remote image loads.
 */
object ImagePlaceholders {
    /** The plain product placeholder. */
    val DEFAULT: Int = TutorialIconRes.product_placeholder
}
