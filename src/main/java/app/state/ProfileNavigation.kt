/*
 * Builds the profile FragmentScreen. Its creator lambda makes a ProfileFragment through
 * newInstance with the given payload.
 */
package app.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import ru.caldefen.presentation.screen.profile.ProfileFragment

/**
 * Callers may omit the payload, and Kotlin then evaluates ProfileScreenPayload() anew on each such
 * call.
 */
fun profileScreen(payload: ProfileScreenPayload = ProfileScreenPayload()): FragmentScreen {
    return FragmentScreen.create { fm -> createProfileFragment(payload, fm) }
}

private fun createProfileFragment(payload: ProfileScreenPayload, fm: FragmentFactory): Fragment {
    return ProfileFragment.newInstance(payload)
}
