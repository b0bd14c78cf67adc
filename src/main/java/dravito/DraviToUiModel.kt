/*
 * Immutable state for the DraviTo screen: a loading flag, the bonus count and its caption, the QR
 * code string, warning visibility and the auto-brightness flag.
 */
package dravito

data class DraviToUiModel(
    val isLoading: Boolean,
    val bonuses: Int,
    val bonusesCaption: String,
    val qrcode: String,
    val isWarningVisible: Boolean,
    val isAutoBrightnessEnabled: Boolean
) {
    /**
     * Prints every field under the label Model instead of the class name.
     */
    override fun toString(): String =
        "Model(isLoading=$isLoading, bonuses=$bonuses, bonusesCaption=$bonusesCaption, qrcode=$qrcode, " +
            "isWarningVisible=$isWarningVisible, isAutoBrightnessEnabled=$isAutoBrightnessEnabled)"
}
