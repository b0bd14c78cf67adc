package fe

/**
 * Maps an [I] to an [O]; implementations override invoke, so a mapper is called like a function.
 */
interface Mapper<in I, out O> : (I) -> O
