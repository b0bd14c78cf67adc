/*
 * Displays the image at photoUrl in a dialog as wide as the screen. onCreate makes a tap on the
 * card close the dialog and has Glide load the URL as a bitmap into photoView.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FullscreenPhotoBinding
import com.bumptech.glide.Glide

class PhotoDialog(context: Context, private val photoUrl: String) :
    BaseDialog(context) {

    private val binding by lazy { baseBinding as FullscreenPhotoBinding }

    /**
     * The width is the full display width in pixels, and every other field keeps BaseDialog's
     * value.
     */
    private val dialogConfig = super.getConfig().copy(width = context.resources.displayMetrics.widthPixels)
    override fun getConfig() = dialogConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            card.setOnClickListener { onCloseClick(it) }
            Glide.with(context)
                .asBitmap()
                .load(photoUrl)
                .into(photoView)
        }
    }

    override fun inflateBinding() = FullscreenPhotoBinding.inflate(layoutInflater, null, false)

    private fun onCloseClick(v: View) = dismiss()

    companion object
}
