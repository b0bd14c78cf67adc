/*
 * Inflates the real cart layout under a Material theme and renders three CartModels through
 * CartViewDelegate. After each render it reads which of the three warning views are shown and what
 * they say. isShown is true only for a view that is attached and visible along with all its
 * ancestors, so each check matches what is on screen.
 */
package ru.caldefen.presentation.screen.cart

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.binding.CartBinding
import app.deeplink.StringFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.R
import store.fake

@RunWith(RobolectricTestRunner::class)
class CartViewDelegateTest {

    @Test
    fun onlyTheWarningOfTheCartsStateIsShownWithItsText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before inflation, since Material widgets read theme attributes when they are
        // created.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = CartBinding.bind(LayoutInflater.from(activity).inflate(R.layout.fragment_cart, null))
        // Attaching to the window is needed for isShown to report true.
        activity.setContentView(binding.root)
        val view = CartViewDelegate({ binding }, StringFormatter(activity, fake()))
        // Texts of the visible warnings, checked in the order unauthorized, empty cart, no shops.
        fun shownWarnings() = listOf(binding.tvWarningUnauthorized, binding.tvWarningEmptyCart, binding.tvWarningNoShops)
            .filter { it.isShown }.map { it.text.toString() }

        view.render(CartModel(showContent = true, warningState = CartModel.WarningState.EMPTY))
        assertEquals(listOf("Your cart is empty"), shownWarnings())
        assertEquals(true, binding.btnCatalog.isShown)

        // With showContent false the catalog button is hidden while the unauthorized warning
        // shows.
        view.render(CartModel(showContent = false, warningState = CartModel.WarningState.UNAUTHORIZED))
        assertEquals(listOf("Sign in to see your cart and place an order"), shownWarnings())
        assertEquals(false, binding.btnCatalog.isShown)

        // HIDE leaves no warning visible.
        view.render(CartModel(showContent = true, warningState = CartModel.WarningState.HIDE))
        assertEquals(emptyList<String>(), shownWarnings())
    }
}
