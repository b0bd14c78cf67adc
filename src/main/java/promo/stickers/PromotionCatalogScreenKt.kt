package promo.stickers

import app.navigation3.wkgbmnqykc_2
import ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment

fun createScreen(): wkgbmnqykc_2 {
    // A new fragment is created each time this lambda runs, not once here.
    return wkgbmnqykc_2 { PromotionCatalogFragment.newInstance() }
}
