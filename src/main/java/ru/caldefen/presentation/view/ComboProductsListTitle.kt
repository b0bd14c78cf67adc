package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.caldefen.R

/**
 * Heading of a combo products list: the list's title, or a message while the list has too few items.
 */
class ComboProductsListTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun showTitle() = setText(R.string.combo_products_list_title)

    fun showMessage() = setText(R.string.combo_products_list_message)
}
