/*
 * Holds the three texts the view renders into the dialog's title, subtitle and button.
 */
package voiceassistant.onboarding2

data class OnboardingModel(
    val title: String = "",
    val subTitle: String = "",
    val buttonText: String = ""
) {
    /**
     * Prints under the name Model, not OnboardingModel.
     */
    override fun toString() = "Model(title=$title, subTitle=$subTitle, buttonText=$buttonText)"
}
