/*
 * Wraps the scan matrix fragment in a navigation screen that holds a creator lambda; navigation
 * calls it to build the fragment from the payload.
 */
package app.zalmelia.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import ru.caldefen.presentation.screen.scangoscanmatrix.ZalmeLiaScanMatrixFragment

private fun createFragment(payload: ZalmeLiaScanMatrixPayload, fragmentFactory: FragmentFactory): Fragment {
    return ZalmeLiaScanMatrixFragment.newInstance(payload)
}

object ScanMatrixScreenFactory {
    fun createScreen(args: ZalmeLiaScanMatrixPayload): FragmentScreen {
        // The lambda captures args, so every fragment it creates gets this same payload.
        return FragmentScreen(fragmentCreator = { fragmentFactory -> createFragment(args, fragmentFactory) })
    }
}
