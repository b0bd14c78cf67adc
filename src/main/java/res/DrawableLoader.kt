package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads a drawable resource, vector drawables included, for the context's theme; null when the
 * resource holds no drawable.
 */
object DrawableLoader {
    fun getDrawable(context: Context, drawableResourceId: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableResourceId)
}
