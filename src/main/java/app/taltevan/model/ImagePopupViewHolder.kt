/*
 * Binds the popup layout to OnboardingModel and turns clicks into intents. The go-to button emits
 * Download and the photo emits Share, both through the base view's emitEvent.
 */
package app.taltevan.model

import android.view.View
import app.binding.MainPopupBinding
import app.order.ui.PopupTitlesUiModel
import app.ui.loadImage
import ui.binding.BaseMviView

class ImagePopupViewHolder(
    binding: () -> MainPopupBinding
) : BaseMviView<MainPopupBinding, OnboardingModel, ImagePopupIntent>(binding) {

    /**
     * Listeners are attached once, at construction, on the binding returned by the provider.
     */
    init {
        val binding = binding()
        binding.goToButton.setOnClickListener(::handleDownloadClick)
        binding.photo.setOnClickListener(::handleShareClick)
    }

    private fun handleDownloadClick(view: View) {
        emitEvent(ImagePopupIntent.Download)
    }

    private fun handleShareClick(view: View) {
        emitEvent(ImagePopupIntent.Share)
    }

    override fun renderModel(binding: MainPopupBinding, model: OnboardingModel) {
        val photo = binding.photo
        photo.loadImage(model.imageLink)

        binding.titles.setData(
            PopupTitlesUiModel(
                title = model.title,
                subtitle = model.subtitle,
                subtitleText = model.subtitleText,
                text = model.text
            )
        )

        // A null buttonText leaves the button's current label untouched.
        model.buttonText?.let { binding.goToButton.setText(it) }
    }
}
