package filters

import ru.caldefen.presentation.screen.calteza.CalteZaFragment

/**
 * Injects the shop filters screen; the Hilt component that holds the screen implements it.
 */
interface Store {
    fun inject(fragment: CalteZaFragment)
}
