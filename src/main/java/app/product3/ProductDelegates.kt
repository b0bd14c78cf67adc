/*
 * Builds the delegate for the title row of unavailable cart products: it inflates the row's view
 * binding and accepts only CartUnavailableProductsTitle items.
 */
package app.product3

import app.binding.CartUnavailableProductTitleBinding
import app.cart.model.CartItem
import app.cart.model.CartUnavailableProductsTitle
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createTitleDelegate() =
    adapterDelegateViewBinding<CartUnavailableProductsTitle, CartItem, CartUnavailableProductTitleBinding>(
        viewBinding = { layoutInflater, root -> CartUnavailableProductTitleBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is CartUnavailableProductsTitle },
        block = {
            bind {
                // This runs on every bind, so a recycled row always shows the current item's
                // title.
                binding.title.text = item.title
            }
        }
    )
