package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The fragment the user sees on top: the last one added to the activity that is visible.
 */
fun findVisibleFragment(activity: FragmentActivity): Fragment? =
    activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }
