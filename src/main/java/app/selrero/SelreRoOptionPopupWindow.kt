/*
 * Shows one tutorial step in a popup whose back button dismisses it. The content is inflated when
 * the object is built, and bindOption fills it with a given step's title and description.
 */
package app.selrero

import app.binding.SelreRoOptionBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.di2.TutorialIconRes
import tutorial.TutorialStep
import ru.caldefen.presentation.popup.BaseSelreRoPopupWindow

internal class SelreRoOptionPopupWindow(
	context: Context,
	onOptionDismissed: Function0<Unit>
) : BaseSelreRoPopupWindow(context, onOptionDismissed) {
    private val binding: SelreRoOptionBinding = SelreRoOptionBinding.inflate(LayoutInflater.from(context))

    init {
        binding.backButton.setOnClickListener(::onCloseClick)
        contentView = binding.root
    }

    override fun getBackgroundResId(): Int = TutorialIconRes.scan_go_tutorial_option_popup_background

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun bindOption(option: TutorialStep) {
        binding.titleView.setText(option.title)
        binding.descriptionView.setText(option.description)
        // The swipe image shows only for DELETE_PRODUCT, so binding any other step hides it again.
        binding.swipeImage.isVisible = option == TutorialStep.DELETE_PRODUCT
    }
}
