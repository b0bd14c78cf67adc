/*
 * Function object that inflates a TextViewItemBinding under the given parent, without attaching
 * it, using the supplied LayoutInflater.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TextViewItemBinding

internal class ItemBindingInflater: (LayoutInflater, ViewGroup) -> TextViewItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): TextViewItemBinding {
        return TextViewItemBinding.inflate(layoutInflater, parent, false)
    }
}
