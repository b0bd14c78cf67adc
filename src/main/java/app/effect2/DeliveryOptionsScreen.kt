/*
 * Builds the navigation screen that creates a fresh delivery options fragment.
 */
package app.effect2

import ru.caldefen.presentation.screen.deliveryoptions.DeliveryOptionsFragment
import app.navigation3.FragmentScreen

fun createScreen(): FragmentScreen = FragmentScreen.create {
    DeliveryOptionsFragment.newInstance()
}
