/*
 * Wraps SydaDorFragment creation in a Cicerone FragmentScreen, building a new fragment per
 * navigation.
 */
package app.zalmelia.action

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.sydador.SydaDorFragment

fun sydaDorScreen() = FragmentScreen(
    fragmentCreator = { SydaDorFragment.newInstance() }
)
