/*
 * Reads the AndroidX insets selected by a type mask and copies each of the four edges into the
 * app's own Insets value.
 */
package app.common

import androidx.core.view.WindowInsetsCompat

fun WindowInsetsCompat.toInsets(typeMask: Int): Insets {
   val field = getInsets(typeMask)
   return field.toLocalInsets()
}

private fun androidx.core.graphics.Insets.toLocalInsets(): Insets {
   return Insets(left = left, top = top, right = right, bottom = bottom)
}
