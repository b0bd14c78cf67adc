package app.result

/**
 * The value of a Success, or [default] for a Failure.
 */
fun <T> Result<T>.or(default: T): T = fold({ it }, { default })
