package chatspagerinjection

import ru.caldefen.presentation.screen.lannevan.LanneVanFragment

/**
 * Injects the chats pager screen; the Hilt component that holds the screen implements it.
 */
interface LanneVanEntryPoint {
    fun inject(fragment: LanneVanFragment)
}
