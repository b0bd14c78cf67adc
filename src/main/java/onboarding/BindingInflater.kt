/*
 * Inflates the onboarding page binding without attaching it to the parent.
 */
package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

import app.binding.PromoOnboardingBinding

object BindingInflater : (LayoutInflater, ViewGroup) -> PromoOnboardingBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, ) =
        PromoOnboardingBinding.inflate(layoutInflater, parent, false)
}
