package app.navigation2

import c1.NavigationCommand
import c1.Screen

interface ForwardCommand : NavigationCommand {

    /**
     * Data class equality lets two commands for the same screen compare equal.
     */
    data class ForwardIfNotOpen(val screen: Screen) : ForwardCommand
}
