/*
 * Turns the onboarding store state into the carousel model: a fixed list of four onboarding pages
 * built from resource ids, paired with the state's current position. Only currentPosition is read
 * from the state, so the pages themselves never change with it.
 */
package onboarding2

import app.carousel2.Model as CarouselModel
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import fe.Mapper
import okhttp3.internal.immutableListOf
import onboarding3.OnboardingItemUiModel
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore

internal class OnboardingMapper : Mapper<DorviRiaStore.State, CarouselModel> {
    /**
     * Builds a fresh list on every call. Its order is the order the pages appear in, and each page
     * takes its title, description, button text and picture from resource ids.
     */
    private fun buildOnboardingPages(): List<OnboardingItemUiModel> {
        val onboardingNextButton = ResourceIds.action_next
        // Only the fourth page uses this text; the first three share the next-button text.
        val onboardingCompleteButton = ResourceIds.zalmelia_onboarding_final_next_button_text
        return immutableListOf(
            OnboardingItemUiModel(
                titleRes = ResourceIds.zalmelia_onboarding_first_title,
                descriptionRes = ResourceIds.zalmelia_onboarding_first_description,
                nextButtonTextRes = onboardingNextButton,
                imageRes = TutorialIconRes.zalmelia_onboarding_first_picture
            ),
            OnboardingItemUiModel(
                titleRes = ResourceIds.zalmelia_onboarding_second_title,
                descriptionRes = ResourceIds.zalmelia_onboarding_second_description,
                nextButtonTextRes = onboardingNextButton,
                imageRes = TutorialIconRes.zalmelia_onboarding_second_picture
            ),
            OnboardingItemUiModel(
                titleRes = ResourceIds.zalmelia_onboarding_third_title,
                descriptionRes = ResourceIds.zalmelia_onboarding_third_description,
                nextButtonTextRes = onboardingNextButton,
                imageRes = TutorialIconRes.zalmelia_onboarding_third_picture
            ),
            OnboardingItemUiModel(
                titleRes = ResourceIds.zalmelia_onboarding_four_title,
                descriptionRes = ResourceIds.zalmelia_onboarding_four_description,
                nextButtonTextRes = onboardingCompleteButton,
                imageRes = TutorialIconRes.zalmelia_onboarding_four_picture
            )
        )
    }

    /**
     * Called for each state the mapper receives; currentPosition is passed through unchanged.
     */
    override fun invoke(state: DorviRiaStore.State): CarouselModel =
        CarouselModel(buildOnboardingPages(), state.currentPosition)
}
