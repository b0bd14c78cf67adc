/*
 * Describes a screen that launches through an Intent built from a Context, plus optional activity
 * start options. The companion create wraps a Creator and the options bundle in an anonymous
 * implementation. Without an explicit key, every result built from creators of the same class
 * shares one screen key.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.Screen

interface NavigationResult : Screen {
    fun createIntent(context: Context): Intent

    fun getOptions(): Bundle?

    companion object {
        fun create(
            key: String? = null,
            startActivityOptions: Bundle? = null,
            intentCreator: Creator<Context, Intent>
        ): NavigationResult {
            val result = object : NavigationResult {
                // Falls back to the creator's class name when no key is given
                private val resolvedKey: String = key ?: intentCreator.javaClass.name
                // Stored as given and returned by getOptions unchanged; it is null unless options
                // are passed.
                private val options: Bundle? = startActivityOptions

                override fun createIntent(context: Context): Intent {
                    return intentCreator.apply(context)
                }

                override fun getOptions(): Bundle? {
                    return options
                }

                override val screenKey: String
                    get() = resolvedKey
            }
            return result
        }
    }
}
