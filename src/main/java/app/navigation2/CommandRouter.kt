package app.navigation2

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

open class CommandRouter : Router() {

    /**
     * Opens the screen unless it is already the current one.
     */
    fun forwardScreen(screen: Screen) {
        // The duplicate check runs later in the navigator, against the stack at execution time.
        executeCommands(ForwardCommand.ForwardIfNotOpen(screen))
    }
}
