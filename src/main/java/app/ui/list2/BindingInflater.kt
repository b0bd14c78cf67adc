/*
 * Inflates a LoadingItemBinding from an inflater, without attaching it to the root.
 */
package app.ui.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LoadingItemBinding

internal val BindingInflater =
    { layoutInflater: LayoutInflater, root: ViewGroup -> LoadingItemBinding.inflate(layoutInflater, root, false) }
