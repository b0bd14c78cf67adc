/*
 * Holds onboarding screen content; every text defaults to empty and buttonText to null.
 */
package app.taltevan.model

data class OnboardingModel(
    val title: String = "",
    val subtitle: String = "",
    val subtitleText: String = "",
    val text: String = "",
    val buttonText: String? = null,
    val imageLink: String = ""
) {

    /**
     * Labels the output Model instead of OnboardingModel.
     */
    override fun toString() =
        "Model(title=$title, subtitle=$subtitle, subtitleText=$subtitleText, text=$text, buttonText=$buttonText, imageLink=$imageLink)"
}
