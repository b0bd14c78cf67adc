/*
 * Android view for the onboarding dialog: the positive button emits ButtonClick through emitEvent,
 * and renderModel writes the model's three strings into the confirm dialog binding.
 */
package voiceassistant.onboarding2

import android.view.View
import app.binding.ConfirmDialogBinding
import ui.binding.BaseMviView

class OnboardingDialogView(
    binding: () -> ConfirmDialogBinding
) : BaseMviView<ConfirmDialogBinding, OnboardingModel, DialogIntent>(binding) {

    init {
        // The listener is set once, when the view is constructed.
        binding().btnPositive.setOnClickListener {
            onButtonClick(it)
        }
    }

    private fun onButtonClick(view: View){
        emitEvent(DialogIntent.ButtonClick)
    }

    override fun renderModel(binding: ConfirmDialogBinding, model: OnboardingModel) {
        binding.run {
            tvTitle.text = model.title
            tvSubTitle.text = model.subTitle
            btnPositive.text = model.buttonText
        }
    }
}
