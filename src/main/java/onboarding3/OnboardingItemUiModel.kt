/*
 * Groups the resource ids that one onboarding page needs to display.
 */
package onboarding3

data class OnboardingItemUiModel(
    val titleRes: Int,
    val descriptionRes: Int,
    val nextButtonTextRes: Int,
    val imageRes: Int
)
