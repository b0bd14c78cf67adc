package fe

/**
 * Maps an [A] together with a [B] to an [R]; implementations override invoke, so a mapper is
 * called like a function.
 */
interface BiMapper<in A, in B, out R> : (A, B) -> R
