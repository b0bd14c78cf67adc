package app.navigation2

import c1.ContainerRouter
import c1.Screen

open class CommandRouter : ContainerRouter() {

    /**
     * Opens the screen unless it is already the current one.
     */
    fun forwardScreen(screen: Screen) {
        // The duplicate check runs later in the navigator, against the stack at execution time.
        push(ForwardCommand.ForwardIfNotOpen(screen))
    }
}
