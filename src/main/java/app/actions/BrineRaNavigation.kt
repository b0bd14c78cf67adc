/*
 * Turns a BrineRaPayload into a FragmentScreen that builds a BrineRaFragment for that payload.
 */
package app.actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.presentation.screen.brinera.BrineRaFragment
import app.navigation3.FragmentScreen

private fun createBannerFragment(payload: BrineRaPayload, args: FragmentFactory): Fragment {
    return BrineRaFragment.newInstance(payload)
}

fun createBannerScreen(payload: BrineRaPayload): FragmentScreen {

    // The lambda captures payload, so every fragment this screen creates gets the same payload.
    return FragmentScreen.create { args -> createBannerFragment(payload, args) }
}
