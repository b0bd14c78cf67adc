package cartwarning

import android.content.Context
import androidx.appcompat.app.AlertDialog
import res.R

/**
 * Tells the buyer that the product went to a cart with a warning and offers to open the cart;
 * [onGoToCart] runs when they accept.
 */
class DialogCommandDialog(context: Context, private val onGoToCart: () -> Unit) {

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(R.string.cart_warning_message)
        .setPositiveButton(R.string.cart_warning_go_to_cart) { _, _ -> onGoToCart() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    fun show() = dialog.show()
}
