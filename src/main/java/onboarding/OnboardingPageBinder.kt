package onboarding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.binding.PromoOnboardingBinding
import app.promotion.model.CyveLorUiModel
import app.model4.loadImage

import va.iobyxmoadg_2

class OnboardingPageBinder(
    private val scope: iobyxmoadg_2<CyveLorUiModel, PromoOnboardingBinding>,

) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored; every bind redraws the whole page.
     */
    override operator fun invoke(it: List<Any>)
    {
        val binding = scope.wypolnanlu()
        val item = scope.kegysxyocb()
        binding.headerText.text = item.title
        binding.infoText.text = item.description
        binding.ivOnboardingPicture.loadImage(item.image)
        // The first page has no back button, so the next button takes the full width
        if(scope.draadjrbmk() == 0)
        {
            binding.btnBack.isVisible = false
            val buttonLayoutParams = binding.btnNext.layoutParams as ConstraintLayout.LayoutParams
            buttonLayoutParams.width = 0
            // Reassigning layoutParams triggers a relayout; mutating them alone would not.
            binding.btnNext.layoutParams = buttonLayoutParams
        } else {
            // Both branches always reset state because recycled holders keep whatever the previous
            // page set.
            binding.btnBack.isVisible = true
            val buttonLayoutParams = binding.btnNext.layoutParams as ConstraintLayout.LayoutParams
            buttonLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.btnNext.layoutParams = buttonLayoutParams
        }


    }
}
