/*
 * Adds a DividerItemDecoration colored from the theme's colorSurface2 attribute, with a pixel
 * height read from a dimension resource.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.di2.AttrIds
import app.di2.Dimen
import app.ui.getColorFromAttr

fun RecyclerView.addDividerDecoration() {
    val color = context.getColorFromAttr(AttrIds.colorSurface2)
    val height = context.resources.getDimension(Dimen.voice_assist_cart_stroke)
    addItemDecoration(DividerItemDecoration(color, height))
}
