/*
 * Binds an already inflated view to FragmentProductListBinding, packaged as one shared function
 * object that view binding delegates can use.
 */
package ru.caldefen.presentation.screen.productslist

import android.view.View
import app.binding.FragmentProductListBinding

internal object ProductListBindingMapper : (View) -> FragmentProductListBinding {
    override fun invoke(view: View): FragmentProductListBinding {
        return FragmentProductListBinding.bind(view)
    }
}
