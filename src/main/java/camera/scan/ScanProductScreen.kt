/*
 * Supplies the scan screen to navigation: the creator given to FragmentScreen.create returns a new
 * ScanProductFragment from newInstance each time it runs.
 */
package camera.scan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment

private fun createFragment(it: FragmentFactory): Fragment = ScanProductFragment.newInstance()

object ScanProductScreen {
    fun createScreen(): FragmentScreen = FragmentScreen.create { return@create createFragment(it) }
}
