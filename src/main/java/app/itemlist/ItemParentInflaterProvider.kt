/*
 * Gives the item delegate a LayoutInflater built from the parent view's context.
 */
package app.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ItemParentInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
