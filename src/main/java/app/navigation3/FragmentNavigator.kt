/*
 * Turns Cicerone commands into FragmentManager transactions inside one container view, or into
 * activity starts for screens that are NavigationResult. applyCommands flushes pending
 * transactions, rebuilds backStackNames from the FragmentManager, then sends each command through
 * applyCommand to the forward, back, back-to and system-back handlers. Every handler that pushes
 * or pops the fragment back stack edits backStackNames at the same time, so later commands in a
 * batch see the stack as it will be after the asynchronous commits. Open hooks let subclasses
 * change error handling, missing-activity handling, finishing and the transaction.
 */
package app.navigation3

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Back as SystemBackCommand
import com.github.terrakok.cicerone.BackTo as BackToCommand
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward as ForwardCommand
import com.github.terrakok.cicerone.Navigator as Router
import com.github.terrakok.cicerone.Replace as BackCommand
import com.github.terrakok.cicerone.Screen

/**
 * Command processor that handles navigation between activity screens or fragment screens
 * inside container view of provided activity.
 *
 * Supports four `Command`s:
 * - [ForwardCommand] opens a new screen on top of the current one.
 * - [BackCommand] replaces the current screen with a new one.
 * - [BackToCommand] returns to a screen in the back stack, or clears the back stack.
 * - [SystemBackCommand] closes the current screen.
 */
@Suppress("unused")
open class FragmentNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    private val fragmentFactory: FragmentFactory,
) : Router {

    /**
     * Names of the FragmentManager back stack entries, bottom entry first; an unnamed entry is
     * kept as an empty string.
     */
    protected val backStackNames: MutableList<String> = ArrayList<String>()

    /**
     * Rebuilds the names by index: with three entries the loop adds indices 0, 1 and 2 and stops
     * when nextIndex reaches 3; with none it returns right after clearing.
     */
    private fun syncBackStackNames() {
        this.backStackNames.clear()
        val stageCount: Int = this.fragmentManager.backStackEntryCount
        if (stageCount <= 0) return
        var idx: Int = 0
        while (true) {
            val nextIndex = idx + 1
            this.backStackNames.add(this.fragmentManager.getBackStackEntryAt(idx).name.orEmpty())
            if (nextIndex >= stageCount) return
            idx = nextIndex
        }
    }

    private fun clearBackStack() {
        this.backStackNames.clear()
        // pops every entry, including the bottom one
        this.fragmentManager.popBackStack(null, 1)
    }

    /**
     * A missing activity surfaces as ActivityNotFoundException, which goes to onActivityNotFound
     * instead of propagating.
     */
    private fun startActivityScreen(screen: NavigationResult) {
        val intent: Intent = screen.createIntent(this.activity)
        try {
            this.activity.startActivity(intent, screen.getOptions())
        } catch (exception: ActivityNotFoundException) {
            this.onActivityNotFound(screen, intent)
        }
    }

    /**
     * The app's fragment screens and those built with Cicerone's own FragmentScreen { } are shown
     * alike.
     */
    protected fun fragmentScreenOf(screen: Screen?): FragmentScreen? = when (screen) {
        is FragmentScreen -> screen
        is com.github.terrakok.cicerone.androidx.FragmentScreen ->
            FragmentScreen.create(screen.screenKey, screen.clearContainer) { screen.createFragment(it) }
        else -> null
    }

    /**
     * An activity screen is started and this activity finished, even if no activity was found. A
     * fragment screen pops the top entry and its name, then is shown with a new entry; on an empty
     * stack it is shown without one, taking the root place. Other screens are ignored.
     */
    protected open fun handleBackCommand(command: BackCommand) {
        val backScreen: Screen? = command.screen
        val resultScreen: NavigationResult? = backScreen as? NavigationResult
        if (resultScreen == null) {
            val fragScreen: FragmentScreen? = fragmentScreenOf(backScreen)
            if (fragScreen != null) {
                if (!this.backStackNames.isEmpty()) {
                    this.fragmentManager.popBackStack()
                    val idx: Int = this.backStackNames.lastIndex
                    this.backStackNames.removeAt(idx)
                    this.showFragmentScreen(fragScreen, true)
                } else {
                    this.showFragmentScreen(fragScreen, false)
                }
            }
        } else {
            this.startActivityScreen(resultScreen)
            this.activity.finish()
        }
    }

    /**
     * Fragment screens get a new back stack entry; screens of neither kind are ignored.
     */
    protected open fun handleForwardCommand(command: ForwardCommand) {
        val forwardScreen: Screen? = command.screen
        val resultScreen: NavigationResult? = forwardScreen as? NavigationResult
        if (resultScreen == null) {
            val fragScreen: FragmentScreen? = fragmentScreenOf(forwardScreen)
            if (fragScreen != null) {
                this.showFragmentScreen(fragScreen, true)
            }
        } else {
            this.startActivityScreen(resultScreen)
        }
    }

    /**
     * replaceFragment runs first and gets the fragment now in the container, or null. A clearing
     * screen replaces every fragment in the container; otherwise the new one is added above them.
     * The entry name and the backStackNames item share screenKey, which backToScreen searches for.
     */
    protected open fun showFragmentScreen(screen: FragmentScreen, addToBackStack: Boolean) {
        val nextFragment: Fragment = screen.createFragment(this.fragmentFactory)
        val txn: FragmentTransaction = this.fragmentManager.beginTransaction()
        txn.setReorderingAllowed(true)
        this.replaceFragment(screen, txn, this.fragmentManager.findFragmentById(this.containerId), nextFragment)
        if (screen.shouldClearContainer()) {
            txn.replace(this.containerId, nextFragment, screen.screenKey)
        } else {
            txn.add(this.containerId, nextFragment, screen.screenKey)
        }
        if (addToBackStack) {
            txn.addToBackStack(screen.screenKey)
            this.backStackNames.add(screen.screenKey)
        }
        txn.commit()
    }

    /**
     * A null screen clears the whole stack; otherwise the lowest index whose name equals the
     * target's screenKey is found, so for [a, b, c] and target b, matchIndex is 1.
     */
    protected open fun backToScreen(command: BackToCommand) {
        val target: Screen? = command.screen
        if (target == null) {
            this.clearBackStack()
        } else {
            val targetKey: String = target.screenKey
            var matchIndex: Int = -1
            var i: Int = 0
            for (key in this.backStackNames) {
                if (key == targetKey) {
                    matchIndex = i
                    break
                }
                i += 1
            }
            if (matchIndex != -1) {
                val tail: MutableList<String> = this.backStackNames.subList(matchIndex, this.backStackNames.size)
                // Flag 0 pops the entries above the named entry and keeps that entry.
                this.fragmentManager.popBackStack(tail.first().toString(), 0)
                // tail is a view of backStackNames, so clearing it removes every name from
                // matchIndex on: [a, b, c] with target b becomes [a].
                tail.clear()
            } else {
                this.handleSystemScreen(target)
            }
        }
    }

    /**
     * Rethrowing also stops applyCommands from running the commands after the failing one.
     */
    protected open fun onCommandError(command: Command, error: RuntimeException) {
        throw error
    }

    override fun applyCommands(commands: Array<out Command>) {
        // Runs commits left from earlier batches so syncBackStackNames reads a current entry
        // count.
        this.fragmentManager.executePendingTransactions()
        this.syncBackStackNames()
        val len: Int = commands.size
        var i: Int = 0
        while (true) {
            if (i >= len) return
            val cmd: Command = commands[i]
            try {
                this.applyCommand(cmd)
            } catch (exception: RuntimeException) {
                this.onCommandError(cmd, exception)
            }
            i += 1
        }
    }

    protected open fun handleSystemScreen(screen: Screen) {
        this.clearBackStack()
    }

    protected open fun applyCommand(command: Command) {
        if (command is ForwardCommand) {
            this.handleForwardCommand(command)
        } else if (command is BackCommand) {
            this.handleBackCommand(command)
        } else if (command is BackToCommand) {
            this.backToScreen(command)
        } else if (command is SystemBackCommand) {
            this.navigateBack()
        }
    }

    protected open fun onActivityNotFound(screen: NavigationResult, activityIntent: Intent) {
    }

    /**
     * With no entries left the activity is finished through finishActivity instead of popping.
     */
    protected open fun navigateBack() {
        if (this.backStackNames.isEmpty()) {
            this.finishActivity()
            return
        }
        this.fragmentManager.popBackStack()
        val last: Int = this.backStackNames.lastIndex
        this.backStackNames.removeAt(last)
    }

    protected open fun finishActivity() {
        this.activity.finish()
    }

    // Hook for subclasses to adjust the transaction before the new fragment is placed.
    protected open fun replaceFragment(
        screen: FragmentScreen,
        transaction: FragmentTransaction,
        currentFragment: Fragment?,
        newFragment: Fragment?,
    ) {
    }
}
