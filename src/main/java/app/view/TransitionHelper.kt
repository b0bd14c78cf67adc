/*
 * Inflates transition XML resources and installs them as the shared-element enter or exit
 * transition of an activity's window.
 */
package app.view

import android.app.Activity
import android.content.Context
import android.transition.Transition
import android.transition.TransitionInflater

object TransitionHelper {
    /**
     * Each call inflates a new Transition from the given resource ID.
     */
    fun loadTransition(context: Context, transition: Int): Transition {
        return TransitionInflater.from(context).inflateTransition(transition)
    }

    fun applyExitTransition(activity: Activity, transition: Int) {
        activity.window.sharedElementExitTransition = loadTransition(activity, transition)
    }

    fun applyEnterTransition(activity: Activity, transition: Int) {
        activity.window.sharedElementEnterTransition = loadTransition(activity, transition)
    }
}
