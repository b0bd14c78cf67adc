/*
 * Shows the cart loading layout in a BaseDialog, keeping the base configuration except for
 * noTitle, which is turned off.
 */
package app.dialogs

import android.content.Context
import app.binding.DialogCartLoadingBinding

class BottomDialog(
    context: Context,
) : BaseDialog(context) {

    private val dialogConfig = super.getConfig().copy(
        noTitle = false
    )

    override fun inflateBinding(): DialogCartLoadingBinding {
        return DialogCartLoadingBinding.inflate(layoutInflater, null, false)
    }

    override fun getConfig() = dialogConfig

}
