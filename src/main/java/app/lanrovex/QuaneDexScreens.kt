/*
 * Wraps QuaneDexFragment in a navigation FragmentScreen. Its fragment creator builds the fragment
 * from the captured payload through QuaneDexFragment.newInstance each time the screen is created.
 */
package app.lanrovex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.presentation.screen.quanedex.QuaneDexFragment

private fun createFragment(payload: QuaneDexPayload, fragmentFactory: FragmentFactory): Fragment =
    QuaneDexFragment.newInstance(payload)

fun createScreen(payload: QuaneDexPayload) = FragmentScreen.create(
    fragmentCreator = {
        createFragment(
            payload,
            it,
        )
    }
)
