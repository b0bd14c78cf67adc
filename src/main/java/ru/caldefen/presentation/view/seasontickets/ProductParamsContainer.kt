/*
 * Container that moves its XML children into an inflated template layout, adds parameter rows from
 * code, and collapses the list to its first two eligible rows behind a toggle text. setAddParams
 * drops children without an id name, appends the new rows, decides whether the toggle is shown and
 * calls updateControl. updateControl hides or restores rows and remembers the hidden ones in
 * collapsedViews. Clicking the toggle flips expanded and runs updateControl again.
 */
package ru.caldefen.presentation.view.seasontickets

import app.binding.PartialExpandableLinearLayoutBinding
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import app.order.ui.ProductParamUiModel
import app.di2.ResourceIds
import ru.caldefen.presentation.view.ProductParameterViewNew
import ru.caldefen.presentation.view.getStringRes
import ru.caldefen.presentation.view.layoutInflater

class ProductParamsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
{
    companion object

    private val binding = PartialExpandableLinearLayoutBinding.inflate(layoutInflater(), this, true)
    private var expanded = false
    private var showControl = false
    /**
     * Rows this class hid when collapsing; they stay eligible in correctViews even though GONE, so
     * expanding brings them back.
     */
    private val collapsedViews = mutableSetOf<View>()

    /**
     * Builds a fresh snapshot list, so callers may remove children from the layout while iterating
     * it.
     */
    private val childViews: List<View>
        get() = buildList {
            binding.layout.forEach {
                add(it)
            }
        }

    /**
     * A child counts if it has no id name, is visible, or was hidden by collapsing; named children
     * hidden some other way are left out of both counting and showing.
     */
    private val correctViews: List<View>
        get() = childViews.filter { getViewName(it).isNullOrEmpty() || it.visibility == View.VISIBLE || it in collapsedViews }

    /**
     * Views with no id make getResourceEntryName throw, and that is turned into null here.
     */
    private fun getViewName(view: View): String? {
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (ignored: Throwable) {
            null
        }
    }

    private fun updateControl()
    {
        binding.controlText.text = getStringRes(
            if (expanded) ResourceIds.collapse_product_params
            else ResourceIds.expand_product_params
        )
        binding.controlText.isVisible = showControl

        if (showControl)
        {
            if (expanded)
            {
                correctViews.forEach { it.visibility = View.VISIBLE }
                collapsedViews.clear()
            }
            else
            {
                // Example: five eligible rows leave indices 0 and 1 alone and set 2, 3 and 4 to
                // GONE.
                correctViews.forEachIndexed { index, view ->
                    if (index + 1 > 2)
                    {
                        view.visibility = View.GONE
                        collapsedViews.add(view)
                    }
                }
            }
        }

    }

    private fun addParamView(param: ProductParamUiModel)
    {
        val view = ProductParameterViewNew(context)

        view.setLabel(param.label)
        view.setValue(param.value)

        setItem(view)
    }

    private fun setItem(item: View)
    {
        binding.layout.addView(item)
    }

    private fun removeEmptyViews()
    {
        childViews.forEach {
            if (getViewName(it).isNullOrEmpty())
                binding.layout.removeView(it)
        }
    }


    override fun onFinishInflate()
    {
        //переносим детей во вью с шаблоном
        while (getChildAt(1) != null)
        {
            val child = getChildAt(1)
            removeView(child)
            binding.layout.addView(child)
        }
        super.onFinishInflate()
    }

    fun setAddParams(params: List<ProductParamUiModel>)
    {
        // Removes rows from an earlier call that have no id name before the new ones are added.
        removeEmptyViews()
        params.forEach {
            addParamView(it)
        }
        // The toggle appears only with three or more eligible rows; the expanded flag keeps its
        // previous value.
        showControl = correctViews.size > 2
        updateControl()
    }

    init
    {
        binding.controlText.setOnClickListener {
            expanded = !expanded
            updateControl()
        }
    }
}
