package giftcard.dataverification

import d1.FragmentScreen
import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment

/**
 * Each call of the factory builds a fresh fragment through newInstance rather than reusing one.
 */
fun createScreen() = FragmentScreen {
    FenleRioFragment.newInstance()
}
