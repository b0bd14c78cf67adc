package app.result

/**
 * The value of a [Result.Success]; a [Result.Failure] throws its error.
 */
fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> result
    is Result.Failure -> throw error
}
