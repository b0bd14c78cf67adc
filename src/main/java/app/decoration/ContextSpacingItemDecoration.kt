/*
 * Resolves the dimension resource to pixels once at construction and hands it to
 * SpacingItemDecoration.
 */
package app.decoration

import android.content.Context
import androidx.annotation.DimenRes

class ContextSpacingItemDecoration(
    context: Context, @DimenRes private val dimen: Int, isOuterMargin: Boolean = false,
) : SpacingItemDecoration(
    dimenPx = context.resources.getDimensionPixelSize(dimen), isOuterMargin = isOuterMargin
)
