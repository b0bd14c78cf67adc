/*
 * Takes the LayoutInflater from the parent's context, so inflated rows use its theme.
 */
package app.galberen.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal object HtmlCaptionParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
