/*
 * Groups custom Cicerone forward commands; ForwardIfNotOpen carries the Screen to open.
 */
package app.navigation2

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

interface ForwardCommand : Command {

    data class ForwardIfNotOpen(val screen: Screen) : ForwardCommand
}
