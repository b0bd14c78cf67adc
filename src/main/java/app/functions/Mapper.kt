package app.functions

/**
 * Maps an [I] to an [O]; usable wherever a `(I) -> O` function is expected.
 */
fun interface Mapper<in I, out O> : (I) -> O
