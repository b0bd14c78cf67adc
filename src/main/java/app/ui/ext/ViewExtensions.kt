/*
 * Keyboard helpers: hideKeyboard clears focus, then hides the soft input for the view's window.
 * showKeyboard requests focus and shows input afterwards.
 */
package app.ui.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

private fun showKeyboardNow(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun View.hideKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    // Posting runs showSoftInput later on the UI thread, after the current work that requested
    // focus.
    post { showKeyboardNow(this) }
}

val View.inflater: LayoutInflater
    get() = context.inflater
