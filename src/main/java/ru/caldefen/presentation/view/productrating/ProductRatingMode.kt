/*
 * Sets how many comment lines each display mode allows.
 */
package ru.caldefen.presentation.view.productrating

enum class ProductRatingMode(val maxLines: Int = 3) {
  COLAPSED(3),
  EXPANDED(Int.MAX_VALUE)
}
