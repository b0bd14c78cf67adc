/*
 * Supplies a LayoutInflater taken from the parent's context, so rows inflate with that context's
 * theme.
 */
package app.chat.attachment

import android.view.LayoutInflater
import android.view.ViewGroup

object ImageParentInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
