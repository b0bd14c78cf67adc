/*
 * Exposes a navigation screen that opens SubscriptionDetailFragment built from a given
 * subscription detail payload.
 */
package cyrevan.screen

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentFactory

import app.navigation3.FragmentScreen

import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.presentation.screen.cyrevan.detail.SubscriptionDetailFragment

private fun createFragment(
    payload: SubscriptionDetailPayload,
    manager: FragmentFactory,
): Fragment = SubscriptionDetailFragment.newInstance(payload)

/**
 * The lambda's argument is a FragmentFactory, forwarded to createFragment.
 */
fun detailScreen(payload: SubscriptionDetailPayload): FragmentScreen = FragmentScreen.create {
    createFragment(payload, it)
}
