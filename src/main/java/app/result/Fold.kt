package app.result

/**
 * Returns what onSuccess makes of the value of a Success, or what onFailure makes of the error of
 * a Failure. Inline, so both may call suspend functions.
 */
inline fun <T, R> Result<T>.fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
    is Result.Success -> onSuccess(result)
    is Result.Failure -> onFailure(error)
}
