/*
 * Returns a LayoutInflater built from the parent's context, used when creating feature panel view
 * holders.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object ButtonsInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
