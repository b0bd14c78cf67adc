/*
 * Describes a navigation screen that builds its fragment on demand through a FragmentFactory and
 * says whether the container should be cleared first. The companion create wraps a Creator in an
 * anonymous implementation, so callers supply only the fragment-building lambda, an optional key
 * and the clear flag, which defaults to true.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen

interface FragmentScreen : Screen {
    fun shouldClearContainer(): Boolean
    fun createFragment(factory: FragmentFactory): Fragment

    companion object {
        fun create(
            key: String? = null,
            clearContainer: Boolean = true,
            fragmentCreator: Creator<FragmentFactory, Fragment>
        ): FragmentScreen {
            return object : FragmentScreen {
                // Falls back to the creator's class name when no key is given
                private val resolvedKey: String = key ?: fragmentCreator.javaClass.name

                override fun shouldClearContainer(): Boolean {
                    return clearContainer
                }

                override fun createFragment(factory: FragmentFactory): Fragment {
                    // Each call runs the creator again, so whether a fresh fragment comes back
                    // depends entirely on the creator.
                    return fragmentCreator.apply(factory)
                }

                override val screenKey: String
                    get() = resolvedKey
            }
        }
    }
}
