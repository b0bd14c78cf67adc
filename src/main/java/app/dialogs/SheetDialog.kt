package app.dialogs

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.binding.LoadingBannerBinding

class SheetDialog(context: Context): BaseDialog<LoadingBannerBinding>(context) {
    /**
     * Not cancelable, so only code can close this dialog; the caller must dismiss it when loading
     * ends.
     */
    override val config = super.config.copy(widthRule = .65f, heightRule = WRAP_CONTENT, isCancelable = false)

    override fun inflateBinding() = LoadingBannerBinding.inflate(layoutInflater, null, false)

    companion object
}
