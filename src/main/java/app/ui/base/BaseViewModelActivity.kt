/*
 * Turns a view model's LiveData streams into on-screen feedback. onCreate subscribes to error
 * state, the loading flag, connectivity events and unauthorized events, and sends each one to a
 * snackbar or to a loading view found by a fixed id. Errors are split by kind into a plain
 * snackbar, a titled custom snackbar or a warning snackbar, each anchored to the navigation anchor
 * view. The activity also pins font scale to 1, hides the keyboard on touches, forwards activity
 * results to fragments and offers a permission check with three outcomes.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import ru.caldefen.R
import app.error2.ErrorInfo
import app.navigation2.NavigationMarker
import app.ui.findVisibleFragment
import com.google.android.material.snackbar.Snackbar
import ru.caldefen.presentation.view.CustomSnackbar
import ru.caldefen.presentation.view.WarningInfoSnackbar
import ru.caldefen.presentation.view.createStaticLayout

abstract class BaseViewModelActivity<VM: BaseViewModel> : AppCompatActivity() {
    companion object

    /**
     * It is read in onCreate right after super.onCreate, so a subclass must be able to supply it
     * by then.
     */
    protected abstract val viewModel: BaseViewModel

    /**
     * A null state or an unmatched kind shows nothing, so resetting the state to null clears
     * nothing on screen.
     */
    private fun showError(error: ErrorInfo?) {
        when (error) {
            is ErrorInfo.WithMessage -> {
                val toastMessage = error.toUiText().resolve(this)
                showSnackbar(toastMessage)
            }

            is ErrorInfo.WithTitleAndMessage -> {
                val title = error.toTitleText().resolve(this)
                val message = error.toMessageText().resolve(this)

                showTitledMessage(title, message)
            }

            is ErrorInfo.WarningInfo -> {
                showMessage(error.message)
            }

            else -> {

            }
        }
    }

    private fun shouldShowRationale(
        isPermissionAskedBefore: Boolean, permission: String
    ): Boolean {
        val shouldShowRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        // Up to Android 10 the rationale flag alone can't tell "asked before" from "denied for good"
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // With isPermissionAskedBefore false this returns false whatever the flag says, so
            // checkPermission calls denied rather than rationale.
            isPermissionAskedBefore && !shouldShowRationale
        } else {
            shouldShowRationale
        }
    }

    private fun showTitledMessage(title: String, message: String) {
        // If either part is empty, nothing is shown at all, not even a partial message.
        if (title.isNotEmpty() && message.isNotEmpty()) {
            // Both lookups use !!, so a layout without root_cl or navigationAnchor crashes this
            // path.
            val rootView: View = findViewById<View>(R.id.root_cl)!!
            val navV: View = findViewById<View>(R.id.navigationAnchor)!!
            val titledMessage = CustomSnackbar.make(
                rootView,
                title to message
            )
            titledMessage.setAnchorView(navV)
            titledMessage.setGestureInsetBottomIgnored(true)
            titledMessage.show()
        }
    }

    private fun showMessage(message: String) {
        // This uses a blank check, which is stricter than showSnackbar's empty check: a message of
        // only spaces is dropped here but would still show there.
        if (message.isBlank()) return
        val rootView = findViewById<View>(R.id.root_cl)!!
        val navV = findViewById<View>(R.id.navigationAnchor)
        val titledMessage = WarningInfoSnackbar.create(
            rootView,
            message
        )
        titledMessage.setAnchorView(navV)
        titledMessage.setGestureInsetBottomIgnored(true)
        titledMessage.show()
    }

    private fun getLoadingView(): View? {
        return findViewById<View>(R.id.clLoading)
    }

    override fun attachBaseContext(base: Context) {
        // Ignore the system font scale so layouts keep their designed size
        val config = Configuration(base.resources.configuration)
        // Only a copy of the configuration is changed. For example, a system scale of 1.3 becomes
        // 1.0 in the new context, while a scale of exactly 1 keeps the original context.
        if (config.fontScale.compareTo(1.0f) != 0) {
            config.fontScale = 1.0f
            super.attachBaseContext(base.createConfigurationContext(config))
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the keyboard on touch unless a navigation screen is shown
        val currentFocusInsteadOfFocusedView = currentFocus
        val focusedFragment = findVisibleFragment(this)
        // This runs on every touch event, moves included. It only hides the keyboard and does not
        // clear focus.
        if (currentFocusInsteadOfFocusedView != null && focusedFragment !is NavigationMarker) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                currentFocusInsteadOfFocusedView.windowToken, 0
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    protected open fun showLoading(visible: Boolean) {
        // If the layout has no clLoading view, this does nothing.
        getLoadingView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showSnackbar(message: String) {
        if (message.isNotEmpty()) {
            val bar = Snackbar.make(
                findViewById<View>(R.id.root_cl)!!,
                message,
                Snackbar.LENGTH_SHORT
            )
            bar.setGestureInsetBottomIgnored(true)
            val tv =         bar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            // The text is capped at five lines before it is measured below.
            tv.maxLines = 5

            bar.setAnchorView(findViewById<View>(R.id.navigationAnchor))
            bar.setGestureInsetBottomIgnored(true)
            // The static layout gives the wrapped line count. For example, three lines raise the
            // duration from LENGTH_SHORT to 5000 ms.
            val textLayout = tv.createStaticLayout()
            // Longer texts stay on screen longer
            if (textLayout.lineCount > 2) {
               bar.duration = 5000
            }
            bar.show()
        }

    }

    protected fun <T> observeLiveData(liveData: LiveData<T>, onNext: (T) -> Unit) {
        // The observer is bound to this activity's lifecycle, so onNext runs only while the
        // activity is started, and the observer is removed on destroy.
        liveData.observe(this) { onNext(it) }
    }

    protected fun checkPermission(
        isPermissionAskedBefore: Boolean,
        permission: String,
        granted: () -> Unit,
        denied: () -> Unit,
        rationale: (() -> Unit)?
    ) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            granted()
        } else {
            if (shouldShowRationale(
                    isPermissionAskedBefore = isPermissionAskedBefore, permission = permission
                )
            ) {
                // If rationale is null, this branch calls nothing, and denied is not used as a
                // fallback.
                rationale?.invoke()
            } else {
                denied()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments held directly by this manager are reached, not their child fragments.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, LiveData delivers its last value again, so the last error can
        // reappear.
        observeLiveData(viewModel.state, ::showError)

        observeLiveData(viewModel.isLoading, ::showLoading)

        // The event payload is ignored, and a fixed message is shown each time.
        observeLiveData(viewModel.connectivityEvents) { _ ->
            showSnackbar(getString(R.string.check_internet_connection))
        }

        observeLiveData(viewModel.events) { _ ->
            showSnackbar(getString(R.string.unauthorized_error_message))
        }
    }

}
