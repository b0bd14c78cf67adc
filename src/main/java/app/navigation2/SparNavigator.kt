package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.R
import app.sync.AuthCallback
import c1.NavigationCommand
import d1.FragmentNavigator
import d1.FragmentScreen
import util.CollectionsKt
import vc.LoggerHolder

class SparNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) :
        FragmentNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    private lateinit var logger: LoggerHolder<AuthCallback>;

  override fun setupFragmentTransaction(screen: FragmentScreen,
                                        fragmentTransaction: FragmentTransaction,
                                        currentFragment: Fragment?,
                                        nextFragment: Fragment)
  {
    // Arguments follow enter, exit, pop-enter, pop-exit order, so back navigation plays the
    // reverse pair.
    fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
  }

  /**
   * ForwardCommand is handled here because the base navigator does not know this command type.
   */
  protected override fun executeCommand(navigationCommand: NavigationCommand) {
        if (navigationCommand is ForwardCommand) {
            when (navigationCommand) {
                is ForwardCommand.ForwardIfNotOpen ->             {
                    val screen = navigationCommand.screen
                    if (screen is FragmentScreen) {
                        // skip the transition when the screen is already on top of the stack
                        if (CollectionsKt.lastOrNull(this.screenStack()) != screen.screenKey()) {
                            openFragmentScreen(screen, true)
                        }
                    } else {
                        // Only fragment screens can be opened here, so other screen types are
                        // logged and dropped instead of thrown.
                        logger.get().logError(UnsupportedOperationException("SparNavigator unsupported command screen: $navigationCommand"))
                    }
                }
                else -> {
                    // ForwardCommand subtypes other than ForwardIfNotOpen are logged and ignored
                    // rather than passed to the base navigator.
                    logger.get().logError(UnsupportedOperationException("SparNavigator unsupported command: $navigationCommand"))
                }
            }
        } else {
            // Commands that are not ForwardCommand go to the base navigator unchanged.
            super.executeCommand(navigationCommand)
        }
    }
}
