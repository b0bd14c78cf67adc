/*
 * Extensions for EditText. The first lets a focused field stop its scrolling parent from
 * intercepting touches, so the field's own content can scroll. The second reduces TextWatcher to a
 * single after-change callback that receives the text as a String.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Нужно, чтобы у [EditText] работал скроллинг
 */
fun EditText.setNestedScrollTouchListener() {
    setOnTouchListener { v, event ->
        if (v.hasFocus()) {
            // Disallow parent to handle the touch event
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event to the EditText itself. Only ACTION_SCROLL is
            // consumed here, after the parent is allowed to intercept again.
            when (event.action) {
                MotionEvent.ACTION_SCROLL -> {
                    // Re-enable parent to handle touch event
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener false
            }
        }
        return@setOnTouchListener false
    }
}

/**
 * Обработчик изменений текста
 */
fun EditText.addAfterTextChangedListener(
    afterTextChanged: (String) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            afterTextChanged.invoke(text.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    })
}
