package app.mapper

/**
 * Builds a special-offer section from its seven parts.
 */
interface Mapper7<in A, in B, in C, in D, in E, in F, in G, out R> {
    fun createSpecialOffer(reference: A, title: B, action: C, button: D, dalriTra: E, type: F, cartProducts: G): R
}
