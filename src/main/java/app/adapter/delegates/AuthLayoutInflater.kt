/*
 * Gives authStubDelegate a LayoutInflater taken from the parent view's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object AuthLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
