/*
 * Function object that gets a LayoutInflater from the parent view's context.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup

internal class InflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
