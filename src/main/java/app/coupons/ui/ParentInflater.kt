package app.coupons.ui

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Provides a layout inflater from the parent's context.
 */
object ParentInflater : (ViewGroup) -> LayoutInflater {

    /**
     * Using the parent's context keeps the parent's theme on the inflated views.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
