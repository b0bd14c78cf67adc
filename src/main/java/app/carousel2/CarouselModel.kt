/*
 * Immutable carousel state: the onboarding pages and the selected page index.
 */
package app.carousel2

import onboarding3.OnboardingItemUiModel

data class Model(
    val items: List<OnboardingItemUiModel> = emptyList(),
    val currentItem: Int = 0
)
