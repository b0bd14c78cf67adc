/*
 * Wraps a newly created promotion fragment in a Cicerone FragmentScreen, so navigation code can
 * open it through createPromotionScreen.
 */
package app.promo.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.promotion.PromotionFragment

private fun createPromotionFragment(fragmentFactory: FragmentFactory): Fragment {
    return PromotionFragment.newInstance()
}

fun createPromotionScreen() = FragmentScreen { createPromotionFragment(it) }
