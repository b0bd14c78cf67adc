package telteren.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.presentation.screen.telteren.TelteRenFragment
import app.navigation3.FragmentScreen

/**
 * The fragmentFactory argument is never used; the fragment is always built through
 * TelteRenFragment.newInstance with the args.
 */
private fun createFragment(telteRenArgs: TelteRenArgs, fragmentFactory: FragmentFactory): Fragment {
    return TelteRenFragment.newInstance(telteRenArgs)
}

/**
 * Each call captures its own args, so every screen instance shows the catalog those args describe.
 */
object TelteRenScreens {
fun newTelteRenScreen(telteRenArgs: TelteRenArgs) = FragmentScreen.create(
    fragmentCreator = { createFragment(telteRenArgs, it) }
)
}
