/*
 * Exposes the retry navigation screen. Each time FragmentScreen invokes the lambda, it creates a
 * fresh retry fragment through newInstance rather than through the supplied FragmentFactory.
 */
package app.inject.mirinex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.specificpurchasesuccessretry.MiriNexSuccessRetryFragment

fun screen(): FragmentScreen = FragmentScreen.create { createFragment(it) }

private fun createFragment(factory: FragmentFactory): Fragment = MiriNexSuccessRetryFragment.newInstance()
