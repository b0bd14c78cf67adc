/*
 * Wraps the purchases-list details fragment as a navigation screen. toScreen defers creation to
 * FragmentScreen.create, whose lambda passes a FragmentFactory that createFragment ignores,
 * building the fragment from args through newInstance.
 */
package app.purchases.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment

private fun createFragment(args: PurchasesListDetailsArgs, @Suppress("UNUSED_PARAMETER") factory: FragmentFactory): Fragment {
    return PurchasesListDetailsFragment.newInstance(args)
}

fun toScreen(args: PurchasesListDetailsArgs): FragmentScreen {
    return FragmentScreen.create { factory ->
        createFragment(args, factory)
    }
}
