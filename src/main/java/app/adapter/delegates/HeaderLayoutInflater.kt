/*
 * Gives headerDelegate a LayoutInflater taken from the parent view's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object HeaderLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
