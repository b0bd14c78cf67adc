/*
 * Describes the error a screen shows: a message, a title plus a message, or a plain warning. The
 * first two accept each text as either a string or a string resource id. The shared private
 * factory turns each of these into a UiText, which toMessage then resolves with a Context.
 */
package app.error2

sealed class ErrorInfo() {

    data class WithMessage(
        val errorMessage: String? = null,
        val errorMessageRes: Int? = null
    ) : ErrorInfo() {

        fun toUiText() = Factory.create(errorMessage, errorMessageRes)
    }

    data class WithTitleAndMessage(
        val errorMessage: String? = null,
        val errorMessageRes: Int? = null,
        val errorTitle: String? = null,
        val errorTitleRes: Int? = null
    ) : ErrorInfo() {

        fun toTitleText() = Factory.create(errorTitle, errorTitleRes)
        fun toMessageText() = Factory.create(errorMessage, errorMessageRes)
    }

    /**
     * Being private, only the nested classes reach create, so the title and the message both
     * follow one precedence rule.
     */
    private companion object Factory {

        // Prefers a non-blank text, then a non-zero string resource, else empty.
        private fun create(
            errorMessage: String?,
            errorMessageRes: Int?,
        ): UiText {
            // Example: errorMessage "  " with errorMessageRes 0 gives Empty, while "" with
            // errorMessageRes 7 gives Res(7), since blank text falls through to the resource.
            return when {
                errorMessage.isNullOrBlank().not() -> {
                    UiText.Str(errorMessage!!)
                }

                errorMessageRes != null && errorMessageRes != 0 -> {
                    UiText.Res(errorMessageRes)
                }

                else ->
                    UiText.Empty
            }

        }
    }

    data class WarningInfo(val message: String) : ErrorInfo()

}

/**
 * The text a screen shows for the error: the message (of a titled error, its message), or the warning.
 */
fun ErrorInfo.toMessage(context: android.content.Context): CharSequence = when (this) {
    is ErrorInfo.WithMessage -> toUiText().resolve(context)
    is ErrorInfo.WithTitleAndMessage -> toMessageText().resolve(context)
    is ErrorInfo.WarningInfo -> message
}
