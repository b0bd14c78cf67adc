/*
 * Builds the Cicerone navigation screen for notifications. Its fragment creator ignores the given
 * FragmentFactory and returns NotificationFragment.newInstance().
 */
package app.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.presentation.screen.notification.NotificationFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

fun createRouter() = FragmentScreen(fragmentCreator = ::createFragment)

private fun createFragment(it: FragmentFactory): Fragment = NotificationFragment.newInstance()
