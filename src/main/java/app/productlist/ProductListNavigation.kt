/*
 * Wraps the product list screen as a Cicerone FragmentScreen whose creator lambda calls
 * ProductListFragment.newInstance with the payload whenever the router needs the fragment.
 */
package app.productlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.presentation.screen.productslist.ProductListFragment

fun createProductListScreen(payload: ProductListPayload): FragmentScreen =
    FragmentScreen { createFragment(payload, it) }

private fun createFragment(
    payload: ProductListPayload,
    factory: FragmentFactory
): Fragment = ProductListFragment.newInstance(payload)
