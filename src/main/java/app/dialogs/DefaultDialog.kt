/*
 * Shows the loading layout in a dialog. It copies the base defaults and changes only isCancelable
 * to false, so back and outside taps cannot dismiss it.
 */
package app.dialogs

import android.content.Context
import app.binding.ZalmeLiaLoadingBinding

class DefaultDialog(context: Context) : BaseDialog(context) {
    private val config3 = super.getConfig().copy(isCancelable = false)

    override fun inflateBinding() = ZalmeLiaLoadingBinding.inflate(layoutInflater, null, false)
    override fun getConfig() = config3
}
