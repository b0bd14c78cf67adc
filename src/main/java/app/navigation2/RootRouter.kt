/*
 * Router that remembers a start screen. setStartScreen must run before openStartScreen, which
 * otherwise throws on the uninitialized lateinit field.
 */
package app.navigation2

import com.github.terrakok.cicerone.Screen

class RootRouter : CommandRouter() {

    private lateinit var startScreen: Screen;

    fun openStartScreen() {
        newRootScreen(startScreen)
    }

    fun returnToOrder() = exit()

    fun setStartScreen(screen: Screen) {
        this.startScreen = screen;
        newRootScreen(screen)
    }
}
