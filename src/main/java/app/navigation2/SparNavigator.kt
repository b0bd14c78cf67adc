/*
 * Drives fragment navigation for one container, adding slide and fade animations to replace
 * transactions and handling ForwardIfNotOpen itself. Any other ForwardCommand, or a forwarded
 * screen that is not a FragmentScreen, is reported to ErrorReporter instead of throwing, so that
 * navigation request is dropped. Every command that is not a ForwardCommand goes to the base
 * FragmentNavigator unchanged.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.R
import app.errors.ErrorReporter
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentScreen
import com.github.terrakok.cicerone.Command as NavigationCommand

class SparNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) :
        FragmentNavigator(activity, containerId, fragmentManager, fragmentFactory) {

  override fun replaceFragment(screen: FragmentScreen,
                               fragmentTransaction: FragmentTransaction,
                               currentFragment: Fragment?,
                               nextFragment: Fragment?)
  {
    // The arguments are the enter, exit, pop enter and pop exit animations: a new screen slides in
    // while the old one fades, and going back reverses this.
    fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
  }

  protected override fun applyCommand(navigationCommand: NavigationCommand) {
        if (navigationCommand is ForwardCommand) {
            when (navigationCommand) {
                is ForwardCommand.ForwardIfNotOpen ->             {
                    val screen = fragmentScreenOf(navigationCommand.screen)
                    if (screen is FragmentScreen) {
                        // skip the transition when the screen is already on top of the stack
                        if (this.backStackNames.lastOrNull() != screen.screenKey) {
                            showFragmentScreen(screen, true)
                        }
                    } else {
                        ErrorReporter.report(UnsupportedOperationException("SparNavigator unsupported command screen: $navigationCommand"))
                    }
                }
                else -> {
                    ErrorReporter.report(UnsupportedOperationException("SparNavigator unsupported command: $navigationCommand"))
                }
            }
        } else {
            super.applyCommand(navigationCommand)
        }
    }
}
