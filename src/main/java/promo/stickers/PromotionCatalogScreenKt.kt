/*
 * Builds a navigation screen that makes a new PromotionCatalogFragment whenever the router opens
 * it.
 */
package promo.stickers

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment

fun createScreen(): FragmentScreen {
    return FragmentScreen { PromotionCatalogFragment.newInstance() }
}
