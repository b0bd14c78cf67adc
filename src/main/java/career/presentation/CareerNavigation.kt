/*
 * Returns a navigation screen whose fragment comes from CareerFragment.create() through the
 * creator lambda.
 */
package career.presentation

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.career.CareerFragment

fun careerScreen(): FragmentScreen = FragmentScreen.create(fragmentCreator = { CareerFragment.create() })
