/*
 * Exposes the binding's bind call as a function object, so it can be passed wherever a (View) ->
 * binding is expected.
 */
package ru.caldefen.presentation.screen.specificproduct

import android.view.View
import app.binding.ProductDetailBinding as FragmentSpecificProductBinding

internal object BindingFactoryReference : (View) -> FragmentSpecificProductBinding {
    override fun invoke(view: View): FragmentSpecificProductBinding = FragmentSpecificProductBinding.bind(view)
}
