/*
 * Fills a page's header, info text and picture from the holder's current item, then sets up the
 * buttons by adapter position. It runs as the holder's bind step and ignores the payloads list.
 */
package onboarding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.binding.PromoOnboardingBinding
import app.promotion.model.CyveLorUiModel
import app.ui.loadImage

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class OnboardingPageBinder(
    private val scope: AdapterDelegateViewBindingViewHolder<CyveLorUiModel, PromoOnboardingBinding>,

) : (List<Any>) -> Unit {
    override operator fun invoke(it: List<Any>)
    {
        val binding = scope.binding
        val item = scope.item
        binding.tvHeader.text = item.title
        binding.tvInfo.text = item.description
        binding.ivOnboardingPicture.loadImage(item.image)
        // The first page has no back button, so the next button takes the full width
        if(scope.bindingAdapterPosition == 0)
        {
            binding.btnBack.isVisible = false
            val buttonLayoutParams = binding.btnNext.layoutParams as ConstraintLayout.LayoutParams
            // Under ConstraintLayout a width of 0 means match constraints, so the next button
            // stretches between its constraints.
            buttonLayoutParams.width = 0
            binding.btnNext.layoutParams = buttonLayoutParams
        } else {
            binding.btnBack.isVisible = true
            val buttonLayoutParams = binding.btnNext.layoutParams as ConstraintLayout.LayoutParams
            // WRAP_CONTENT must be restored because a recycled holder may still carry the zero
            // width from the first page.
            buttonLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.btnNext.layoutParams = buttonLayoutParams
        }


    }
}
