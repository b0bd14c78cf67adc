/*
 * Builds confirmation dialogs. The age check is returned unshown as a Dialog, while the two cart
 * prompts are built with the Material alert builder and shown at once. Each button runs an
 * optional callback.
 */
package app.deeplink

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.di2.ResourceIds
import app.di2.StyleResources
import app.dialogs.CustomMessageDialog
import app.dialogs.Orientation

object DialogHelper {
    /**
     * Scales dp by the screen density and truncates toward zero, so 3 dp at density 1.5 gives 4.5
     * and returns 4.
     */
    fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    /**
     * Returns the dialog without showing it, so the caller must call show(). onCancel goes to the
     * builder apart from the yes and no callbacks, and the buttons are laid out horizontally
     * unless another Orientation is passed.
     */
    fun createAgeMaturityDialog(
        context: Context,
        onYes: (() -> Unit)? = null,
        onNo: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        buttonsAlignmentType: Orientation = Orientation.HORIZONTAL,
    ): Dialog {
        return CustomMessageDialog.MessageDialogBuilder(context, true, onCancel)
            .setTitleId(ResourceIds.age_maturity_title)
            .setMessageId(ResourceIds.age_maturity)
            .addPrimaryButton(ResourceIds.action_yes, onYes)
            .addSecondaryButton(ResourceIds.action_no, onNo)
            .setOrientation(buttonsAlignmentType)
            .create()
    }
    fun showCartConflictDialog(
        context: Context,
        onAdd: (() -> Unit)? = null,
        onNoAdd: (() -> Unit)? = null
    ) {
        // Not cancelable, so a back press or an outside tap cannot dismiss it. The user must press
        // one of the two buttons, and only that button's callback runs, or nothing runs if it is
        // null.
        AlertDialogBuilder(context, StyleResources.MaterialAlertDialog)
            .setTitle(ResourceIds.restaurant_already_items_in_cart_title)
            .setMessage(ResourceIds.restaurant_already_items_in_cart_text)
            .setCancelable(false)
            .setPositiveButton(
                ResourceIds.restaurant_add_button,
                { di: DialogInterface, i: Int -> onAdd?.invoke() }
            )
            .setNegativeButton(
                ResourceIds.restaurant_no_add_button,
                { di: DialogInterface, i: Int -> onNoAdd?.invoke() }
            )
            .show()
    }
    fun showClearCartDialog(
        context: Context,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // Follows the same non-cancelable pattern as the conflict dialog, but it has a title only
        // and no message.
        AlertDialogBuilder(context, StyleResources.MaterialAlertDialog)
            .setTitle(ResourceIds.restaurant_clear_shop_cart)
            .setCancelable(false)
            .setPositiveButton(
                ResourceIds.restaurant_confirm_button,
                { di: DialogInterface, i: Int -> onConfirm?.invoke() }
            )
            .setNegativeButton(
                ResourceIds.restaurant_cancel_button,
                { di: DialogInterface, i: Int -> onCancel?.invoke() }
            )
            .show()
    }
}
