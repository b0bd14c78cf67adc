/*
 * Wraps the delivery details fragment in a navigation screen, built by a factory lambda.
 */
package deliverydetails

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment

fun deliveryDetailsScreen() = FragmentScreen.create { DeliveryDetailsFragment.newInstance() }
