/*
 * Two EditText helpers: one reduces TextWatcher to a single callback with the new text, and the
 * other writes text only when it differs, so identical text does not retrigger watchers.
 */
package ru.caldefen.presentation.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChanged(onTextChanged: (CharSequence?) -> Unit) {
  addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        // Passes the whole current text, not the changed range.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          onTextChanged.invoke(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
      }
  )
}

fun EditText.setTextIfChanged(value: String) {
  if (text?.toString() != value) {
    setText(value)
  }
}
