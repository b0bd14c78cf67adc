package deliverytime

import app.navigation3.wkgbmnqykc_2
import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment

/**
 * The fragment is built inside the lambda, so it is created only when the lambda runs.
 */
fun createScreen() = wkgbmnqykc_2 {
    LorveDexFragment.create()
}
