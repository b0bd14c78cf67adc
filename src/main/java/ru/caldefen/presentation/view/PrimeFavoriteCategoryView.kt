/*
 * Stacks an image above a title. setData sets the title and loads the model's image with Coil,
 * setSelectedState only flips the view's selected flag, and setOnCategoryClick puts a click
 * listener on the whole view.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import ru.caldefen.presentation.model.prime.PrimeFavoriteCategoryUiModel

/**
 * One favourite category of the subscription: its picture above its title; the selected state
 * marks the chosen ones.
 */
class PrimeFavoriteCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val titleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(imageView)
        addView(titleView)
    }

    fun setData(model: PrimeFavoriteCategoryUiModel) {
        titleView.text = model.title
        // Coil loads the image asynchronously, so the picture may appear after the title is
        // already shown.
        imageView.load(model.image)
    }

    fun setSelectedState(selected: Boolean) {
        // A ViewGroup passes the selected flag on to its children, so state-dependent drawables or
        // colours on the image and title can mark the choice too.
        isSelected = selected
    }

    fun setOnCategoryClick(onClick: () -> Unit) {
        // Each call replaces the listener set before, since a view holds one click listener.
        setOnClickListener { onClick() }
    }
}
