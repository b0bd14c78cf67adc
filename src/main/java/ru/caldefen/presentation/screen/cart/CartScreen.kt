package ru.caldefen.presentation.screen.cart

import navigation.FragmentScreen

fun cartScreen(): FragmentScreen {
    // A new fragment is built each time the lambda runs, not once when cartScreen is called.
    return FragmentScreen {
        CartFragment.newInstance()
    }
}
