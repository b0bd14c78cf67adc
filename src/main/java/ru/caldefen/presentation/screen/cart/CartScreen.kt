/*
 * Builds the Cicerone cart screen, whose lambda makes a new CartFragment each time.
 */
package ru.caldefen.presentation.screen.cart

import com.github.terrakok.cicerone.androidx.FragmentScreen

fun cartScreen(): FragmentScreen {
    return FragmentScreen {
        CartFragment.newInstance()
    }
}
