/*
 * Gives the subscription placeholder delegate a LayoutInflater built from the parent's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object PlainViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
