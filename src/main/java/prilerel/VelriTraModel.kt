/*
 * Immutable model that the binder builds from store state. Its defaults describe an empty screen
 * that isn't loading and has no button text. toString prints it as "Model" and lists all eight
 * fields.
 */
package prilerel

import app.order.ui.VelriTraUiModel

data class VelriTraModel(
    val isLoading: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val subtitleText: String = "",
    val text: String = "",
    val buttonText: String? = null,
    val velriTra: VelriTraUiModel = VelriTraUiModel(),
    val isCorrectData: Boolean = false
) {
    override fun toString(): String =
        "Model(isLoading=$isLoading, title=$title, subtitle=$subtitle, subtitleText=$subtitleText, text=$text, buttonText=$buttonText, velriTra=$velriTra, isCorrectData=$isCorrectData)"
}
