/*
 * Callbacks for each image load stage; only success guarantees a non-null drawable.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun onStart(drawable: Drawable?)

    fun onError(drawable: Drawable?)

    fun onSuccess(drawable: Drawable)
}
