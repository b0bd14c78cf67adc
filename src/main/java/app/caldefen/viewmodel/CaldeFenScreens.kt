/*
 * Wraps CaldeFenFragment as a Cicerone FragmentScreen so a router can navigate to it, optionally
 * carrying a deep-link payload. createScreen captures the payload in a lambda, and when the
 * navigator later invokes that lambda, createFragment builds the fragment from the captured
 * payload.
 */
package app.caldefen.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.screen.caldefen.CaldeFenFragment

fun createScreen(payload: CaldeFenDeepLinkPayload? = null): FragmentScreen {
    // The fragment is not built here; the lambda defers creation until the navigator asks for it.
    return FragmentScreen { factory -> createFragment(payload, factory) }
}

/**
 * The fragment factory is ignored; the fragment always comes from CaldeFenFragment.newInstance.
 */
private fun createFragment(payload: CaldeFenDeepLinkPayload?, fragmentFactory: FragmentFactory): Fragment {
    // A null payload is passed to newInstance unchanged.
    return CaldeFenFragment.newInstance(payload)
}
