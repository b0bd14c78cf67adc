/*
 * Declares a single factory method that produces a ChatFeature.
 */
package app.chat.mvi

interface ComponentBuilder {

    fun build(): ChatFeature
}
