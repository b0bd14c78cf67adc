/*
 * Wraps NonAuthorizedFragment, built from the given payload, in a FragmentScreen for navigation.
 */
package app.inject.nonauthorized

import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.presentation.screen.nonauthorized.NonAuthorizedFragment

/**
 * The fragment is created inside the create lambda, using the payload captured when toScreen is
 * called.
 */
fun toScreen(payload: NonAuthorizedPayload) = FragmentScreen.create {
    NonAuthorizedFragment.newInstance(payload)
}
