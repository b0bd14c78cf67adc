/*
 * Base for MVI activities that pins font scale to 1.0, hides the soft keyboard on touches unless
 * the visible fragment is navigation-marked, and forwards activity results to fragments. Each
 * behaviour is a separate override that calls through to the superclass, so MviActivity handling
 * is kept.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import app.navigation2.NavigationMarker
import app.ui.findVisibleFragment
import ru.caldefen.mvi.MviActivity
import ru.caldefen.mvi.MviView

abstract class BaseActivity<V : MviView<*, *>> : MviActivity<V>() {

    override fun attachBaseContext(base: Context) {
        val overrideConfiguration = Configuration(base.resources.configuration)
        // compareTo gives an exact float comparison, so any user scale other than exactly 1.0,
        // such as 1.3, leads to a context rebuilt with 1.0.
        val notDefaultFont =
            overrideConfiguration.fontScale.compareTo(1.0f) != 0
        if (notDefaultFont) {
            overrideConfiguration.fontScale = 1.0f
            super.attachBaseContext(base.createConfigurationContext(overrideConfiguration))
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val visibleFragment = findVisibleFragment(this)
        // Fragments implementing NavigationMarker keep the keyboard open; for other fragments the
        // focused view's window drops soft input before the touch is dispatched.
        if (visibleFragment !is NavigationMarker) {
            currentFocus?.let { view ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments held directly by supportFragmentManager get the callback; child fragments
        // nested inside them are not reached by this loop.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    companion object
}
