/*
 * Shows a loading banner at 65% of screen width that the user cannot cancel. It sets no handlers,
 * so whoever opens it must dismiss it.
 */
package app.dialogs

import android.content.Context
import app.binding.LoadingBannerBinding

class SheetDialog(context: Context): BaseDialog(context) {
    private val dialogConfig = super.getConfig().copy(width = (context.resources.displayMetrics.widthPixels * .65f).toInt(), isCancelable = false)
    override fun getConfig() = dialogConfig

    override fun inflateBinding() = LoadingBannerBinding.inflate(layoutInflater, null, false)

    companion object
}
