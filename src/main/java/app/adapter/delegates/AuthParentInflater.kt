/*
 * Gives authDelegate a LayoutInflater taken from the parent view's context, so inflation uses that
 * context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object AuthParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
