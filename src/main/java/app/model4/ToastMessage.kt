package app.model4

import android.content.Context
import android.widget.Toast

/**
 * Shows the message in a short toast.
 */
fun Context.showToastMessage(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
