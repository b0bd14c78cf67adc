/*
 * Shows a promotion popup built from StickerPromotionArgs: an image loaded into the icon view, a
 * name and a description. Its only action is the close button, which dismisses the dialog.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.StickerPromotionPopupBinding
import app.promotion3.StickerPromotionArgs
import app.ui.loadImage

class IconDialog(
    context: Context,
    val args: StickerPromotionArgs
) : BaseDialog(context) {

    /**
     * Computed once at construction, so every getConfig call returns this same copy.
     */
    private val dialogConfig = super.getConfig().copy(backgroundColor = -2)
    override fun getConfig() = dialogConfig

    private val binding by lazy { baseBinding as StickerPromotionPopupBinding }

    override fun inflateBinding() = StickerPromotionPopupBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set from the binding after the base onCreate, and the views are
        // filled afterwards.
        setContentView(binding.root)

        with(binding) {
            closeButton.setOnClickListener(::onCloseClicked)

            icon.loadImage(args.image)
            title.text = args.name
            description.text = args.description
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
