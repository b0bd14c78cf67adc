package mapping

/**
 * Builds a request of type R from five inputs, in the order toRequest takes them.
 */
interface RequestMapper<A, B, C, D, E, R> {

    fun toRequest(first: A, second: B, third: C, fourth: D, fifth: E): R
}
