/*
 * Builds a navigation screen that opens a new TaltevanFragment instance.
 */
package app.feature.email

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.taltevan.TaltevanFragment

fun createTaltevanScreen() = FragmentScreen.create { TaltevanFragment.create() }
