/*
 * Returns LayoutInflater.from on the parent view's context, the same as the other providers.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ImageInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
